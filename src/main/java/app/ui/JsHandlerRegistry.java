package app.ui;

import com.bytedance.ies.web.jsbridge.IESJsBridge;

import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps named JS call handlers in a shared map and sends responses to JavaScript through the
 * IESJsBridge's LIZ.
 */
public final class JsHandlerRegistry implements BridgeMethodHandler3 {
   public final IESJsBridge bridge;
   public final Map<String, JsonCallback> handlers;

   public JsHandlerRegistry(Map<String, JsonCallback> handlers, IESJsBridge bridge) {
      this.handlers = handlers;
      this.bridge = bridge;
   }

   @Override
   public final Object invoke(String name, JsCallHandler callback) {
      // A null name is not stored, and a repeated name replaces the earlier handler; the whole map
      // is returned, not the callback.
      if (name != null) {
         this.handlers.put(name, callback);
      }

      return this.handlers;
   }

   @Override
   public final void respond(String callbackId, JSONObject param) {
      this.bridge.LIZ(callbackId, param);
   }
}
