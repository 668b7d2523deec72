/*
 * True when mobile_effect_template_feature reads exactly 1 and the user is not restricted and is
 * logged in, checked in that order.
 */
package app.ui;

public final class MobileEffectTemplateGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "mobile_effect_template_feature", true) == 1
                && !ServiceLocator30.getLocator().getAccountService().isRestricted()
                && ServiceLocator30.getLocator().getAccountService().isLogin();
    }
}
