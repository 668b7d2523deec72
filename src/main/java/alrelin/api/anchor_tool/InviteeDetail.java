package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * userId is a String, while status and buttonStatus are ints defaulting to zero.
 */
public final class InviteeDetail {
  /*
  用户ID
  */
  @_0Cdb("user_id")
  public String userId = "";
  @_0Cdb("handle")
  public String handle = "";
  /*
  审核状态
  */
  @_0Cdb("status")
  public int status;
  /*
  失败原因
  */
  @_0Cdb("failed_reason")
  public String failedReason = "";
  /**
   * promote and bindDate are longs defaulting to zero, and extra is a plain string.
   */
  @_0Cdb("promote")
  public long promote;
  /*
  Button 状态
  */
  @_0Cdb("button_status")
  public int buttonStatus;
  @_0Cdb("extra")
  public String extra = "";
  /*
  绑定时间
  */
  @_0Cdb("bind_date")
  public long bindDate;
  /*
  头像
  */
  @_0Cdb("avatar_url")
  public String avatarUrl = "";
}
