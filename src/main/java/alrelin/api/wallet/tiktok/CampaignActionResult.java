/*
 * Response to a campaign action; data, if present, holds a TaskResult and a
 * DecouplingCampaignActionResult, and either may be null.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

public final class CampaignActionResult {
  @_0Cdb("data")
  public CampaignActionData data;

  public static final class CampaignActionData {
    @_0Cdb("decoupling_campaign_action_result")
    public DecouplingCampaignActionResult decouplingCampaignActionResult;

    @_0Cdb("result")
    public TaskResult result;
  }
}
