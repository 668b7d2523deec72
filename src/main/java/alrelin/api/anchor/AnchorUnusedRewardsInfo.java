/*
 * Pairs an int count of unused rewards with the AnchorTaskRewardInfo it refers to.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import webcast.data.AnchorTaskRewardInfo;

public final class AnchorUnusedRewardsInfo {
    @JsonName("unused_count")
    public int unusedCount;

    @JsonName("reward_info")
    public AnchorTaskRewardInfo rewardInfo;
}
