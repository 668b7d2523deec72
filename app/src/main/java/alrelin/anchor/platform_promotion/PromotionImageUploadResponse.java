/*
 * Gson target for an image upload reply: data carries the stored uri or, as text, a failure
 * reason.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionImageUploadResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("fail_reason")
        public String failReason = "";

        @SerializedName("uri")
        public String uri = "";
    }
}
