package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SubmitBoardFeedbackReq {

    /**
     * Free-text content; starts empty rather than null.
     */
    @SerializedName("content")
    public String content = "";
}
