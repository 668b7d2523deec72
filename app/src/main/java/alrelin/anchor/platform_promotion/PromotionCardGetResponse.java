/*
 * Gson target for a single card lookup, returning the full card with an integer status, an
 * approval URL and a succeed flag inside data.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCardGetResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("card")
        public PromotionCardStruct card;

        @SerializedName("approval_url")
        public String approvalUrl = "";

        @SerializedName("status")
        public int status;

        @SerializedName("succeed")
        public boolean succeed;
    }
}
