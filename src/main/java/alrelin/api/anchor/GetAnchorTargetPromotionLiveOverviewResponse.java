/*
 * Response wrapper whose data holds event and anchor info plus two LiveJourneyRewardInfo lists,
 * can_use_reward_list and can_receive_reward_list, keyed by _0Cdb annotations.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyRewardInfo;
import webcast.data.TargetPromotionLiveAnchorInfo;
import webcast.data.TargetPromotionLiveEventInfo;

public final class GetAnchorTargetPromotionLiveOverviewResponse {
   @_0Cdb("data")
   public Data data;

   public static final class Data {
      @_0Cdb("event_info")
      public TargetPromotionLiveEventInfo eventInfo;
      @_0Cdb("anchor_info")
      public TargetPromotionLiveAnchorInfo anchorInfo;
      /**
       * Both lists share one element type, so only the key separates them; keep the two keys
       * distinct when editing.
       */
      @_0Cdb("can_use_reward_list")
      public List<LiveJourneyRewardInfo> canUseRewardList = new ArrayList<>();
      @_0Cdb("can_receive_reward_list")
      public List<LiveJourneyRewardInfo> canReceiveRewardList = new ArrayList<>();
   }
}
