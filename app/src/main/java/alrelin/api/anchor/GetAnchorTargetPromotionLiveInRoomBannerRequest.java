/*
 * Gson request body sending room_id as a string, empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorTargetPromotionLiveInRoomBannerRequest {
   @SerializedName("room_id")
   public String roomId = "";
}
