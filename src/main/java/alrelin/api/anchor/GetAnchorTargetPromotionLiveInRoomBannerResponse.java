/*
 * Response wrapper whose data holds a TargetPromotionLiveAnchorInfo and two flags,
 * is_live_in_specific_content and is_illegal_pause, both false on a new instance.
 */
package alrelin.api.anchor;

import X._0Cdb;

import webcast.data.TargetPromotionLiveAnchorInfo;

public final class GetAnchorTargetPromotionLiveInRoomBannerResponse {
   @_0Cdb("data")
   public Data data;

   public static final class Data {
      @_0Cdb("anchor_info")
      public TargetPromotionLiveAnchorInfo anchorInfo;
      @_0Cdb("is_live_in_specific_content")
      public boolean isLiveInSpecificContent;
      @_0Cdb("is_illegal_pause")
      public boolean isIllegalPause;
   }
}
