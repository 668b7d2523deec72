/*
 * Highlight video query: topic id, date and user language as strings, plus integer numbers of
 * creators and viewers.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class VerticalHighlightVideoRequest {

    @SerializedName("topic_id")
    public String topicId = "";

    @SerializedName("date")
    public String date = "";

    /**
     * Sent as integers here, while the response returns the same keys as strings.
     */
    @SerializedName("creators_num")
    public int creatorsNum;

    @SerializedName("viewers_num")
    public int viewersNum;

    @SerializedName("user_language")
    public String userLanguage = "";
}
