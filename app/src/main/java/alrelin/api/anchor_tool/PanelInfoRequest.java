/*
 * Request body for panel info. It carries the same fields as the category effects request, minus
 * scene, and adds the boolean has_category_effects.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class PanelInfoRequest {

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

  @SerializedName("access_key")
  public String accessKey = "";

  /**
   * A primitive, so it is always sent, and it is sent as false unless the caller sets it.
   */
  @SerializedName("has_category_effects")
  public boolean hasCategoryEffects;

  /**
   * cursor, count and sorting_position likewise go out as 0 when left unset.
   */
  @SerializedName("cursor")
  public int cursor;

  @SerializedName("count")
  public int count;

  @SerializedName("sorting_position")
  public int sortingPosition;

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
}
