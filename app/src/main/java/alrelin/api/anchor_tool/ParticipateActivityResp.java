/*
 * Response wrapper whose data reports is_success and a failed_reason string. data stays null when
 * the payload has no data key.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class ParticipateActivityResp {
    @SerializedName("data")
    public ParticipateActivityData data;

    public static final class ParticipateActivityData {
        @SerializedName("is_success")
        public boolean isSuccess;
        @SerializedName("failed_reason")
        public String failedReason = "";
    }
}
