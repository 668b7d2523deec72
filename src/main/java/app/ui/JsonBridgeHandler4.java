/*
 * Handler that takes JSON parameters and answers through a bridge callback.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonBridgeHandler4 {
    void handle(JSONObject params, BridgeCallback2 callback);
}
