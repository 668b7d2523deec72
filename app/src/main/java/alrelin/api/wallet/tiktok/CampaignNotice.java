/*
 * Gson model of one notice: a title, schema text and URL, plus a free-form string map. Each field
 * starts empty rather than null when its key is missing.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CampaignNotice {
  @SerializedName("extra")
  public Map<String, String> extra = new LinkedHashMap<>();

  @SerializedName("schema_text")
  public String schemaText = "";

  @SerializedName("schema_url")
  public String schemaUrl = "";

  @SerializedName("title")
  public String title = "";
}
