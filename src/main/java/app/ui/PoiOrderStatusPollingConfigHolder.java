/*
 * Holds a fixed polling config, built once in the static initializer with 2000 for both
 * constructor values.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.experiment.PoiOrderStatusPollingConfigData;

public final class PoiOrderStatusPollingConfigHolder {
   public static final PoiOrderStatusPollingConfigData pollingConfig;

   static {
      Long interval = 2000L;
      pollingConfig = new PoiOrderStatusPollingConfigData(interval, interval);
   }
}
