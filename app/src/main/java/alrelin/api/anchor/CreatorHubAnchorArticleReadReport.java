/*
 * Identifies the article whose reading is being reported.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CreatorHubAnchorArticleReadReport {
    @SerializedName("article_id")
    public String articleId = "";
}
