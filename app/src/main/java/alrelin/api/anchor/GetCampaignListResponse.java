/*
 * Gson response wrapper whose data carries campaigns keyed by long id, a registration activity
 * list, and total_count, offset and extra.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetCampaignListResponse {
   @SerializedName("data")
   public Data data;

   public static final class Data {
      /**
       * Gson turns the JSON object's string keys into Long keys, so a non-numeric key fails
       * parsing; the empty default applies only when campaign_map is absent.
       */
      @SerializedName("campaign_map")
      public Map<Long, CampaignInfos> campaignMap = new LinkedHashMap<>();
      @SerializedName("registration_activity_list")
      public List<RegistrationActivity> registrationActivityList = new ArrayList<>();
      @SerializedName("total_count")
      public long totalCount;
      @SerializedName("offset")
      public long offset;
      /**
       * Read as a long, so a JSON true or false here fails to parse.
       */
      @SerializedName("has_more")
      public long hasMore;
      @SerializedName("extra")
      public String extra = "";
   }
}
