package app.ui;

import kotlin.jvm.functions.Function0;

public final class LivePreviewCardRecycleConfigSupplier extends LambdaBase implements Function0 {
   public LivePreviewCardRecycleConfigSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Passes 2 as the default, a value that LivePreviewCardRecycle treats as enabled.
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 2, "live_preview_card_recycle_config", true);
   }
}
