package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Unset, the fields hold an empty campaignId, false and 0.
 */
public final class CampaignDetailsV2RequestParams {
  @_0Cdb("campaign_id")
  public String campaignId = "";

  @_0Cdb("is_from_homescreen")
  public boolean isFromHomescreen;

  @_0Cdb("page_source")
  public int pageSource;
}
