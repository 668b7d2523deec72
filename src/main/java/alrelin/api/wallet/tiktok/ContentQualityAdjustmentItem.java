package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Holds only a title, which starts as an empty string.
 */
public final class ContentQualityAdjustmentItem {
  @_0Cdb("title")
  public String title = "";
}
