/*
 * Gson model of two string fields named deprecated1 and deprecated2, each empty by default.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class CouponDetailData {
  @SerializedName("deprecated1")
  public String deprecated1 = "";

  @SerializedName("deprecated2")
  public String deprecated2 = "";
}
