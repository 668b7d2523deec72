/*
 * Reports the "tap_area_of_the_follow_adjustment" flag, re-read from the primary provider on every
 * call.
 */
package app.ui;

public final class TapAreaOfTheFollowAdjustmentExp {
   public static boolean isTapAreaOfTheFollowAdjustmentEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "tap_area_of_the_follow_adjustment", true, false);
   }
}
