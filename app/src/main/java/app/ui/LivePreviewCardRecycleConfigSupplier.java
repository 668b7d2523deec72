/*
 * Reads the live preview card recycle config integer, evaluated once through the lazy holder in
 * LivePreviewCardRecycle.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LivePreviewCardRecycleConfigSupplier extends Lambda implements Function0 {
   public LivePreviewCardRecycleConfigSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 2, "live_preview_card_recycle_config", true);
   }
}
