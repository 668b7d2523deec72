/*
 * Sends a "flash_config" event that carries the key set of FeatureInsertHandler's any-link URL map
 * and its any-link config value. The builder gathers both values, and the work runs between a
 * trace begin and a trace end.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FeatureInsertHandler;

import java.util.LinkedHashMap;

public final class FlashConfigPostRunnable implements Runnable {
   public static final FlashConfigPostRunnable INSTANCE = new FlashConfigPostRunnable();

   @Override
   public final void run() {
      String traceName = "FeatureInsertHandler@5242.postFlashConfig$1";
      TraceLogger.begin(traceName);

      try {
         ParamsBuilder builder = new ParamsBuilder();
         // The cast requires the map to be a LinkedHashMap, so its keys come out in insertion
         // order.
         builder.putObject(((LinkedHashMap)FeatureInsertHandler.anyLinkUrlMap).keySet(), "any_link_url_list");
         builder.putObject(FeatureInsertHandler.anyLinkConfigValue, "any_link_config_value");
         EventTracker.trackEventAll("flash_config", builder.params);
      } catch (Throwable e) {
         // A filtered throwable is swallowed and the trace still ends; any other throwable
         // propagates and skips TraceLogger.end.
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end(traceName);
   }
}
