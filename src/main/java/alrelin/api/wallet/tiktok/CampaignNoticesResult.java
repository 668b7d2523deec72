package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class CampaignNoticesResult {
  @_0Cdb("data")
  public CampaignNoticesData data;

  /**
   * notices starts empty. continuePolling and isInCampaign read as false, and refreshInterval as
   * 0, when unset.
   */
  public static final class CampaignNoticesData {
    @_0Cdb("continue_polling")
    public boolean continuePolling;

    @_0Cdb("is_in_campaign")
    public boolean isInCampaign;

    @_0Cdb("notices")
    public List<CampaignNotice> notices = new ArrayList<>();

    @_0Cdb("refresh_interval")
    public long refreshInterval;
  }
}
