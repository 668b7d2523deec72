package alrelin.api.anchor_tool;

import X._0Cdb;

public final class GetActivityRecommendVideoListReq {
  
  /**
   * activityId starts empty, so an unset id is an empty string, not null.
   */
  @_0Cdb("activity_id")
  public String activityId = "";
}
