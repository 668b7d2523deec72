/*
 * Copies a JSON object's top-level keys and their string values into a new map.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonMapUtils {
    public static Map<String, String> jsonToStringMap(JSONObject json) {
        HashMap hashMap = new HashMap();
        // Any Throwable, such as a null json, is swallowed, so the caller gets only the entries
        // copied before the failure, possibly none.
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                hashMap.put(key, json.optString(key));
            }
        } catch (Throwable unused) {
        }
        return hashMap;
    }
}
