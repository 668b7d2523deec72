/*
 * Reports true only when the integer setting effect_card_ux from SettingsManager2's primary
 * provider is exactly 1.
 */
package app.ui;

public final class EffectCardUx {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "effect_card_ux", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
