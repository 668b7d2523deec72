package alrelin.api.anchor;

import X._0Cdb;

/**
 * roomId is a String here, defaulting to empty, unlike the long roomId in the live journey banner
 * request.
 */
public final class GetAnchorTargetPromotionLiveInRoomBannerRequest {
   @_0Cdb("room_id")
   public String roomId = "";
}
