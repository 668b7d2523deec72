/*
 * Supplies start-animation resources for an individual match with four tabs and badge type LEAGUE.
 * isReady requires all three conditions, and execute returns fixed content without using the
 * continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class LeagueStartAnimationC implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;
    public final int tabIndex;

    public LeagueStartAnimationC(BadgeType3 badgeType, ILiveMatchService matchService, int tabIndex) {
        this.badgeType = badgeType;
        this.matchService = matchService;
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean isReady() {
        // A LEAGUE badge in an individual match with tabIndex 3 fails here and matches the
        // three-tab variant instead.
        return this.badgeType == BadgeType3.LEAGUE
                && this.matchService.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL
                && this.tabIndex == 4;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // Four names are passed in each of the third and fifth lists, one per tab, with the fourth
        // list empty; the order is kept as written, e.g. image_12 pairs with image_10.
        return new MatchStartAnimationContent(
                "tiktok_live_interaction_demand_19",
                "ttlive_individual_league_4_tab.zip",
                ListUtils16.listOf("image_12", "image_2", "image_5", "image_8"),
                EmptyList2.INSTANCE,
                ListUtils16.listOf("image_10", "image_1", "image_4", "image_7"),
                32
        );
    }
}
