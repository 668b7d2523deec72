/*
 * Identifies the article whose quiz completion is being reported.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CreatorHubAnchorQuizFinishReport {
    @SerializedName("article_id")
    public String articleId = "";
}
