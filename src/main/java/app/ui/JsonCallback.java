/*
 * Callback that receives the originating JsCallRequest together with its JSON payload.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonCallback {
    void call(JsCallRequest jsCallRequest, JSONObject jSONObject);
}
