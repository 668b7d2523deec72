/*
 * Requests the effects the user has used in a panel. It has the same fields as the
 * favourite-effects request except city code.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class EffectUserUsedEffectsRequest {

  /**
   * Sent as 0 when unset, while the string fields below default to empty.
   */
  @SerializedName("aid")
  public long aid;

  @SerializedName("access_key")
  public String accessKey = "";

  @SerializedName("sdk_version")
  public String sdkVersion = "";

  @SerializedName("channel")
  public String channel = "";

  @SerializedName("panel")
  public String panel = "";

  @SerializedName("region")
  public String region = "";

  @SerializedName("platform_sdk_version")
  public String platformSdkVersion = "";

  @SerializedName("grade_extra")
  public String gradeExtra = "";
}
