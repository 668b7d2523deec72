/*
 * Reports the use of a list of effect ids in a panel, together with an expiration time and an int
 * type.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class EffectUserUseRequest {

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

  @SerializedName("aid")
  public long aid;

  /**
   * A long that stays 0 unless set; this class fixes no unit for it.
   */
  @SerializedName("expiration_time")
  public long expirationTime;

  /**
   * Starts as an empty list rather than null.
   */
  @SerializedName("effect_ids")
  public List<String> effectIds = new ArrayList<>();

  @SerializedName("type")
  public int type;
}
