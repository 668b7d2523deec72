/*
 * enabled is true only when "landscape_turn_over" reads 1, fixed at class initialization.
 */
package app.ui;

public final class LandscapeTurnOverExp {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "landscape_turn_over", true) == 1;
}
