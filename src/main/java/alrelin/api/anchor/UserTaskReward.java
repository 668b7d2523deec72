/*
 * One user's reward for a task: id, title, subtitle and cover, start and end dates as longs,
 * status, confirmed revenue as RewardAmount, and integer codes for billing source, mode and scene.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.glip.RewardAmount;

public final class UserTaskReward {

    /**
     * The task id is a string here, while TaskEventReportRequest sends task_id as a long.
     */
    @SerializedName("task_id")
    public String taskId = "";

    @SerializedName("task_title")
    public String taskTitle = "";

    @SerializedName("task_sub_title")
    public String taskSubTitle = "";

    @SerializedName("task_start_date")
    public long taskStartDate;

    @SerializedName("task_end_date")
    public long taskEndDate;

    @SerializedName("task_status")
    public int taskStatus;

    @SerializedName("task_cover")
    public String taskCover = "";

    @SerializedName("confirm_revenue")
    public RewardAmount confirmRevenue;

    @SerializedName("billing_source")
    public int billingSource;

    @SerializedName("task_mode")
    public int taskMode;

    @SerializedName("glip_biz_scene")
    public int glipBizScene;
}
