/*
 * Supplies start-animation resources for a 1v1 match with badge type LEAGUE. isReady checks both
 * conditions, and execute returns fixed content without using the continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class LeagueStartAnimationA implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;

    public LeagueStartAnimationA(BadgeType3 type, ILiveMatchService service) {
        this.badgeType = type;
        this.matchService = service;
    }

    @Override
    public boolean isReady() {
        return badgeType == BadgeType3.LEAGUE && matchService.getMatchState() == MatchType.MATCH_TYPE_1V1;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // The fourth list is always empty; the fifth carries image_1 and image_0 in that order,
        // matching image_3 and image_6 position by position.
        return new MatchStartAnimationContent(
            "tiktok_live_interaction_demand_13",
            "ttlive_league_match_start_ani_two_tab.zip",
            ListUtils16.listOf("image_3", "image_6"),
            EmptyList2.INSTANCE,
            ListUtils16.listOf("image_1", "image_0"),
            32
        );
    }
}
