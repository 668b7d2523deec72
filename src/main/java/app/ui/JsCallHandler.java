/*
 * Turns a raw JavaScript call into a dispatch on the web bridge handler. The call's params, tagged
 * with its function name, go to the handler along with the method registry holder. A
 * JsResultForwarder then sends the result back through the bridge under the call's callback id.
 */
package app.ui;

import org.json.JSONObject;

public final class JsCallHandler implements JsonCallback {
   public final WebJsBridgeHandler handler;
   public final MethodRegistryHolder holder;
   public final BridgeMethodHandler3 bridge;

   public JsCallHandler(WebJsBridgeHandler handler, MethodRegistryHolder holder, BridgeMethodHandler3 bridge) {
      this.handler = handler;
      this.holder = holder;
      this.bridge = bridge;
   }

   @Override
   public final void call(JsCallRequest request, JSONObject data) {
      try {
         JSONObject params = request.params;
         // Calls without params still dispatch, with an object holding only func.
         if (params == null) {
            params = new JSONObject();
         }

         params.put("func", request.funcName);
         request.keepAlive = false;
         this.handler.dispatch(request.funcName, new EventPayload13(params), new JsResultForwarder(this.bridge, request), this.holder);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
