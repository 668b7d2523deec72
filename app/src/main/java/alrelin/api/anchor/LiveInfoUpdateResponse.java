/*
 * Gson model whose data object reports two frequency-control flags. data stays null when the JSON
 * has no data key, so check it before reading either flag.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInfoUpdateResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("duration_frequency_control")
        public boolean durationFrequencyControl;
        @SerializedName("times_frequency_control")
        public boolean timesFrequencyControl;
    }
}
