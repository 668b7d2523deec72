/*
 * Reads the left-swipe shop flag through the primary settings provider's getBoolean.
 */
package app.ui;

public final class LeftSwipeShopEntry {
    public static boolean isLeftSwipeEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_left_swipe_to_enter_shop", true, false);
    }
}
