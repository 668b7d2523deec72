package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Both fields start as empty strings rather than null.
 */
public final class CouponDetailData {
  @_0Cdb("deprecated1")
  public String deprecated1 = "";

  @_0Cdb("deprecated2")
  public String deprecated2 = "";
}
