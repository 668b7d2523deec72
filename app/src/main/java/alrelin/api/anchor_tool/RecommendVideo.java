/*
 * One recommended video entry: its url, cover image url and title, each defaulting to an empty
 * string.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class RecommendVideo {
    @SerializedName("url")
    public String url = "";
    @SerializedName("cover_url")
    public String coverUrl = "";
    @SerializedName("title")
    public String title = "";
}
