/*
 * Gson TypeToken subclass that captures the generic type Map<String, ? extends Object> for
 * deserializing JSON objects.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class JsonMapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
