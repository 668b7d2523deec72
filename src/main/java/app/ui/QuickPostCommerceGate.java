/*
 * True when studio_quick_post_support_commerce_new reads exactly 1 and the account is not
 * commerce-restricted.
 */
package app.ui;

public final class QuickPostCommerceGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_quick_post_support_commerce_new", true) == 1
                && !ServiceLocator30.getLocator().getAccountService().isCommerceRestricted();
    }
}
