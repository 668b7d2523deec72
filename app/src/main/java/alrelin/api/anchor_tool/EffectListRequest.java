/*
 * Request body for one panel's effect list, with channel, test status and extra parameters.
 * Strings default to empty, so unset keys still go out as empty values.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class EffectListRequest {

  @SerializedName("access_key")
  public String accessKey = "";

  /*
  panel
  */
  @SerializedName("panel")
  public String panel = "";

  /*
  app_channel
  */
  @SerializedName("app_channel")
  public String appChannel = "";

  /*
  test_status
  */
  @SerializedName("test_status")
  public String testStatus = "";

  /*
  extra_param
  */
  @SerializedName("extra_param")
  public String extraParam = "";
}
