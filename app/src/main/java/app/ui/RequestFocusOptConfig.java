/*
 * Holds the optimize_downgrade_request_focus_opt_4330 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class RequestFocusOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_request_focus_opt_4330", 31744, 2, -1L, true);
}
