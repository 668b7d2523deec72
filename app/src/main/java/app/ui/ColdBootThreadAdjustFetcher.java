/*
 * Fetches cold_boot_thread_adjust_switch through getIntMode and returns the int boxed as an
 * Integer for ColdBootThreadAdjust's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootThreadAdjustFetcher extends Lambda implements Function0 {
   public ColdBootThreadAdjustFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      int value;
      // Any Exception from the lookup becomes 0, so getValue yields a value rather than
      // rethrowing.
      try {
         value = SettingsManager2.getPrimaryProvider().getIntMode(31744, 0, 2, "cold_boot_thread_adjust_switch", true);
      } catch (Exception e) {
         value = 0;
      }

      return value;
   }
}
