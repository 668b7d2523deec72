package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Start and end times are longs that read as 0 when unset.
 */
public final class CampaignMetaData {
  @_0Cdb("campaign_id")
  public String campaignId = "";

  @_0Cdb("campaign_status")
  public int campaignStatus;

  @_0Cdb("campaign_unix_end_time")
  public long campaignUnixEndTime;

  @_0Cdb("campaign_unix_start_time")
  public long campaignUnixStartTime;
}
