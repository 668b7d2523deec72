/*
 * Holds the portrait_center_downgrade_opt boolean setting, read once at class initialization.
 */
package app.ui;

public final class PortraitCenterDowngradeFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, 2, "portrait_center_downgrade_opt", true, false);
}
