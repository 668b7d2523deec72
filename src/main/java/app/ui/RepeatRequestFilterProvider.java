/*
 * Loads the net_repeat_request_filter strategy from the primary settings provider, returning the
 * holder's default when the stored value is null or the read throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.experiment.RepeatRequestFilterStrategy;

import kotlin.jvm.functions.Function0;

public final class RepeatRequestFilterProvider extends LambdaBase implements Function0 {
   public RepeatRequestFilterProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      RepeatRequestFilterStrategy fallbackStrategy = RepeatRequestFilterHolder.INSTANCE;
      try {
         Object value = SettingsManager.getPrimaryProvider()
            .getObject(RepeatRequestFilterStrategy.class, fallbackStrategy, "net_repeat_request_filter", true);
         // A value of another type fails this cast, and the exception is caught below, so the
         // caller still gets the default.
         return value != null ? (RepeatRequestFilterStrategy) value : fallbackStrategy;
      } catch (Exception e) {
         return fallbackStrategy;
      }
   }
}
