/*
 * Converts a string map into a JSONObject. The "log_pb" entry is parsed as nested JSON, every
 * other value is stored as a plain string, and a null map gives an empty object.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringMapJsonConverter {
    public static JSONObject toJsonObject(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (String key : map.keySet()) {
                try {
                    // If the "log_pb" text is not valid JSON, the error is logged and that key is
                    // left out, while the other keys are still added.
                    if (TextUtils.equals("log_pb", key)) {
                        json.put(key, new JSONObject(map.get(key)));
                    } else {
                        json.put(key, map.get(key));
                    }
                } catch (JSONException e) {
                    ViewUtils2.logException(e);
                }
            }
        }
        return json;
    }
}
