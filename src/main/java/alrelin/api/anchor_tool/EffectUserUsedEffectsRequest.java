package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * This has the same fields as EffectUserFavouriteEffectsRequest, except that it has no city_code.
 */
public final class EffectUserUsedEffectsRequest {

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

  @_0Cdb("platform_sdk_version")
  public String platformSdkVersion = "";

  @_0Cdb("grade_extra")
  public String gradeExtra = "";
}
