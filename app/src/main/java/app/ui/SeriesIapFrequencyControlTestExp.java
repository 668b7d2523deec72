/*
 * Returns true only when "series_iap_frequency_control_test" reads 1, re-read from the primary
 * provider per call.
 */
package app.ui;

public final class SeriesIapFrequencyControlTestExp {
   public static boolean isSeriesIapFrequencyControlTestEnabled() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "series_iap_frequency_control_test", true) == 1;
   }
}
