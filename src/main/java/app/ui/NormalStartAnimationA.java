/*
 * Supplies start-animation resources for a 1v1 match with badge type NORMAL. isReady checks both
 * conditions, and execute returns fixed content at once without using the continuation.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import X._03KS;

public final class NormalStartAnimationA implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;

    public NormalStartAnimationA(BadgeType3 badgeType, ILiveMatchService matchService) {
        this.badgeType = badgeType;
        this.matchService = matchService;
    }

    @Override
    public boolean isReady() {
        return this.badgeType == BadgeType3.NORMAL
                && this.matchService.getMatchState() == MatchType.MATCH_TYPE_1V1;
    }

    @Override
    public Object execute(_03KS<? super MatchStartAnimationContent> continuation) {
        // Unlike the badge variants, the fourth list is filled with image_3 and image_0 and the
        // fifth list is empty.
        return new MatchStartAnimationContent(
                "tiktok_live_match_redesign_resource_2",
                "ttlive_match_start_ani_two_opt.zip",
                ListUtils16.listOf("image_4", "image_1"),
                ListUtils16.listOf("image_3", "image_0"),
                EmptyList2.INSTANCE,
                32);
    }
}
