/*
 * Summary totals for a live session: view, diamond, like and stream counts, two flags, and title
 * and description strings.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SummaryModule {

    @SerializedName("view_count")
    public long viewCount;

    @SerializedName("diamond_count")
    public long diamondCount;

    @SerializedName("like_count")
    public long likeCount;

    @SerializedName("stream_count")
    public long streamCount;

    @SerializedName("category_king")
    public boolean categoryKing;

    @SerializedName("visible_diamond")
    public boolean visibleDiamond;

    /**
     * Both strings default to empty, so a missing key yields "" rather than null.
     */
    @SerializedName("title_starling")
    public String titleStarling = "";

    @SerializedName("description_starling")
    public String descriptionStarling = "";
}
