/*
 * Click handler for one reward row that sends a claim request for a single journey level and logs
 * two analytics events through LiveJourneyReporter. The holder's claiming flag guards the request.
 */
package app.ui;

import Y.AfS149S0200000_17;
import Y.AfS170S0100000_17;

import android.view.View;

import alrelin.api.anchor.AnchorLiveJourneyReceiveRewardReq;

import webcast.data.LiveJourneyLevelInfo;

public final class ClaimRewardClickListener extends DebouncedClickListener9 {
    public final RewardViewHolder holder;
    public final LiveJourneyLevelInfo levelInfo;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (view == null) {
            return;
        }
        RewardViewHolder rewardViewHolder = this.holder;
        // A claim already in flight on this holder ends the click here. The flag is set before the
        // request, so a second tap cannot send a duplicate.
        if (rewardViewHolder.claiming) {
            return;
        }
        rewardViewHolder.claiming = true;
        AnchorLiveJourneyReceiveRewardReq request = new AnchorLiveJourneyReceiveRewardReq();
        // The request carries a one-element list holding only this level's number.
        request.levelList = ListUtils16.listOf(new Long[]{levelInfo.level});
        LazyValue<ApiHolder3> apiHolder = ApiHolder3.lazyApiHolder;
        // The two subscriber objects handle the call's result and receive the level info and the
        // holder.
        SharedInstanceProvider.getInstance().getService().claimJourneyRewards(request)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new AfS149S0200000_17(levelInfo, holder, 19), new AfS170S0100000_17(holder, 77));
        LiveJourneyReporter.reportRewardsModule(holder.presenter, levelInfo, position, "click_claim");
        RewardViewHolder rewardViewHolder2 = holder;
        LiveJourneyReporter.reportJourneyClick(rewardViewHolder2.presenter, "click_others", rewardViewHolder2.position);
    }

    public ClaimRewardClickListener(RewardViewHolder holder, LiveJourneyLevelInfo levelInfo, int position, String clickReportType) {
        // 300L is handed to the superclass constructor.
        super(300L);
        this.holder = holder;
        this.levelInfo = levelInfo;
        this.position = position;
    }
}
