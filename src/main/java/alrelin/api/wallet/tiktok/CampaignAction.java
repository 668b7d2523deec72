/*
 * Pairs a campaign id with a list of TaskAction entries, both empty by default.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class CampaignAction {
  @_0Cdb("campaign_id")
  public String campaignId = "";

  @_0Cdb("task_action")
  public List<TaskAction> taskAction = new ArrayList<>();
}
