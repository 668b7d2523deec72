/*
 * Asks for the recommended videos of one activity by id.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class GetActivityRecommendVideoListReq {
  
  @SerializedName("activity_id")
  public String activityId = "";
}
