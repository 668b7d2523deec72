/*
 * Pairs a named invoke that takes a callback with a named dispatch that takes JSON parameters.
 */
package app.ui;

import org.json.JSONObject;

public interface BridgeMethodHandler3 {

    Object invoke(String method, JsCallHandler callback);

    void dispatch(String method, JSONObject params);
}
