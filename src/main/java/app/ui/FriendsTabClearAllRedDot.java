/*
 * True when the integer friends_tab_clear_all_tab_red_dot equals 1; its fallback is 1, so unset
 * reads true.
 */
package app.ui;

public final class FriendsTabClearAllRedDot {
    public static boolean isFriendsTabClearAllRedDot() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "friends_tab_clear_all_tab_red_dot", true) == 1;
    }
}
