/*
 * Reports true only when the integer setting preview_live_center_go_live_opt from
 * SettingsManager2's primary provider is exactly 1.
 */
package app.ui;

public final class PreviewLiveCenterGoLive {
   public static boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "preview_live_center_go_live_opt", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
