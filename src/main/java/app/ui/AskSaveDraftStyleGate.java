/*
 * True only when studio_style_for_ask_save_draft_dialog reads exactly 2 and the account is not
 * restricted; any other value gives false.
 */
package app.ui;

public final class AskSaveDraftStyleGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_style_for_ask_save_draft_dialog", true) == 2
                && !ServiceLocator30.getLocator().getAccountService().isRestricted();
    }
}
