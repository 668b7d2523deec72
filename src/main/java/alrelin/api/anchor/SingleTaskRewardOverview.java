/*
 * Reward overview for one task: fixed, view-confirmed and total confirmed revenue as RewardAmount,
 * plus counts of coupons, valid views and approved videos, a TaskVVOverview, and an update time.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.glip.RewardAmount;

public final class SingleTaskRewardOverview {

    @SerializedName("fixed_revenue")
    public RewardAmount fixedRevenue;

    @SerializedName("vv_confirm_revenue")
    public RewardAmount vvConfirmRevenue;

    @SerializedName("total_confirm_revenue")
    public RewardAmount totalConfirmRevenue;

    @SerializedName("coupons_num")
    public long couponsNum;

    /**
     * TaskVVOverview also carries a total_valid_vv, so the same key appears at two levels of this
     * object.
     */
    @SerializedName("total_valid_vv")
    public long totalValidVv;

    @SerializedName("total_approved_videos_count")
    public long totalApprovedVideosCount;

    @SerializedName("task_vv_overview")
    public TaskVVOverview taskVvOverview;

    @SerializedName("updated_time")
    public long updatedTime;
}
