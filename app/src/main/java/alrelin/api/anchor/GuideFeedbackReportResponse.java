/*
 * Gson response whose data carries a success flag; a missing data key leaves data null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GuideFeedbackReportResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("success") public boolean success;
    }
}
