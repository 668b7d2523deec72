/*
 * Returns the boxed integer setting for live feed cell force deduplication; it passes -1 rather
 * than 0 as the second argument, unlike most integer readers here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableLiveFeedCellForceDeduplicateSupplier extends Lambda implements Function0 {
   public EnableLiveFeedCellForceDeduplicateSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, -1, "enable_live_feed_cell_force_deduplicate_android", true);
   }
}
