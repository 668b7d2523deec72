/*
 * Zero-argument function that returns the long c2pa_init_min_gap_time setting, boxed, reading the
 * setting again on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class C2paInitMinGapTimeSupplier extends Lambda implements Function0 {
   public C2paInitMinGapTimeSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getLongValue(31744, 10000L, "c2pa_init_min_gap_time", true);
   }
}
