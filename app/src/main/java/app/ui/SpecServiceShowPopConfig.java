/*
 * Holds the optimize_downgrade_spec_service_show_pop_4150 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class SpecServiceShowPopConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_spec_service_show_pop_4150", 31744, 2, -1L, true);
}
