/*
 * Reports true only when the integer icon display setting equals 1; this lookup passes 1 where
 * most siblings pass 0.
 */
package app.ui;

public final class ShowCapcutIcon {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "show_capcut_icon", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
