/*
 * Stores the integer "explore_mixed_ranking_exp", read once at class initialization, as a
 * constant.
 */
package app.ui;

public final class ExploreMixedRankingHolder {
    public static final int value = SettingsProvider.getPrimaryProvider().getInt(31744, 0, "explore_mixed_ranking_exp", true);
}
