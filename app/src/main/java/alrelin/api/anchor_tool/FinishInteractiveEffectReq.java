/*
 * Marks an interactive effect in a room as finished, identified by room id, effect id and a unique
 * key string.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class FinishInteractiveEffectReq {

  @SerializedName("room_id")
  public long roomId;

  @SerializedName("effect_id")
  public long effectId;

  @SerializedName("unique_key")
  public String uniqueKey = "";
}
