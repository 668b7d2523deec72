/*
 * Copies the host part of the object's "url" string into a "host" key on the same object and
 * returns that object. Null input, or any exception such as a malformed URL, gives null. An empty
 * url or host leaves the object unchanged.
 */
package app.ui;

import android.text.TextUtils;

import java.net.URL;

import org.json.JSONObject;

public final class JsonUrlHostUtils {
    public static JSONObject addHostToJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            String url = json.optString("url");
            if (!TextUtils.isEmpty(url)) {
                String host = new URL(url).getHost();
                if (!TextUtils.isEmpty(host)) {
                    json.put("host", host);
                }
            }
            return json;
        } catch (Exception unused) {
            return null;
        }
    }
}
