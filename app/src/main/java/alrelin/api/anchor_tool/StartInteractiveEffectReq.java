/*
 * Request body that starts an effect in a room. The room and effect ids are 64-bit longs, and the
 * trigger strategy is a free string.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class StartInteractiveEffectReq {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("effect_id")
    public long effectId;
    @SerializedName("trigger_strategy")
    public String triggerStrategy = "";
}
