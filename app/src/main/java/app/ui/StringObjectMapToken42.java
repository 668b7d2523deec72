/*
 * Captures Map<String, Object> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken42 extends TypeToken<Map<String, Object>> {
}
