package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * roomId is a long and decouplingSource is an int. Both read as 0 when unset.
 */
public final class CampaignNoticesParams {
  @_0Cdb("campaign_id")
  public String campaignId = "";

  @_0Cdb("decoupling_source")
  public int decouplingSource;

  @_0Cdb("room_id")
  public long roomId;
}
