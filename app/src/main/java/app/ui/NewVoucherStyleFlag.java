/*
 * Returns the enable_show_new_voucher_style boolean from the primary settings provider on each
 * call.
 */
package app.ui;

public final class NewVoucherStyleFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_show_new_voucher_style", true, false);
    }
}
