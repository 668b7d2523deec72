/*
 * Holds the optimize_downgrade_location_init_3930 long setting, read once at class initialization.
 */
package app.ui;

public final class LocationInit3930Config {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_location_init_3930", 31744, 2, 0L, true);
}
