/*
 * Gson request body for campaign details: a campaign id, a homescreen flag and an integer page
 * source code, defaulting to empty, false and zero.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CampaignDetailsV2RequestParams {
  @SerializedName("campaign_id")
  public String campaignId = "";

  @SerializedName("is_from_homescreen")
  public boolean isFromHomescreen;

  @SerializedName("page_source")
  public int pageSource;
}
