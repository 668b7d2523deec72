/*
 * Supplies the lazy value behind BubbleMobConfig by reading the integer setting enable_bubble_mob
 * from the primary settings provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BubbleMobEnabledProvider extends Lambda implements Function0 {
   
   public BubbleMobEnabledProvider() {
      super(0);
   }
   
   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 1, 2, "enable_bubble_mob", true);
   }
}
