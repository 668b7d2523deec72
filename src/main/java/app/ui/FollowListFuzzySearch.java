/*
 * Returns the integer follow_list_fuzzy_search unchanged, falling back to 1 rather than 0.
 */
package app.ui;

public final class FollowListFuzzySearch {
    public static int getFollowListFuzzySearch() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "follow_list_fuzzy_search", true);
    }
}
