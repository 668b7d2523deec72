/*
 * Paging request for operation records of one business object, selected by biz_id and an integer
 * biz_type.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

public final class PromotionOperationListRequest {
    @SerializedName("biz_id")
    public String bizId = "";

    @SerializedName("biz_type")
    public int bizType;

    @SerializedName("page")
    public int page;

    @SerializedName("size")
    public int size;
}
