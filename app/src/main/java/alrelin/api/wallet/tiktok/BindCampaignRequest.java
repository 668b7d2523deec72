/*
 * Gson request body pairing a campaign id with a referral code, both empty by default.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class BindCampaignRequest {
  @SerializedName("campaign_id")
  public String campaignId = "";

  @SerializedName("referral_code")
  public String referralCode = "";
}
