package alrelin.api.anchor_tool;

import X._0Cdb;

public final class EffectUserFavouriteEffectsRequest {

  /**
   * aid is a long defaulting to zero, and every String field starts empty rather than null.
   */
  @_0Cdb("aid")
  public long aid;

  @_0Cdb("access_key")
  public String accessKey = "";

  @_0Cdb("sdk_version")
  public String sdkVersion = "";

  @_0Cdb("channel")
  public String channel = "";

  @_0Cdb("panel")
  public String panel = "";

  @_0Cdb("region")
  public String region = "";

  @_0Cdb("city_code")
  public String cityCode = "";

  @_0Cdb("platform_sdk_version")
  public String platformSdkVersion = "";

  @_0Cdb("grade_extra")
  public String gradeExtra = "";
}
