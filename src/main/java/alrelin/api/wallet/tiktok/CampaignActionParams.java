/*
 * Request body for one campaign action: a TaskAction, the campaign id and optional decoupling
 * parameters.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

public final class CampaignActionParams {
  @_0Cdb("action")
  public TaskAction action;

  @_0Cdb("campaign_id")
  public String campaignId = "";

  @_0Cdb("decoupling_campaign_action_params")
  public DecouplingCampaignActionParams decouplingCampaignActionParams;
}
