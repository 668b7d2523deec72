/*
 * Reads the is_m2_lite_account_active boolean once, at class initialization.
 */
package app.ui;

public final class M2LiteAccountActiveFlag {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "is_m2_lite_account_active", false, false);
}
