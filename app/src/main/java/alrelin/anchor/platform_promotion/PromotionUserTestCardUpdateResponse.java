/*
 * Gson-mapped response whose only content is a success flag inside the nested data object.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionUserTestCardUpdateResponse {
    /**
     * Null if the data key is absent, so succeed cannot be read without a check.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("succeed")
        public boolean succeed;
    }
}
