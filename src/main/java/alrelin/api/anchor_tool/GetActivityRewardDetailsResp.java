package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetActivityRewardDetailsResp {
  /*
  data
  */
  @_0Cdb("data")
  public GetActivityRewardDetailsRata data;

  /**
   * claimable and claimed are counts held apart from the two lists, and nothing here ties
   * claimable to the size of claimableRewards.
   */
  public static final class GetActivityRewardDetailsRata {
    /*
    可领取奖励数量
    */
    @_0Cdb("claimable")
    public long claimable;
    /*
    可领取奖励详情
    */
    @_0Cdb("claimable_rewards")
    public List<RewardEntitlement> claimableRewards = new ArrayList<>();
    /*
    已领取奖励数量
    */
    @_0Cdb("claimed")
    public long claimed;
    /*
    不可领取奖励详情
    */
    @_0Cdb("unclaimable_rewards")
    public List<RewardEntitlement> unclaimableRewards = new ArrayList<>();
  }
}
