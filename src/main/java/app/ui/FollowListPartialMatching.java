/*
 * Returns the integer follow_list_partial_matching as is, with 1 as the fallback when unset.
 */
package app.ui;

public final class FollowListPartialMatching {
    public static int getFollowListPartialMatching() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "follow_list_partial_matching", true);
    }
}
