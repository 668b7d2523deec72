/*
 * Gson model holding one title string, empty by default.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class ContentQualityAdjustmentItem {
  @SerializedName("title")
  public String title = "";
}
