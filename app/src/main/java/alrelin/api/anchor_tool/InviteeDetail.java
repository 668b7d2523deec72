/*
 * One invitee row in the activity invitee details reply. It holds ids, handle, status codes,
 * failure reason, promotion, button state, bind time and avatar.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class InviteeDetail {
  /*
  用户ID
  */
  @SerializedName("user_id")
  public String userId = "";
  @SerializedName("handle")
  public String handle = "";
  /*
  审核状态
  */
  @SerializedName("status")
  public int status;
  /*
  失败原因
  */
  @SerializedName("failed_reason")
  public String failedReason = "";
  /**
   * promote and bind_date are longs, and they read 0 when their keys are absent.
   */
  @SerializedName("promote")
  public long promote;
  /*
  Button 状态
  */
  @SerializedName("button_status")
  public int buttonStatus;
  @SerializedName("extra")
  public String extra = "";
  /*
  绑定时间
  */
  @SerializedName("bind_date")
  public long bindDate;
  /*
  头像
  */
  @SerializedName("avatar_url")
  public String avatarUrl = "";
}
