/*
 * Gson-mapped response whose nested data holds a success flag and a card id string.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionUserTestCardGetResponse {
    /**
     * Null when no data key is present in the response.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("succeed")
        public boolean succeed;
        @SerializedName("card_id")
        public String cardId = "";
    }
}
