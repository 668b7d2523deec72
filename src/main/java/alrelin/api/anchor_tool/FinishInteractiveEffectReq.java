package alrelin.api.anchor_tool;

import X._0Cdb;

public final class FinishInteractiveEffectReq {

  @_0Cdb("room_id")
  public long roomId;

  /**
   * roomId and effectId are longs defaulting to zero, and uniqueKey starts empty.
   */
  @_0Cdb("effect_id")
  public long effectId;

  @_0Cdb("unique_key")
  public String uniqueKey = "";
}
