/*
 * Gson request body sending user_id as a long and from_activity_id as a string that defaults to
 * empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetCampaignListRequest {
   @SerializedName("user_id")
   public long userId;
   @SerializedName("from_activity_id")
   public String fromActivityId = "";
}
