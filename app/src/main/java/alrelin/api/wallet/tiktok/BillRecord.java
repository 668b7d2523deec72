/*
 * Gson model of one bill entry; amounts stay strings as received, status and trade_time are longs,
 * and each string field defaults to empty, so a missing key leaves an empty string rather than
 * null.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class BillRecord {
  @SerializedName("amount")
  public String amount = "";

  @SerializedName("amount_prefix")
  public String amountPrefix = "";

  @SerializedName("bill_id")
  public String billId = "";

  @SerializedName("left_amount")
  public String leftAmount = "";

  @SerializedName("status")
  public long status;

  @SerializedName("trade_time")
  public long tradeTime;

  @SerializedName("title")
  public String title = "";

  @SerializedName("version")
  public int version;
}
