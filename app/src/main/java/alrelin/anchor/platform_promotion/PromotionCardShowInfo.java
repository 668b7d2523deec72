/*
 * Summary row for one promotion card in list results, with Gson mapping each JSON key to a field;
 * keys absent from the reply keep the field defaults, which are empty strings for text and zero or
 * false otherwise.
 */
package alrelin.anchor.platform_promotion;

import com.google.gson.annotations.SerializedName;

// 推荐卡片列表信息
public final class PromotionCardShowInfo {
    @SerializedName("effective")
    public boolean effective;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("id")
    public String id = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("priority")
    public int priority;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("status")
    public int status;

    @SerializedName("style")
    public int style;

    @SerializedName("type")
    public int type;

    @SerializedName("weight")
    public int weight;

    @SerializedName("creator_email")
    public String creatorEmail = "";
}
