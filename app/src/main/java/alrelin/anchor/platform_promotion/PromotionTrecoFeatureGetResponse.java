/*
 * Gson-mapped response wrapping a success flag and a list of PromotionTrecoFeature entries in a
 * nested data object.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionTrecoFeatureGetResponse {
    /**
     * Left null when the response has no data key, so callers must check it before reading succeed
     * or features.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("succeed")
        public boolean succeed;
        @SerializedName("features")
        public List<PromotionTrecoFeature> features = new ArrayList<>();
    }
}
