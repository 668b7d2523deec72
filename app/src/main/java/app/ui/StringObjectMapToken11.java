/*
 * Captures Map<String, Object> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken11 extends TypeToken<Map<String, Object>> {
}
