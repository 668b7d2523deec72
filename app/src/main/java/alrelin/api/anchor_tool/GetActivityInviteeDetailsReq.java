/*
 * Requests one page of invitee details for an activity tab, at most limit entries. Here nextScore
 * is a string, while the response returns next_score as a long, so the value must be turned into
 * text before it is sent back.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class GetActivityInviteeDetailsReq {
  /*
  活动 id
  */
  @SerializedName("activity_id")
  public String activityId = "";
  @SerializedName("tab_number")
  public int tabNumber;
  /*
  分页起始位置标志
  */
  @SerializedName("next_score")
  public String nextScore = "";
  @SerializedName("limit")
  public long limit;
}
