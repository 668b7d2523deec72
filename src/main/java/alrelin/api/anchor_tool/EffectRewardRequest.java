package alrelin.api.anchor_tool;

import X._0Cdb;

public final class EffectRewardRequest {

  /**
   * cursor and count are ints defaulting to zero, while the strings, including accessKey, start
   * empty.
   */
  @_0Cdb("access_key")
  public String accessKey = "";

  /*
  panel
  */
  @_0Cdb("panel")
  public String panel = "";

  /*
  cursor
  */
  @_0Cdb("cursor")
  public int cursor;

  /*
  count
  */
  @_0Cdb("count")
  public int count;

  /*
  grade_extra
  */
  @_0Cdb("grade_extra")
  public String gradeExtra = "";

  /*
  platform sdk version
  */
  @_0Cdb("platform_sdk_version")
  public String platformSdkVersion = "";
}
