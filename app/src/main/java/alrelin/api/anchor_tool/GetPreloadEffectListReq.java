/*
 * Asks which effects to preload in a room for an int scene. The request sends the effects already
 * known, each with a download flag, plus the last effect id.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetPreloadEffectListReq {
  
  @SerializedName("room_id")
  public long roomId;
  
  @SerializedName("scene")
  public int scene;
  
  @SerializedName("effect_info_list")
  public List<EffectInfo> effectInfoList = new ArrayList<>();
  
  @SerializedName("last_effect_id")
  public long lastEffectId;

  /**
   * download defaults to false in each entry unless the caller sets it.
   */
  public static final class EffectInfo {
    
    @SerializedName("effect_id")
    public long effectId;
    
    @SerializedName("download")
    public boolean download;
  }
}
