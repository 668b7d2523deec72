package alrelin.api.anchor;

import X._0Cdb;

/**
 * roomId is a long here, while GetAnchorTargetPromotionLiveInRoomBannerRequest keys the same name
 * as a String.
 */
public final class GetAnchorLiveJourneyInRoomBannerInfoRequest {
   @_0Cdb("room_id")
   public long roomId;
}
