/*
 * Puts a value into a JSONObject and substitutes JSONObject.NULL for null, so the key is written
 * instead of dropped.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPutHelper {
    public static final void putNullable(JSONObject json, String key, Object value) throws JSONException {
        if (value == null) {
            value = JSONObject.NULL;
        }
        json.put(key, value);
    }
}
