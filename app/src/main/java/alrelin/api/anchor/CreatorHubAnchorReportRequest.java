/*
 * Carries a read report and a quiz report side by side; either can stay null, and Gson by default
 * leaves null fields out of the JSON.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CreatorHubAnchorReportRequest { // 记录推文答题详情请求
    @SerializedName("article_read_info")
    public CreatorHubAnchorArticleReadReport articleReadInfo;

    @SerializedName("quiz_finish_info")
    public CreatorHubAnchorQuizFinishReport quizFinishInfo;
}
