package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * Every String field here starts empty rather than null.
 */
public final class CategoryEffectsRequest {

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

  @_0Cdb("access_key")
  public String accessKey = "";

  /**
   * cursor, count and sortingPosition are primitive ints, so an unset value cannot be told apart
   * from an explicit zero.
   */
  @_0Cdb("cursor")
  public int cursor;

  @_0Cdb("count")
  public int count;

  @_0Cdb("sorting_position")
  public int sortingPosition;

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

  /*
  scene
  */
  @_0Cdb("scene")
  public String scene = "";
}
