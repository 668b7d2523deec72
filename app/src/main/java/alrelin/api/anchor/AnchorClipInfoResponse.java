/*
 * Gson-mapped response carrying one show-template flag in data.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorClipInfoResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("show_template")
        public boolean showTemplate;
    }
}
