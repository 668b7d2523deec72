/*
 * Request body for fetching one category's effects in a panel, paged by cursor and count. Every
 * string field starts as an empty string, so a freshly built request sends empty values rather
 * than dropping the keys, since Gson skips only null fields by default.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class CategoryEffectsRequest {

  @SerializedName("panel")
  public String panel = "";

  @SerializedName("category")
  public String category = "";

  /*
  the current version of panel
  */
  @SerializedName("version")
  public String version = "";

  /*
  test_status
  */
  @SerializedName("test_status")
  public String testStatus = "";

  /*
  source_category
  */
  @SerializedName("source_category")
  public String sourceCategory = "";

  /*
  extra
  */
  @SerializedName("extra")
  public String extra = "";

  /*
  version_code
  */
  @SerializedName("version_code")
  public String versionCode = "";

  @SerializedName("access_key")
  public String accessKey = "";

  /**
   * The int fields cursor, count and sorting_position are primitives, so they are always sent, as
   * 0 when the caller leaves them unset.
   */
  @SerializedName("cursor")
  public int cursor;

  @SerializedName("count")
  public int count;

  @SerializedName("sorting_position")
  public int sortingPosition;

  /*
  grade_extra
  */
  @SerializedName("grade_extra")
  public String gradeExtra = "";

  /*
  platform_sdk_version
  */
  @SerializedName("platform_sdk_version")
  public String platformSdkVersion = "";

  /*
  scene
  */
  @SerializedName("scene")
  public String scene = "";
}
