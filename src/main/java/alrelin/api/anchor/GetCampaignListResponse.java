package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetCampaignListResponse {
   @_0Cdb("data")
   public Data data;

   /**
    * campaignMap is keyed by Long and keeps insertion order. The activity list starts empty.
    */
   public static final class Data {
      @_0Cdb("campaign_map")
      public Map<Long, CampaignInfos> campaignMap = new LinkedHashMap<>();
      @_0Cdb("registration_activity_list")
      public List<RegistrationActivity> registrationActivityList = new ArrayList<>();
      @_0Cdb("total_count")
      public long totalCount;
      @_0Cdb("offset")
      public long offset;
      /**
       * hasMore is a long, not a boolean, so compare it with 0 rather than reading it as a flag.
       */
      @_0Cdb("has_more")
      public long hasMore;
      @_0Cdb("extra")
      public String extra = "";
   }
}
