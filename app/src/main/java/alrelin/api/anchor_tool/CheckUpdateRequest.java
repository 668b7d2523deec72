package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

/**
 * Every field starts as an empty string rather than null, accessKey included.
 */
public final class CheckUpdateRequest {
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
  /*
  byte bench extra
  */
  @SerializedName("byte_bench_extra")
  public String byteBenchExtra = "";
  @SerializedName("access_key")
  public String accessKey = "";
}
