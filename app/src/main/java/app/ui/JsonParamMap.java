/*
 * Collects non-null values under non-empty keys in a concurrent map, then copies them into a
 * JSONObject that ViewUtils5.toJson turns into a string.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamMap {

    public final Map<String, Object> params = new ConcurrentHashMap<>();

    public void putParam(Object value, String key) {
        // A null value or a null or empty key is dropped without notice, and a repeated key
        // overwrites the earlier value.
        if (!TextUtils.isEmpty(key) && value != null) {
            this.params.put(key, value);
        }
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : this.params.entrySet()) {
                String k = entry.getKey();
                Object v = entry.getValue();
                json.put(k, v);
            }
            return ViewUtils5.toJson(json);
        } catch (JSONException e) {
            // A JSONException from any put makes the whole result an empty string rather than a
            // partial object.
            return "";
        }
    }
}
