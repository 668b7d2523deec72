/*
 * Gson target for a creative lookup; data holds the full creative record plus a succeed flag, and
 * stays null if absent.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCreativeGetResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("creative")
        public PromotionCreativeStruct creative;

        @SerializedName("succeed")
        public boolean succeed;
    }
}
