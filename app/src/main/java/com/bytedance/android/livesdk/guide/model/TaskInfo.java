package com.bytedance.android.livesdk.guide.model;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One incentive task of the live room as the server sends it: its type, id and status code, its
 * sub tasks (a tree), its target and progress, its time window and its reward (with the reward
 * of the task before it, for flows that show only the difference).
 */
public class TaskInfo {
    public String taskId = "";
    public int taskType;
    public int taskStatus;
    public int taskFlowType;
    public int targetType;
    public List<TaskInfo> subTasks = new ArrayList<>();
    public long taskStartTime;
    public long taskCompleteEndTime;
    public long taskRewardEndTime;
    public long taskCompleteTargetNum;
    public long taskCompletedNum;
    public long taskTotalCompletedNum;
    public int rewardType;
    public long rewardAmount;
    public long rewardGiftId;
    public int preRewardType;
    public long preRewardAmount;
    public long preRewardGiftId;
    public List<RewardProcess> rewardList = new ArrayList<>();
    public Extra extra;

    /** What the task adds for its entrance, its first recharge and its frozen coins. */
    public static class Extra {
        public Entrance entrance;
        public FirstRecharge firstRecharge;
        public FrozenCoins frozenCoins;
    }

    /** The task's entrance in the room: its image and whether the widget shows. */
    public static class Entrance {
        public ImageModel image;
        public boolean widgetEnable;
    }

    /** Whether the user's first recharge (of any kind, or in cash) is still open. */
    public static class FirstRecharge {
        public Boolean isFirstCharge;
        public Boolean isFirstCashRecharge;
    }

    /** Coins frozen until a first recharge, with the campaign that frees them. */
    public static class FrozenCoins {
        public Object firstRechargeCampaignV2;
    }
}
