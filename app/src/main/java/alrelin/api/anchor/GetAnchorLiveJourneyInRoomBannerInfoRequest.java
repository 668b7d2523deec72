/*
 * Gson request body carrying one room_id key, sent as a long.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorLiveJourneyInRoomBannerInfoRequest {
   @SerializedName("room_id")
   public long roomId;
}
