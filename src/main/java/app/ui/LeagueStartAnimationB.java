/*
 * Supplies start-animation resources for an individual match with three tabs and badge type
 * LEAGUE. isReady requires all three conditions, and execute returns fixed content at once without
 * using the continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class LeagueStartAnimationB implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;
    public final int tabIndex;

    public LeagueStartAnimationB(BadgeType3 badgeType, ILiveMatchService matchService, int tabIndex) {
        this.badgeType = badgeType;
        this.matchService = matchService;
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean isReady() {
        return this.badgeType == BadgeType3.LEAGUE
                && this.matchService.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL
                && this.tabIndex == 3;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // Three names are passed in each of the third and fifth lists, one per tab, with the
        // fourth list empty; e.g. the first entries pair image_5 with image_4.
        return new MatchStartAnimationContent(
                "tiktok_live_interaction_demand_20",
                "ttlive_individual_league_3_tab.zip",
                ListUtils16.listOf("image_5", "image_2", "image_8"),
                EmptyList2.INSTANCE,
                ListUtils16.listOf("image_4", "image_1", "image_7"),
                32
        );
    }
}
