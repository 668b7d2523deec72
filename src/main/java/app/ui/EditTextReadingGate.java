/*
 * True when creative_use_edit_text_reading is on and the user is logged in and not restricted,
 * checked in that order.
 */
package app.ui;

public final class EditTextReadingGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "creative_use_edit_text_reading", true, false)
                && ServiceLocator30.getLocator().getAccountService().isLogin()
                && !ServiceLocator30.getLocator().getAccountService().isRestricted();
    }
}
