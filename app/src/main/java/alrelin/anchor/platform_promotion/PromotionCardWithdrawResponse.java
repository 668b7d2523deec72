/*
 * Gson target for the withdraw reply, reduced to a single succeed flag inside data.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCardWithdrawResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("succeed")
        public boolean succeed;
    }
}
