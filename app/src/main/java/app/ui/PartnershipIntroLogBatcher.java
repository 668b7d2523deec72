package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PartnershipIntroLogBatcher {
   /**
    * Static and unsynchronized. A repeated key overwrites its value and does not count toward the
    * six.
    */
   public static final Map<String, Long> pendingParams = new LinkedHashMap<>();

   // Sends the collected params as one event once six keys are present.
   public static void addPartnershipParam(long value, String key) {
      Map<String, Long> params = pendingParams;
      params.put(key, value);
      if (params.size() == 6) {
         EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_game_partnership_pf_intro_card");
         builder.putMapEntries(params);
         builder.send();
         params.clear();
      }

   }
}
