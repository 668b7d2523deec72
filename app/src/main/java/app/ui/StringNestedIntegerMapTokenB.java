/*
 * Gson TypeToken subclass that records the generic type Map of String to Map of String to Integer.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringNestedIntegerMapTokenB extends TypeToken<Map<String, ? extends Map<String, ? extends Integer>>> {
}
