package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableShowTimePostRollSupplier extends LambdaBase implements Function0 {
   public EnableShowTimePostRollSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Returns a boxed Boolean; ShowTimePostRoll.isEnabled casts it back to a primitive.
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_show_time_post_roll", true, false);
   }
}
