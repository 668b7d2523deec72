/*
 * Gson target for the card create-or-update reply: data reports success, the card id and, as text,
 * a failure reason.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCardUpsertResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("fail_reason")
        public String failReason = "";

        @SerializedName("id")
        public String id = "";

        @SerializedName("succeed")
        public boolean succeed;
    }
}
