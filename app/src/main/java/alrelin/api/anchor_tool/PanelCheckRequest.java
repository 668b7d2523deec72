package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

/**
 * This has the same fields as CheckUpdateRequest, minus byte_bench_extra.
 */
public final class PanelCheckRequest {
  /*
  panel need to check update
  */
  @SerializedName("panel")
  public String panel = "";
  /*
  the current version of panel
  */
  @SerializedName("version")
  public String version = "";
  @SerializedName("access_key")
  public String accessKey = "";
}
