/*
 * Request carrying the feedback text under "content", which is empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SubmitBoardFeedbackReq {

    @SerializedName("content")
    public String content = "";
}
