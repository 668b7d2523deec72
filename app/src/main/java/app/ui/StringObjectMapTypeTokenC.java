/*
 * Reusable Gson type token that captures Map<String, Object> for parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeTokenC extends TypeToken<Map<String, Object>> {
}
