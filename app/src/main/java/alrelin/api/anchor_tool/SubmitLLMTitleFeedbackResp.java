/*
 * Response wrapper with an empty data type, so a caller can only check whether data is non-null.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class SubmitLLMTitleFeedbackResp {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
    }
}
