/*
 * Holds the perflock_qualcomm_untrusted_fix boolean setting, read once at class initialization.
 */
package app.ui;

public final class PerflockQualcommFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, 2, "perflock_qualcomm_untrusted_fix", true, false);
}
