/*
 * Gson target for one page of card summaries, with the page, size and total count echoed back.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromotionCardListResponse {
    /**
     * Null when the reply lacks a data key, since the field has no initializer.
     */
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("card_list")
        public List<PromotionCardShowInfo> cardList = new ArrayList<>();

        @SerializedName("page")
        public int page;

        @SerializedName("size")
        public int size;

        @SerializedName("total")
        public long total;
    }
}
