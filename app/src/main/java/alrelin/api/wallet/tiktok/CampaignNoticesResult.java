/*
 * Gson response wrapper whose data field stays null if its key is absent. The nested data carries
 * polling and in-campaign flags, a list of CampaignNotice entries that starts empty, and a refresh
 * interval held as a long.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CampaignNoticesResult {
  @SerializedName("data")
  public CampaignNoticesData data;

  public static final class CampaignNoticesData {
    @SerializedName("continue_polling")
    public boolean continuePolling;

    @SerializedName("is_in_campaign")
    public boolean isInCampaign;

    @SerializedName("notices")
    public List<CampaignNotice> notices = new ArrayList<>();

    @SerializedName("refresh_interval")
    public long refreshInterval;
  }
}
