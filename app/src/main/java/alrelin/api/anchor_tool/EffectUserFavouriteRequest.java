/*
 * Sends a favourites change for a list of effect ids in one panel. The int type selects the kind
 * of change, and its values are not defined in this class.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class EffectUserFavouriteRequest {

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
   * Starts empty, so a request built without ids sends an empty list.
   */
  @SerializedName("effect_ids")
  public List<String> effectIds = new ArrayList<>();

  @SerializedName("type")
  public int type;
}
