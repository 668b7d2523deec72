/*
 * Bridge handler contract: takes a JSON request and answers through a BridgeCallback2.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonBridgeHandler2 extends SparkPluggable, SparkAccessible {
    void handle(JSONObject jSONObject, BridgeCallback2 bridgeCallback);
}
