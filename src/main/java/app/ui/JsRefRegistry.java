/*
 * Keeps a single JS call handler in a one-value box instead of a map, and sends responses through
 * the IESJsBridge's LIZ.
 */
package app.ui;

import com.bytedance.ies.web.jsbridge.IESJsBridge;

import org.json.JSONObject;

public final class JsRefRegistry implements BridgeMethodHandler3 {
   public final IESJsBridge bridge;
   public final ValueBox<Object> holder;

   public JsRefRegistry(ValueBox<Object> holder, IESJsBridge bridge) {
      this.holder = holder;
      this.bridge = bridge;
   }

   @Override
   public final Object invoke(String name, JsCallHandler callback) {
      // The name is ignored and each call overwrites the box, so only the latest handler is kept.
      this.holder.element = callback;
      return callback;
   }

   @Override
   public final void respond(String callbackId, JSONObject param) {
      this.bridge.LIZ(callbackId, param);
   }
}
