/*
 * Gson model of one video entry: a URL and a string fragment id, both empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class HighlightCollectionVideo {
    @SerializedName("url") public String url = "";
    @SerializedName("fragment_id") public String fragmentId = "";
}
