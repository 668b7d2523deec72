/*
 * enabled is true only when "landscape_entrance_optimize_UX" reads 1, fixed at class
 * initialization.
 */
package app.ui;

public final class LandscapeEntranceOptimizeUxExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "landscape_entrance_optimize_UX", true) == 1;
}
