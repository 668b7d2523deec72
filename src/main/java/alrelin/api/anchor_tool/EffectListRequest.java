package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * All five fields are strings that start empty, so unset ones are empty rather than null.
 */
public final class EffectListRequest {

  @_0Cdb("access_key")
  public String accessKey = "";

  /*
  panel
  */
  @_0Cdb("panel")
  public String panel = "";

  /*
  app_channel
  */
  @_0Cdb("app_channel")
  public String appChannel = "";

  /*
  test_status
  */
  @_0Cdb("test_status")
  public String testStatus = "";

  /*
  extra_param
  */
  @_0Cdb("extra_param")
  public String extraParam = "";
}
