/*
 * Filter and paging fields for listing creatives, serialized to JSON by Gson.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 获取素材列表，可以根据id_list等进行筛选
public final class PromotionCreativeListRequest {
    @SerializedName("id_list")
    public List<String> idList = new ArrayList<>();

    @SerializedName("name")
    public String name = "";

    @SerializedName("page")
    public int page;

    @SerializedName("size")
    public int size;

    // 素材类型
    @SerializedName("type")
    public Type type;

    /**
     * Boxes the type code in an object so a null type is left out of default Gson output, unlike
     * an int that always sends a value.
     */
    public static final class Type {
        @SerializedName("val")
        public int val;
    }
}
