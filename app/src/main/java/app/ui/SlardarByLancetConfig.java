/*
 * Holds the optimize_downgrade_slardar_by_lancet_4170 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class SlardarByLancetConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_slardar_by_lancet_4170", 31744, 2, -1L, true);
}
