/*
 * One share panel entry with an item id, cover url, title, subtitle and a long creation time;
 * string fields default to empty, so unset ones serialize as "".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SharePanelItems {

    @SerializedName("item_id")
    public String itemId = "";

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("title")
    public String title = "";

    @SerializedName("subtitle")
    public String subtitle = "";

    @SerializedName("create_time")
    public long createTime;
}
