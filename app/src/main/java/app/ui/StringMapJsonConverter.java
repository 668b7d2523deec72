package app.ui;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringMapJsonConverter {
    /**
     * A null map gives an empty object. The log_pb value is nested as an object. If it fails to
     * parse, that key is logged and left out while the other keys still go in.
     */
    public static JSONObject toJsonObject(Map<String, String> map) {
        JSONObject jSONObject = new JSONObject();
        if (map != null) {
            for (String str : map.keySet()) {
                try {
                    if (TextUtils.equals("log_pb", str)) {
                        jSONObject.put(str, new JSONObject(map.get(str)));
                    } else {
                        jSONObject.put(str, map.get(str));
                    }
                } catch (JSONException e) {
                    ViewUtils2.logException(e);
                }
            }
        }
        return jSONObject;
    }
}
