/*
 * Gson TypeToken that captures Map<String, ? extends Object> for reading JSON objects.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ObjectMapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
