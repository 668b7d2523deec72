/*
 * Reports true only when the integer setting enable_dynamic_rate equals 1; DynamicRateCache calls
 * this and may cache the answer.
 */
package app.ui;

public final class EnableDynamicRate {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "enable_dynamic_rate", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
