/*
 * Supplies start-animation resources for an individual match with four tabs and badge type NORMAL.
 * isReady requires all three conditions, and execute returns fixed content without using the
 * continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class NormalStartAnimationC implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;
    public final int tabIndex;

    public NormalStartAnimationC(BadgeType3 badgeType, ILiveMatchService matchService, int tabIndex) {
        this.badgeType = badgeType;
        this.matchService = matchService;
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean isReady() {
        // A badge type of NORMAL_BADGE fails here, because only NORMAL is accepted.
        return this.badgeType == BadgeType3.NORMAL
                && this.matchService.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL
                && this.tabIndex == 4;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // Uses the same resource group as the three-tab variant but a different archive. The names
        // are kept in the order image_0, image_2, image_6, image_4, not numeric order.
        return new MatchStartAnimationContent(
                "tiktok_live_interaction_demand_7",
                "ttlive_individual_match_start_ani_4.zip",
                ListUtils16.listOf("image_0", "image_2", "image_6", "image_4"),
                EmptyList2.INSTANCE,
                EmptyList2.INSTANCE,
                32
        );
    }
}
