/*
 * Gson target for the creative create-or-update reply, giving the resulting id and a succeed flag.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionCreativeUpsertResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("id")
        public String id = "";

        @SerializedName("succeed")
        public boolean succeed;
    }
}
