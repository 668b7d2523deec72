/*
 * True when enable_mobile_effect_edit_after_publish is on and the account is not restricted.
 */
package app.ui;

public final class MobileEffectEditGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_mobile_effect_edit_after_publish", true, false)
                && !ServiceLocator30.getLocator().getAccountService().isRestricted();
    }
}
