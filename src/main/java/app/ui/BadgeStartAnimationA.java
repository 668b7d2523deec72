/*
 * Supplies start-animation resources for a 1v1 match whose badge type is NORMAL_BADGE or
 * NORMAL_BADGE_NO_BADGE. isReady gates the task, and execute returns the content directly without
 * using the continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class BadgeStartAnimationA implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;

    public BadgeStartAnimationA(BadgeType3 badgeType, ILiveMatchService matchService) {
        this.badgeType = badgeType;
        this.matchService = matchService;
    }

    @Override
    public boolean isReady() {
        // Both conditions must hold; e.g. NORMAL_BADGE in an individual match is not ready.
        return (badgeType == BadgeType3.NORMAL_BADGE || badgeType == BadgeType3.NORMAL_BADGE_NO_BADGE)
                && matchService.getMatchState() == MatchType.MATCH_TYPE_1V1;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // image_2 and image_6 are always passed. NORMAL_BADGE_NO_BADGE fills the fourth list with
        // image_0 and image_4, NORMAL_BADGE fills the fifth with image_1 and image_5, and the list
        // not chosen is empty.
        return new MatchStartAnimationContent(
                "tiktok_live_interaction_demand_24",
                "ttlive_match_start_ani_two_with_badge.zip",
                ListUtils16.listOf(new String[]{"image_2", "image_6"}),
                badgeType == BadgeType3.NORMAL_BADGE_NO_BADGE
                        ? ListUtils16.listOf("image_0", "image_4")
                        : EmptyList2.INSTANCE,
                badgeType == BadgeType3.NORMAL_BADGE
                        ? ListUtils16.listOf("image_1", "image_5")
                        : EmptyList2.INSTANCE,
                32);
    }
}
