/*
 * Sends an rd_pipo_probe_sdk event. Its JSON payload holds the ext entries plus the track name, a
 * timestamp in seconds and the current region code.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public final class ProbeEventReporter {
   public static final int FLAG_NONE = 0;

   public static void trackProbe(String track_name, Map<String, String> ext) {
      // Any Exception, including one from a null ext map, is swallowed and the event is dropped.
      try {
         JSONObject payload = new JSONObject();
         Iterator iterator = ((Iterable)ext.entrySet()).iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            payload.put((String)entry.getKey(), entry.getValue());
         }

         // The fixed keys are put after the ext entries, so they overwrite ext entries of the same
         // name.
         payload.put("track_name", track_name);
         // Integer division truncates to whole seconds; for example, 5999 ms becomes 5.
         payload.put("timestamp", System.currentTimeMillis() / 1000L);
         payload.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
         PipoServices.getNetworkService().onEventV3("rd_pipo_probe_sdk", payload);
      } catch (Exception e) {}

   }
}
