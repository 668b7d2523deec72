/*
 * Helpers that flatten a JSON object's top-level entries to strings and serialize a JSONObject.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils {
    public static Map<String, String> parseToMap(String jsonStr) {
        HashMap<String, String> result = new HashMap<String, String>();
        // Malformed input is caught and yields an empty map.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                // optString stringifies other values, so {"a":1} maps a to "1".
                result.put(key, jsonObject.optString(key));
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }
}
