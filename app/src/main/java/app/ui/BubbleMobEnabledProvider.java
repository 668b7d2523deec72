package app.ui;

import kotlin.jvm.functions.Function0;

public final class BubbleMobEnabledProvider extends LambdaBase implements Function0 {
   
   public BubbleMobEnabledProvider() {
      super(0);
   }
   
   @Override
   public final Object invoke() {
      // Reads the "enable_bubble_mob" integer setting; BubbleMobConfig treats 1 as enabled.
      return SettingsManager2.getPrimaryProvider().getInt(31744, 1, 2, "enable_bubble_mob", true);
   }
}
