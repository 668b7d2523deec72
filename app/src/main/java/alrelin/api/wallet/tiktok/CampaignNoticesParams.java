/*
 * Gson request body naming the campaign, an integer decoupling source code and a long room id,
 * each zero or empty by default.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CampaignNoticesParams {
  @SerializedName("campaign_id")
  public String campaignId = "";

  @SerializedName("decoupling_source")
  public int decouplingSource;

  @SerializedName("room_id")
  public long roomId;
}
