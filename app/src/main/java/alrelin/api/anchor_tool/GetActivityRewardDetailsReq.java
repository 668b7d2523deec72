/*
 * Asks for an activity's reward details, filtered by an int belong type whose values are not
 * defined here.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class GetActivityRewardDetailsReq {
  /*
  活动 Id
  */
  @SerializedName("activity_id")
  public String activityId = "";
  /*
  归属类型
  */
  @SerializedName("belong_type")
  public int belongType;
}
