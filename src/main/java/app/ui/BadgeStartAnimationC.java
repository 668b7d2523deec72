/*
 * Supplies start-animation resources for an individual match with tab index 4 when the badge type
 * is NORMAL_BADGE or NORMAL_BADGE_NO_BADGE. isReady gates the task, and execute returns the
 * content at once without using the continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class BadgeStartAnimationC implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;
    public final int tabIndex;

    public BadgeStartAnimationC(BadgeType3 badgeType, ILiveMatchService matchService, int tabIndex) {
        this.badgeType = badgeType;
        this.matchService = matchService;
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean isReady() {
        // All three conditions must hold; e.g. NORMAL_BADGE in an individual match with tabIndex 3
        // is not ready.
        return (this.badgeType == BadgeType3.NORMAL_BADGE || this.badgeType == BadgeType3.NORMAL_BADGE_NO_BADGE)
                && this.matchService.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL
                && this.tabIndex == 4;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // Four image names are always passed and the fourth list is always empty. Only
        // NORMAL_BADGE fills the fifth list, so NORMAL_BADGE_NO_BADGE gets two empty lists.
        return new MatchStartAnimationContent(
                "tiktok_live_interaction_demand_24",
                "ttlive_individual_match_start_ani_4_with_badge.zip",
                ListUtils16.listOf("image_31", "image_34", "image_37", "image_40"),
                EmptyList2.INSTANCE,
                this.badgeType == BadgeType3.NORMAL_BADGE
                        ? ListUtils16.listOf("image_30", "image_33", "image_36", "image_39")
                        : EmptyList2.INSTANCE,
                32
        );
    }
}
