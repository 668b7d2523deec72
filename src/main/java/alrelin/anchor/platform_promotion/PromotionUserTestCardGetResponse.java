package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

/**
 * data starts null, but cardId inside Data starts empty rather than null.
 */
public final class PromotionUserTestCardGetResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("succeed")
        public boolean succeed;
        @SerializedName("card_id")
        public String cardId = "";
    }
}
