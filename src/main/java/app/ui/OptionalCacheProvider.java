/*
 * Each invoke returns the shared ContactsAnalyticsReporter when the lazily read hit-rate flag is
 * true, and null otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OptionalCacheProvider extends Lambda implements Function0 {
   public OptionalCacheProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (Boolean)ImContactHitRateTrackHolder.lazyValue.getValue() ? ContactsAnalyticsReporter.INSTANCE : null;
   }
}
