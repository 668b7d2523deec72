/*
 * Holds the optimize_downgrade_account_assem_4010 long setting, read once at class initialization.
 */
package app.ui;

public final class AccountAssem4010Config {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_account_assem_4010", 31744, 2, -1L, true);
}
