/*
 * Returns the boolean enable_fix_shop_entrance from the primary SettingsProvider, false by
 * default.
 */
package app.ui;

public final class FixShopEntrance {
    public static boolean isFixShopEntranceEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "enable_fix_shop_entrance", true, false);
    }
}
