/*
 * Gson request carrying only a room id, sent as 0 when unset.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetNewAnchorGuideFeedbackConfigRequest {
    @SerializedName("room_id") public long roomId;
}
