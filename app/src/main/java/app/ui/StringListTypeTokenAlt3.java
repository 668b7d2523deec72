/*
 * Subclasses Gson's TypeToken so List<? extends String> survives erasure at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeTokenAlt3 extends TypeToken<List<? extends String>> {
}
