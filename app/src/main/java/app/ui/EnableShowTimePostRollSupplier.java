/*
 * Supplies the boolean that ShowTimePostRoll caches; that flag gates both rerank post-roll sources
 * and ShowTimePostRollGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableShowTimePostRollSupplier extends Lambda implements Function0 {
   public EnableShowTimePostRollSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_show_time_post_roll", true, false);
   }
}
