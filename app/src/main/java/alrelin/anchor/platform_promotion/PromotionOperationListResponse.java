/*
 * Gson target for one page of operation records; records starts empty, so a reply without that key
 * yields an empty list, while data itself is null if absent.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionOperationListResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("page")
        public int page;

        @SerializedName("records")
        public List<PromotionOperationRecord> records = new ArrayList<>();

        @SerializedName("size")
        public int size;

        @SerializedName("total")
        public long total;
    }
}
