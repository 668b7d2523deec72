/*
 * Gson model of a campaign's id, integer status, and start and end times as longs;
 * CampaignDetailsV2Result.Data and CampaignInfoResult.TaskItem both reuse it.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CampaignMetaData {
  @SerializedName("campaign_id")
  public String campaignId = "";

  @SerializedName("campaign_status")
  public int campaignStatus;

  @SerializedName("campaign_unix_end_time")
  public long campaignUnixEndTime;

  @SerializedName("campaign_unix_start_time")
  public long campaignUnixStartTime;
}
