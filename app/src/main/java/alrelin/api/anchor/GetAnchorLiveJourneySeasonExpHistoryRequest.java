/*
 * Gson request body sending page and limit as longs, with no range checks.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorLiveJourneySeasonExpHistoryRequest {

   @SerializedName("page")
   public long page;
   @SerializedName("limit")
   public long limit;
}
