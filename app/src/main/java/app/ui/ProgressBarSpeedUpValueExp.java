/*
 * Caches the "progress_bar_speed_up_value" int once, at class initialization.
 */
package app.ui;

public final class ProgressBarSpeedUpValueExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "progress_bar_speed_up_value", true);
}
