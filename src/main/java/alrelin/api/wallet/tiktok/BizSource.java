/*
 * Describes a reward's source with display text, a link, a source label and an optional RewardTag
 * that is null by default.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

public final class BizSource {
  @_0Cdb("display_text")
  public String displayText = "";

  @_0Cdb("link")
  public String link = "";

  @_0Cdb("reward_from")
  public String rewardFrom = "";

  @_0Cdb("reward_tag")
  public RewardTag rewardTag;
}
