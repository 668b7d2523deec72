/*
 * Totals across a user's tasks: seven RewardAmount figures for confirmed, paid, awaiting payout,
 * fixed, awaiting settlement, settled and calculating revenue, plus payout and update times,
 * coupon and view counts, and posting flags.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.glip.RewardAmount;

public final class UserTaskRewardOverview {

    /**
     * Each RewardAmount field starts null, while the long and boolean fields start at zero and
     * false, so readers should check the objects before use.
     */
    @SerializedName("total_confirm_revenue")
    public RewardAmount totalConfirmRevenue;

    @SerializedName("total_payout_revenue")
    public RewardAmount totalPayoutRevenue;

    @SerializedName("total_wait_payout_revenue")
    public RewardAmount totalWaitPayoutRevenue;

    @SerializedName("fixed_revenue")
    public RewardAmount fixedRevenue;

    @SerializedName("next_payout_time")
    public long nextPayoutTime;

    @SerializedName("coupons_num")
    public long couponsNum;

    @SerializedName("update_time")
    public long updateTime;

    @SerializedName("has_posted_video")
    public boolean hasPostedVideo;

    @SerializedName("total_valid_view_vv")
    public long totalValidViewVv;

    @SerializedName("total_valid_click_vv")
    public long totalValidClickVv;

    @SerializedName("wait_settle_revenue")
    public RewardAmount waitSettleRevenue;

    @SerializedName("total_settle_revenue")
    public RewardAmount totalSettleRevenue;

    /**
     * This flag is separate from has_posted_video, and the two are set independently.
     */
    @SerializedName("has_posted_ls_video")
    public boolean hasPostedLsVideo;

    @SerializedName("approved_videos_num")
    public long approvedVideosNum;

    @SerializedName("total_calculating_revenue")
    public RewardAmount totalCalculatingRevenue;
}
