/*
 * Handles a bridge call whose payload is a JSON string: it parses the string and forwards the
 * object to the wrapped bridge, with the callback wrapped in a search callback helper. Payloads
 * that are not strings are ignored.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBridgeHandler extends BridgeBaseHandler {
    public final JsonBridge bridge;

    public JsonBridgeHandler(JsonBridge jsonBridge) {
        this.bridge = jsonBridge;
    }

    @Override
    public final void handle(Object data, JsonCallback2 jsonCallback) throws JSONException {
        if (data instanceof String) {
            // Malformed JSON throws JSONException before the bridge is reached.
            JSONObject jSONObject = new JSONObject((String) data);
            JsonBridge jsonBridge = this.bridge;
            SearchCallbackHelper callbackHelper = new SearchCallbackHelper(jsonCallback);
            jsonBridge.process(jSONObject, callbackHelper);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
