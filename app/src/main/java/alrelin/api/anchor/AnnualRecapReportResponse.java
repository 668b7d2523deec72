/*
 * Response wrapper whose nested data object holds one success flag; data stays null when the
 * response has no data key.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnnualRecapReportResponse { // 响应
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("is_success")
        public boolean isSuccess;
    }
}
