/*
 * Reward row model read by the event reporter: its tab type picks the reward_tab value, and its
 * reward info supplies type and amount.
 */
package app.ui;

import webcast.data.AnchorGrowRewardInfo;

/**
 * 成长奖励项
 */
public final class GrowthRewardItem extends GrowthListItem {
    public String subtitle = "";

    public AnchorGrowTaskType rewardTabType = AnchorGrowTaskType.NONE;
    // 奖励信息
    public AnchorGrowRewardInfo rewardInfo;
    public long growthStage;

    // 奖励状态
    public boolean claimable;
    public boolean claimed;
    public long lastUpdateTime;
    public long deadline;
}
