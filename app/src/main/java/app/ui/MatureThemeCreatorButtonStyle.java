/*
 * Reports true only when the integer setting mature_theme_creator_button_style equals 4; values 0
 * through 3 and all others give false.
 */
package app.ui;

public final class MatureThemeCreatorButtonStyle {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "mature_theme_creator_button_style", false) == 4) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
