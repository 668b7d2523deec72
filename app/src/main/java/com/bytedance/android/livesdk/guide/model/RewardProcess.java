package com.bytedance.android.livesdk.guide.model;

/** One step of a task's reward: its kind and amount. */
public class RewardProcess {
    public int rewardType;
    public long rewardAmount;
}
