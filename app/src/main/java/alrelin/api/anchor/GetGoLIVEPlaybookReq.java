/*
 * Gson request with nested effect parameters and a room id; the nested object is omitted while
 * null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGoLIVEPlaybookReq {
    @SerializedName("effect_params") public GetGoLIVEPlaybookEffectParams effectParams;
    @SerializedName("room_id") public long roomId;
}
