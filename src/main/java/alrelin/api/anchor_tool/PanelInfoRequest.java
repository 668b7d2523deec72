package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * This shares most fields with CategoryEffectsRequest, but adds has_category_effects and has no
 * scene.
 */
public final class PanelInfoRequest {

  @_0Cdb("panel")
  public String panel = "";

  @_0Cdb("category")
  public String category = "";

  /*
  the current version of panel
  */
  @_0Cdb("version")
  public String version = "";

  /*
  test_status
  */
  @_0Cdb("test_status")
  public String testStatus = "";

  @_0Cdb("access_key")
  public String accessKey = "";

  @_0Cdb("has_category_effects")
  public boolean hasCategoryEffects;

  /**
   * cursor, count and sortingPosition are ints defaulting to zero, and hasCategoryEffects defaults
   * to false.
   */
  @_0Cdb("cursor")
  public int cursor;

  @_0Cdb("count")
  public int count;

  @_0Cdb("sorting_position")
  public int sortingPosition;

  /*
  source_category
  */
  @_0Cdb("source_category")
  public String sourceCategory = "";

  /*
  extra
  */
  @_0Cdb("extra")
  public String extra = "";

  /*
  version_code
  */
  @_0Cdb("version_code")
  public String versionCode = "";

  /*
  grade_extra
  */
  @_0Cdb("grade_extra")
  public String gradeExtra = "";

  /*
  platform_sdk_version
  */
  @_0Cdb("platform_sdk_version")
  public String platformSdkVersion = "";
}
