/*
 * Per-article state: the article id, whether it was read and whether its quiz was finished.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CreatorHubAnchorArticleDetail {
    @SerializedName("article_id")
    public String articleId = "";

    @SerializedName("is_read")
    public boolean isRead;

    @SerializedName("quiz_finished")
    public boolean quizFinished;
}
