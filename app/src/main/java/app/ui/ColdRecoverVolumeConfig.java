/*
 * Exposes the cold_recover_volume flag from SettingsManager2, fixed once at class initialization.
 */
package app.ui;

public final class ColdRecoverVolumeConfig {
    public static final boolean coldRecoverVolumeEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "cold_recover_volume", true, true);
}
