package app.ui;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

public final class JsonUrlHostUtils {
    /**
     * Returns the same object with host added. Null input, or any failure such as a malformed url,
     * returns null.
     */
    public static JSONObject addHostToJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        try {
            String optString = jSONObject.optString("url");
            if (!TextUtils.isEmpty(optString)) {
                String host = new URL(optString).getHost();
                if (!TextUtils.isEmpty(host)) {
                    jSONObject.put("host", host);
                }
            }
            return jSONObject;
        } catch (Exception unused) {
            return null;
        }
    }
}
