package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

/**
 * data starts null, so null-check it before reading approvalUrl or succeed.
 */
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
