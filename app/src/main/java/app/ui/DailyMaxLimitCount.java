/*
 * Returns the integer setting 8_max_limit_count_daily as a raw, unclamped count.
 */
package app.ui;

public final class DailyMaxLimitCount {
   public static int getLimitCount() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 5, "8_max_limit_count_daily", true);
   }
}
