package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Both fields start as empty strings rather than null.
 */
public final class BindCampaignRequest {
  @_0Cdb("campaign_id")
  public String campaignId = "";

  @_0Cdb("referral_code")
  public String referralCode = "";
}
