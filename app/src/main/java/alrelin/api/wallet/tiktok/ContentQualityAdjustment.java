/*
 * Gson model of a content-quality deduction: amount, currency and deducted percentage as strings,
 * a description with its list of links, a schema, and weekly recap text, schema and tip alongside
 * a showWeeklyRecapTip flag. Strings default to empty and the link list to an empty list, so a
 * missing key never needs a null check, though an explicit JSON null would still overwrite the
 * default.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ContentQualityAdjustment {
  @SerializedName("amount")
  public String amount = "";

  @SerializedName("currency")
  public String currency = "";

  @SerializedName("description")
  public String description = "";

  @SerializedName("description_links")
  public List<String> descriptionLinks = new ArrayList<>();

  @SerializedName("percentage_deducted")
  public String percentageDeducted = "";

  @SerializedName("schema")
  public String schema = "";

  @SerializedName("show_weekly_recap_tip")
  public boolean showWeeklyRecapTip;

  @SerializedName("weekly_recap_description")
  public String weeklyRecapDescription = "";

  @SerializedName("weekly_recap_schema")
  public String weeklyRecapSchema = "";

  @SerializedName("weekly_recap_tip")
  public String weeklyRecapTip = "";
}
