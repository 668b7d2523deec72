package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

/**
 * All four strings start empty, so an unset field reads as an empty string rather than null.
 */
public final class CategoryCheckRequest {
  /*
  panel need to check category
  */
  @SerializedName("panel")
  public String panel = "";
  /*
  the current version of panel
  */
  @SerializedName("version")
  public String version = "";
  /*
  need to check category
  */
  @SerializedName("category")
  public String category = "";
  @SerializedName("access_key")
  public String accessKey = "";
}
