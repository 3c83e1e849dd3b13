/*
 * Checks that every int constant in both R classes matches the id that aapt writes when it
 * regenerates R.java from the manifest and resources.
 */
package info.solbebex.nekosusi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
	@Test
	public void everyIdNamesItsResource() throws Exception {
		Path out = Files.createTempDirectory("aapt");
		// aapt must exit with 0; otherwise R.java may be stale or absent.
		assertEquals(0, new ProcessBuilder("aapt", "p", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-J", out.toString()).inheritIO().start().waitFor());
		String built = Files.readString(out.resolve("R.java"));
		// Styleable fields are skipped, and each id is matched as text, so 2130837504 is sought as
		// "=0x7f020000;".
		for (Class<?> r : new Class<?>[] {R.class, info.solbebex.nekosusi2.resources.R.class})
			for (Class<?> type : r.getClasses())
				for (Field f : type.getFields())
					if (f.getType() == int.class && type != R.styleable.class)
						assertTrue(f.getName(), built.contains(String.format(" %s=0x%08x;", f.getName(), f.getInt(null))));
	}
}
