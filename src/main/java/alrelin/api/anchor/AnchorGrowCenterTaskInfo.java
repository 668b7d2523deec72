/*
 * Task record with reward and task status ints, progress entries, reward info, a task id, and
 * start and expire times as longs.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorTaskProgress;
import webcast.data.AnchorTaskRewardInfo;

public final class AnchorGrowCenterTaskInfo {
    @SerializedName("reward_status")
    public int rewardStatus;

    @SerializedName("task_status")
    public int taskStatus;

    /**
     * Starts empty, so a task with no progress entries reads as an empty list, not null.
     */
    @SerializedName("task_progress")
    public List<AnchorTaskProgress> taskProgress = new ArrayList<>();

    /**
     * No initializer, so null when the key is absent.
     */
    @SerializedName("reward_info")
    public AnchorTaskRewardInfo rewardInfo;

    @SerializedName("task_id")
    public long taskId;

    @SerializedName("task_expire_time")
    public long taskExpireTime;

    @SerializedName("task_start_time")
    public long taskStartTime;
}
