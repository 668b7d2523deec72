/*
 * Reply that splits an activity's rewards into claimable and unclaimable lists, with separate
 * counts for claimable and claimed rewards.
 */
package alrelin.api.anchor_tool;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class GetActivityRewardDetailsResp {
  /*
  data
  */
  @SerializedName("data")
  public GetActivityRewardDetailsRata data;

  /**
   * The counts are their own long fields; nothing in this class derives them from the list sizes.
   */
  public static final class GetActivityRewardDetailsRata {
    /*
    可领取奖励数量
    */
    @SerializedName("claimable")
    public long claimable;
    /*
    可领取奖励详情
    */
    @SerializedName("claimable_rewards")
    public List<RewardEntitlement> claimableRewards = new ArrayList<>();
    /*
    已领取奖励数量
    */
    @SerializedName("claimed")
    public long claimed;
    /*
    不可领取奖励详情
    */
    @SerializedName("unclaimable_rewards")
    public List<RewardEntitlement> unclaimableRewards = new ArrayList<>();
  }
}
