/*
 * Returns a bridge method's result to JavaScript: the result map becomes a JSONObject sent through
 * the bridge under the original request's callback id.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class JsResultForwarder implements JsResultCallback {
   public final BridgeMethodHandler3 bridge;
   public final JsCallRequest request;

   public JsResultForwarder(BridgeMethodHandler3 bridge, JsCallRequest request) {
      this.bridge = bridge;
      this.request = request;
   }

   @Override
   public final void onResult(Map<String, Object> result) {
      this.bridge.respond(this.request.callbackId, new JSONObject(result));
   }
}
