/*
 * Gson type token that captures Map<String, Object> as a runtime Type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken6 extends TypeToken<Map<String, Object>> {
}
