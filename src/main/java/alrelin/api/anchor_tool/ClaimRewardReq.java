package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * activityId and taskId start empty, so an unset id reads as an empty string.
 */
public final class ClaimRewardReq {
  
  @_0Cdb("activity_id")
  public String activityId = "";
  
  @_0Cdb("task_id")
  public String taskId = "";
}
