/*
 * Ready-check task for a match-start animation: isReady gates on badge type, match state and mode,
 * and execute builds the animation content from fixed resource names.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

public final class MatchStartAnimation2 implements ReadyTask<MatchStartAnimationContent> {
    public final BadgeType3 badgeType;
    public final ILiveMatchService matchService;
    public final int matchMode;

    @Override
    public final boolean isReady() {
        BadgeType3 badgeType = this.badgeType;
        // True only for NORMAL_BADGE or NORMAL_BADGE_NO_BADGE together with an individual match
        // state and matchMode equal to 3; LEAGUE and NORMAL always give false.
        return (badgeType == BadgeType3.NORMAL_BADGE || badgeType == BadgeType3.NORMAL_BADGE_NO_BADGE) && matchService.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL && matchMode == 3;
    }

    @Override
    public final Object execute(Continuation<? super MatchStartAnimationContent> continuation) {
        EmptyList emptyList = EmptyList.INSTANCE;
        return new MatchStartAnimationContent(
                "tiktok_live_interaction_demand_24",
                "ttlive_individual_match_start_ani_3_with_badge.zip",
                ListUtils16.listOf("image_31", "image_34", "image_37"),
                emptyList,
                badgeType == BadgeType3.NORMAL_BADGE ?
                        ListUtils16.listOf("image_30", "image_33", "image_36")
                        : emptyList,
                32
        );
    }

    public MatchStartAnimation2(BadgeType3 badgeType, ILiveMatchService matchService, int matchMode) {
        this.badgeType = badgeType;
        this.matchService = matchService;
        this.matchMode = matchMode;
    }
}
