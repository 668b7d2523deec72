/*
 * Looks up a bridge method factory by function name in the holder's registry and runs its executor
 * with the call data, the result callback and the subclass's container type.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import org.json.JSONException;

public abstract class JsMethodDispatcher {

   public abstract BridgeScope getContainerType();

   public final void dispatch(String funcName, EventData5 data, JsResultCallback callback, MethodRegistryHolder holder) throws UnsupportedEncodingException,
         IllegalAccessException, InstantiationException, JSONException {
      BridgeMethodFactory factory = (BridgeMethodFactory)((LinkedHashMap)((MethodRegistry)holder.registry.getValue()).methods).get(funcName);
      // Unknown names, or factories without an executor, end the call here without invoking the
      // callback.
      if (factory != null) {
         JsMethodExecutor executor = factory.getExecutor();
         if (executor != null) {
            executor.execute(data, callback, this.getContainerType());
         }
      }

   }
}
