/*
 * Reports true for any positive value of the integer setting im_quick_dm_box_use_recent_emoji, so
 * 1 and 3 both enable; 0 or negatives do not.
 */
package app.ui;

public final class ImQuickDmBoxRecentEmoji {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "im_quick_dm_box_use_recent_emoji", true) > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
