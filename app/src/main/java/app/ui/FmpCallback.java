/*
 * Callback pair: one receives a JSON payload and may throw JSONException, the other signals
 * finish.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface FmpCallback {
    void onFmpPayload(JSONObject payload) throws JSONException;
    void onFmpFinish();
}
