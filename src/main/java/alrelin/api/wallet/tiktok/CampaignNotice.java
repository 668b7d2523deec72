package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * extra is a LinkedHashMap, so its entries keep insertion order.
 */
public final class CampaignNotice {
  @_0Cdb("extra")
  public Map<String, String> extra = new LinkedHashMap<>();

  @_0Cdb("schema_text")
  public String schemaText = "";

  @_0Cdb("schema_url")
  public String schemaUrl = "";

  @_0Cdb("title")
  public String title = "";
}
