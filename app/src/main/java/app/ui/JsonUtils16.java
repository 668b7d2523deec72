/*
 * Puts a value into a JSONObject only when the key is absent, so any existing entry is left
 * unchanged.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils16 {
    public static final void putIfAbsent(JSONObject json, String key, Object value) throws JSONException {
        if (!json.has(key)) {
            json.put(key, value);
        }
    }
}
