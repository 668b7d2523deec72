/*
 * Reads optimize_downgrade_check_mandatory_opt once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class DowngradeCheckMandatoryFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_downgrade_check_mandatory_opt", true, false);
        enabled = value;
    }
}
