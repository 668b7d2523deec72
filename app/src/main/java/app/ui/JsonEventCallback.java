/*
 * Callback that receives one event as a string, a long and a JSONObject.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonEventCallback {
    void onEvent(String str, long j, JSONObject jSONObject);
}
