package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * Both ids start as empty strings, so an unset id is empty, not null.
 */
public final class CheckActivityQualificationReq {
  
  @_0Cdb("activity_id")
  public String activityId = "";
  
  @_0Cdb("sec_inviter_id")
  public String secInviterId = "";
}
