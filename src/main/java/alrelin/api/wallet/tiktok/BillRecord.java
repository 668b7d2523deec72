package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Amounts are kept as strings that start empty. Status, tradeTime and version read as 0 when
 * unset.
 */
public final class BillRecord {
  @_0Cdb("amount")
  public String amount = "";

  @_0Cdb("amount_prefix")
  public String amountPrefix = "";

  @_0Cdb("bill_id")
  public String billId = "";

  @_0Cdb("left_amount")
  public String leftAmount = "";

  @_0Cdb("status")
  public long status;

  @_0Cdb("trade_time")
  public long tradeTime;

  @_0Cdb("title")
  public String title = "";

  @_0Cdb("version")
  public int version;
}
