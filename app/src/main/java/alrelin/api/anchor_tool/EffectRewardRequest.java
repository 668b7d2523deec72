/*
 * Requests a page of reward effects for one panel. Its int cursor has the same type as the int
 * next_cursor returned in EffectRewardResponse, and strings default to empty.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class EffectRewardRequest {

  @SerializedName("access_key")
  public String accessKey = "";

  /*
  panel
  */
  @SerializedName("panel")
  public String panel = "";

  /*
  cursor
  */
  @SerializedName("cursor")
  public int cursor;

  /*
  count
  */
  @SerializedName("count")
  public int count;

  /*
  grade_extra
  */
  @SerializedName("grade_extra")
  public String gradeExtra = "";

  /*
  platform sdk version
  */
  @SerializedName("platform_sdk_version")
  public String platformSdkVersion = "";
}
