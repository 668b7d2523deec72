/*
 * Gson TypeToken that carries the generic type Map<String, ? extends String> with no added
 * members.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeTokenAlt2 extends TypeToken<Map<String, ? extends String>> {
}
