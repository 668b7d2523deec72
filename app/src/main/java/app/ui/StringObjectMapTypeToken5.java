/*
 * Gson TypeToken that captures Map<String, ? extends Object> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken5 extends TypeToken<Map<String, ? extends Object>> {
}
