/*
 * Asks to claim the reward of one task within an activity, both given by id.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class ClaimRewardReq {
  
  @SerializedName("activity_id")
  public String activityId = "";
  
  @SerializedName("task_id")
  public String taskId = "";
}
