/*
 * Feedback request for a generated title in a room, keyed by result_key.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class SubmitLLMTitleFeedbackReq {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("result_key")
    public String resultKey = "";
    /**
     * like is sent as an int, not a boolean.
     */
    @SerializedName("like")
    public int like;
}
