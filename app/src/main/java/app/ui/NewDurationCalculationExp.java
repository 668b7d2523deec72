/*
 * Reports the "new_duration_calculation" flag, re-read from the primary provider on every call.
 */
package app.ui;

public final class NewDurationCalculationExp {
   public static boolean isNewDurationCalculationEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "new_duration_calculation", true, false);
   }
}
