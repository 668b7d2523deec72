package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * nextScore is a String here, while the response returns next_score as a long.
 */
public final class GetActivityInviteeDetailsReq {
  /*
  活动 id
  */
  @_0Cdb("activity_id")
  public String activityId = "";
  @_0Cdb("tab_number")
  public int tabNumber;
  /*
  分页起始位置标志
  */
  @_0Cdb("next_score")
  public String nextScore = "";
  @_0Cdb("limit")
  public long limit;
}
