/*
 * Builds a method registry from the WEB-scope bridge methods for the given identifier, wrapping
 * each entry with the page service. It then hands that registry and the handler registry to the
 * WebJsBridgeHandler service.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

public final class JsbInjector {
   public static final void inject(HybridPageService pageService, JsHandlerRegistry handlerRegistry, String identifier) {
      BridgeScope scope = BridgeScope.WEB;
      MethodRegistryHolder holder = new MethodRegistryHolder();
      Map methods = BridgeRegistry.getMethodsFor(scope, identifier);
      // With no methods for the identifier, the registry stays empty but is still registered.
      if (methods != null) {
         Map mutableMethods = MapUtilsKt.toMutableMap(methods);
         if (mutableMethods != null) {
            Iterator iterator = mutableMethods.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               Object key = entry.getKey();
               JsMethodEntry methodEntry = new JsMethodEntry(entry, pageService);
               ((Map)((MethodRegistry)holder.registry.getValue()).methods).put(key, methodEntry);
            }
         }
      }

      WebJsBridgeHandler webHandler = (WebJsBridgeHandler)BridgeRegistry.getService(WebJsBridgeHandler.class);
      // If the service cannot be found, nothing is registered and the built registry is dropped.
      if (webHandler != null) {
         webHandler.registerHandlers(handlerRegistry, holder);
      }

   }
}
