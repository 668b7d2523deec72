/*
 * Filter and paging parameters for listing promotion cards, serialized by Gson. Unset strings go
 * out as empty text, unset numbers as zero, and idList as an empty array.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 根据条件（页码，页面大小等）获取推荐卡片列表
public final class PromotionCardListRequest {
    /**
     * Wrapped in an object so it can be left null, which default Gson output omits, instead of
     * always sending true or false as a bare boolean would.
     */
    @SerializedName("effective")
    public Effective effective;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("id_list")
    public List<String> idList = new ArrayList<>();

    @SerializedName("name")
    public String name = "";

    @SerializedName("page")
    public int page;

    @SerializedName("size")
    public int size;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("status")
    public int status;

    @SerializedName("creator_email")
    public String creatorEmail = "";

    public static final class Effective {
        @SerializedName("val")
        public boolean val;
    }
}
