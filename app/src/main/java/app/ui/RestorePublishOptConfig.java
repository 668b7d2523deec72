/*
 * Holds the optimize_downgrade_restore_publish_opt long setting, read once at class
 * initialization.
 */
package app.ui;

public final class RestorePublishOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_restore_publish_opt", 31744, 2, 2500L, true);
}
