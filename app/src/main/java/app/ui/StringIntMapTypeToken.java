/*
 * Gson type token that captures the generic type Map of String to Integer for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringIntMapTypeToken extends TypeToken<Map<String, ? extends Integer>> {
}
