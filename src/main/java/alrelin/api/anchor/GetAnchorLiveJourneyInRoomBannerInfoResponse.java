/*
 * Response wrapper whose data holds a LiveJourneyInRoomBannerInfo and a LiveJourneySeasonInfo;
 * each field carries a _0Cdb annotation with its snake_case key.
 */
package alrelin.api.anchor;

import X._0Cdb;

import webcast.data.LiveJourneyInRoomBannerInfo;
import webcast.data.LiveJourneySeasonInfo;

public final class GetAnchorLiveJourneyInRoomBannerInfoResponse {

   @_0Cdb("data")
   public Data data;

   public static final class Data {
      @_0Cdb("info")
      public LiveJourneyInRoomBannerInfo info;
      @_0Cdb("season_info")
      public LiveJourneySeasonInfo seasonInfo;
   }
}
