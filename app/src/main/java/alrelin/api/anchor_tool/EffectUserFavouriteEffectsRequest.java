/*
 * Requests the user's favourite effects for a panel. The user is identified by aid, channel,
 * region and city code, and SDK version and grade extras go along with them.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class EffectUserFavouriteEffectsRequest {

  /**
   * A long that is sent as 0 when unset; every string field in this class defaults to empty
   * instead of null.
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

  @SerializedName("city_code")
  public String cityCode = "";

  @SerializedName("platform_sdk_version")
  public String platformSdkVersion = "";

  @SerializedName("grade_extra")
  public String gradeExtra = "";
}
