/*
 * Response wrapper for a page of LiveJourneyAddExpRecord entries with a long total_get_exp, a
 * time_zone string, season info and has_more, keyed by _0Cdb annotations.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyAddExpRecord;
import webcast.data.LiveJourneySeasonInfo;

public final class GetAnchorLiveJourneySeasonExpHistoryResponse {

   @_0Cdb("data")
   public Data data;

   public static final class Data {
      /**
       * The list and time_zone start empty, so a freshly constructed instance holds no null there,
       * while seasonInfo starts null.
       */
      @_0Cdb("list")
      public List<LiveJourneyAddExpRecord> list = new ArrayList<>();
      @_0Cdb("total_get_exp")
      public long totalGetExp;
      @_0Cdb("time_zone")
      public String timeZone = "";
      @_0Cdb("season_info")
      public LiveJourneySeasonInfo seasonInfo;
      @_0Cdb("has_more")
      public boolean hasMore;
   }
}
