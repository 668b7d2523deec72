/*
 * Row model holding a stage's list of reward infos, starting empty, plus a stage index and claim
 * counters.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowRewardInfo;

/**
 * 奖励列表项
 */
public final class GrowthRewardListItem extends GrowthListItem {
    // 奖励列表
    public List<AnchorGrowRewardInfo> rewardList = new ArrayList<>();

    public int stageIndex;
    public boolean rewardsClaimed;
    public int rewardStage;
    public int claimableCount;
}
