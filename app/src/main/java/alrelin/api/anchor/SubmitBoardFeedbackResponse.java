/*
 * Response wrapper whose data class declares no fields, so nothing from the body is kept.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SubmitBoardFeedbackResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
