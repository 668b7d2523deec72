/*
 * Task row model; the event reporter reads its type, stage, id, target and finished values to log
 * task progress.
 */
package app.ui;

import webcast.data.AnchorTaskProgress;
import webcast.data.AnchorTaskRewardInfo;

/**
 * 成长任务项
 */
public final class GrowthTaskItem extends GrowthListItem {
    public AnchorGrowTaskType taskType = AnchorGrowTaskType.NONE;
    public int growthStage;

    // 任务信息
    public long taskId; // 任务ID
    public int taskStatus;
    public int targetValue; // 目标值
    public int finishedValue; // 完成值

    // 任务进度
    public AnchorTaskProgress progress;

    // 任务奖励信息
    public AnchorTaskRewardInfo rewardInfo;
}
