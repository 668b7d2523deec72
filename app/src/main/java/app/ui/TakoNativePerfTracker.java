/*
 * Holds one timing measurement in static fields shared by every caller and reports it as a single
 * analytics event. Callers set startTime, endTime and the descriptive fields first. They then call
 * reportAndReset, which sends the elapsed time together with those fields and restores each field
 * to its default.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public final class TakoNativePerfTracker {
   public static long startTime;
   public static long endTime;
   public static int cardIsFirst;
   public static final TakoNativePerfTracker INSTANCE = new TakoNativePerfTracker();
   public static String cardType = "";
   public static int source = -1;
   public static String logId = "";
   
   // Reports the measured cost once and clears all tracked values afterwards.
   public static void reportAndReset() {
      try {
         // Only a positive span is reported: if endTime is not greater than startTime, nothing is
         // sent and every field keeps its value. Example: start 1000 and end 1250 send cost 250.
         if (endTime - startTime > 0L) {
            JSONObject event = new JSONObject();
            event.put("cost", endTime - startTime);
            event.put("isFirst", cardIsFirst);
            event.put("card_type", cardType);
            event.put("source", source);
            event.put("logId", logId);
            AppLogNewUtils.onEventV3("tako_native_perf_tracker", event);
            startTime = 0L;
            endTime = 0L;
            cardType = "";
            cardIsFirst = 0;
            source = -1;
            logId = "";
         }
      } catch (Throwable e) {
         // A failure while building or sending reaches the caller as the original throwable, and
         // in that case the fields are not reset.
         throw sneakyThrow(e);
      }
   }
   
   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
