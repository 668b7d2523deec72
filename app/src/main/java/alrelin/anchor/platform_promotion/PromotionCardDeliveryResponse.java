/*
 * Gson target for the card delivery reply: the nested data object carries a succeed flag and an
 * approval URL.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCardDeliveryResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("approval_url")
        public String approvalUrl = "";

        @SerializedName("succeed")
        public boolean succeed;
    }
}
