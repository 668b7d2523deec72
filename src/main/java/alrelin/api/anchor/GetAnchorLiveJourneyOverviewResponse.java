/*
 * Response wrapper whose data bundles LiveJourneyInfo, LiveJourneySeasonInfo, an int guide_type
 * and an AnchorLiveJourneyExpXFoldCardDetail, each field tagged by _0Cdb with its key.
 */
package alrelin.api.anchor;

import X._0Cdb;

import webcast.data.AnchorLiveJourneyExpXFoldCardDetail;
import webcast.data.LiveJourneyInfo;
import webcast.data.LiveJourneySeasonInfo;

public final class GetAnchorLiveJourneyOverviewResponse {

   @_0Cdb("data")
   public Data data;

   public static final class Data {
      @_0Cdb("info")
      public LiveJourneyInfo info;
      @_0Cdb("season_info")
      public LiveJourneySeasonInfo seasonInfo;
      @_0Cdb("guide_type")
      public int guideType;
      /**
       * The key spells xfold in lower case while the type name uses XFold, so search by the key
       * string when tracing this field.
       */
      @_0Cdb("using_exp_xfold_card_detail")
      public AnchorLiveJourneyExpXFoldCardDetail usingExpXfoldCardDetail;
   }
}
