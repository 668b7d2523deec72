/*
 * Gson-mapped upload result whose nested data carries the returned vid and a failure reason
 * string, both empty by default.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionVideoUploadResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("vid")
        public String vid = "";
        @SerializedName("fail_reason")
        public String failReason = "";
    }
}
