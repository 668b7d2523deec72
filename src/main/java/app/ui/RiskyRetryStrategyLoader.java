/*
 * Reads the net_risky_retry_request_filter strategy from the primary settings provider, falling
 * back to the holder's fixed default when the result is null or any exception is thrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.experiment.RiskyRetryRequestStrategy;

import kotlin.jvm.functions.Function0;

public final class RiskyRetryStrategyLoader extends LambdaBase implements Function0 {
   public RiskyRetryStrategyLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      RiskyRetryRequestStrategy fallbackStrategy = RiskyRetryRequestStrategyHolder.INSTANCE;
      try {
         Object value = SettingsManager.getPrimaryProvider()
            .getObject(RiskyRetryRequestStrategy.class, fallbackStrategy, "net_risky_retry_request_filter", true);
         // The cast sits inside the try, so a stored value of the wrong type also ends in the
         // fallback.
         return value != null ? (RiskyRetryRequestStrategy)value : fallbackStrategy;
      } catch (Exception e) {
         return fallbackStrategy;
      }
   }
}
