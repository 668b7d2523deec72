package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * activityId is a String, while belongType is an int defaulting to zero.
 */
public final class GetActivityRewardDetailsReq {
  /*
  活动 Id
  */
  @_0Cdb("activity_id")
  public String activityId = "";
  /*
  归属类型
  */
  @_0Cdb("belong_type")
  public int belongType;
}
