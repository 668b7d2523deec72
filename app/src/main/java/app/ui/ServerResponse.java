/*
 * Parses a JSON response body into a status code, status message and optional data object. Missing
 * fields fall back to -1 and "Unknown error".
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponse {
    public int statusCode;
    public String statusMessage;
    public JSONObject data;

    public static ServerResponse parse(String jsonString) throws JSONException {
        // Malformed input makes this constructor throw JSONException, which parse passes on to its
        // caller.
        JSONObject json = new JSONObject(jsonString);
        ServerResponse response = new ServerResponse();
        response.statusCode = json.optInt("status_code", -1);
        response.statusMessage = json.optString("status_msg", "Unknown error");
        
        // Without a data key, data stays null. A non-object value such as {"data":"ok"} ends up as
        // {"raw_data":"ok"}.
        if (json.has("data")) {
            try {
                response.data = JSONObjectProtectorUtils.getJSONObject(json, "data");
            } catch (JSONException e) {
                // "data" is not an object: keep its raw text instead
                String dataStr = json.optString("data");
                response.data = new JSONObject();
                response.data.put("raw_data", dataStr);
            }
        }
        
        return response;
    }
}
