/*
 * Asks whether the user qualifies for an activity, naming the activity and the inviting user by
 * id.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class CheckActivityQualificationReq {
  
  @SerializedName("activity_id")
  public String activityId = "";
  
  @SerializedName("sec_inviter_id")
  public String secInviterId = "";
}
