/*
 * Reads the load-more request count from the primary settings provider and captures any failure,
 * so a failed lookup still yields DEFAULT_CONFIG's count.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcVSearchLoadMoreConfig;

public final class LoadMoreConfigHolder {
   /**
    * Shared fallback, also passed to getSetting as its default.
    */
   public static final EcVSearchLoadMoreConfig DEFAULT_CONFIG = new EcVSearchLoadMoreConfig(20);

   // Falls back to the default config when the setting is missing or can't be read.
   public static int getReqCount() {
      Object result;
      try {
         result = (EcVSearchLoadMoreConfig) SettingsManager2.getPrimaryProvider()
               .getSetting(EcVSearchLoadMoreConfig.class, DEFAULT_CONFIG, "load_more_config", true);
         ResultCompat.constructor_impl(result);
      } catch (Throwable e) {
         // Any Throwable, including a failed cast of the returned setting, is captured here
         // instead of propagating.
         result = new ResultFailure(e);
         ResultCompat.constructor_impl(result);
      }
      EcVSearchLoadMoreConfig config = (EcVSearchLoadMoreConfig) (ResultCompat.isFailure_impl(result) ? null : result);
      // If getSetting throws, the result is a failure, config becomes null, and
      // DEFAULT_CONFIG.reqCount is returned.
      return (config == null ? DEFAULT_CONFIG : config).reqCount;
   }
}
