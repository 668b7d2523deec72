package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class EnableLandingSspOptimizeSupplier extends LambdaBase implements Function0 {
   public EnableLandingSspOptimizeSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Reads through the SettingsManager singleton rather than the primary provider, with default
      // false.
      return SettingsManager.getInstance().getBooleanValue("enable_landing_ssp_optimize", false);
   }
}
