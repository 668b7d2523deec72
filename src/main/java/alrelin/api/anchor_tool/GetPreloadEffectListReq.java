package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetPreloadEffectListReq {
  
  @_0Cdb("room_id")
  public long roomId;
  
  @_0Cdb("scene")
  public int scene;
  
  /**
   * effectInfoList starts empty, and each EffectInfo pairs a long effect id with a download flag
   * defaulting to false.
   */
  @_0Cdb("effect_info_list")
  public List<EffectInfo> effectInfoList = new ArrayList<>();
  
  @_0Cdb("last_effect_id")
  public long lastEffectId;

  public static final class EffectInfo {
    
    @_0Cdb("effect_id")
    public long effectId;
    
    @_0Cdb("download")
    public boolean download;
  }
}
