/*
 * Gson target for one page of creative summaries with the page, size and total count; data is null
 * when the reply has no data key.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionCreativeListResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("creative_list")
        public List<PromotionCreativeShowInfo> creativeList = new ArrayList<>();

        @SerializedName("page")
        public int page;

        @SerializedName("size")
        public int size;

        @SerializedName("total")
        public long total;
    }
}
