/*
 * enabled is true only when "landscape_mode_stay_time_optimize" reads 1, fixed once.
 */
package app.ui;

public final class LandscapeModeStayTimeOptimizeExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "landscape_mode_stay_time_optimize", true) == 1;
}
