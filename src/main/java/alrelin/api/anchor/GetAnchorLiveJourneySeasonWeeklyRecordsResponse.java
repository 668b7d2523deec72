/*
 * Response wrapper listing LiveJourneySeasonWeeklyRecord entries with a time_zone string and
 * LiveJourneySeasonInfo, each keyed by a _0Cdb annotation.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneySeasonInfo;
import webcast.data.LiveJourneySeasonWeeklyRecord;

public final class GetAnchorLiveJourneySeasonWeeklyRecordsResponse {

   @_0Cdb("data")
   public Data data;

   public static final class Data {
      @_0Cdb("list")
      public List<LiveJourneySeasonWeeklyRecord> list = new ArrayList<>();
      @_0Cdb("time_zone")
      public String timeZone = "";
      /**
       * Has no initializer, unlike list and time_zone, so it starts null.
       */
      @_0Cdb("season_info")
      public LiveJourneySeasonInfo seasonInfo;
   }
}
