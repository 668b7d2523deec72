/*
 * Holds fix_surface_control_black as a boolean fixed at class initialization.
 */
package app.ui;

public final class FixSurfaceControlBlack {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "fix_surface_control_black", true, false);
}
