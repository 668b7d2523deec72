/*
 * Returns the boolean unify_private_account_exit_popup from the primary SettingsProvider, false
 * when unset.
 */
package app.ui;

public final class PrivateAccountExitPopup {
    public static boolean isPrivateAccountExitPopupUnified() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "unify_private_account_exit_popup", true, false);
    }
}
