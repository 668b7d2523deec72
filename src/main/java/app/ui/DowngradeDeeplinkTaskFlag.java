/*
 * Reads optimize_downgrade_deeplinktask_3970 once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class DowngradeDeeplinkTaskFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_downgrade_deeplinktask_3970", true, false);
        enabled = value;
    }
}
