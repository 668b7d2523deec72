/*
 * Holds landscape_super_resolution_enable as a boolean fixed at class initialization.
 */
package app.ui;

public final class LandscapeSuperResolution {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "landscape_super_resolution_enable", true, false);
}
