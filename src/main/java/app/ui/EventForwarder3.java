/*
 * Posts a named event through the network service with a copy of the given parameters.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class EventForwarder3 {
   public static final int FLAG_NONE = 0;

   public static void forwardEvent(String eventName, Map<String, String> params) {
      Map copy = (Map)(new LinkedHashMap());
      // A null params map sends the event with an empty map instead of failing; otherwise entries
      // are copied in iteration order.
      if (params != null) {
         Iterator iterator = params.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            copy.put(entry.getKey(), entry.getValue());
         }
      }

      PipoServices.getNetworkService().onEventV3(eventName, copy);
   }
}
