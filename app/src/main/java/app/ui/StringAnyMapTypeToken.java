/*
 * Captures the generic type Map<String, ? extends Object> for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringAnyMapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
