/*
 * Sends two interest-point analytics events through EventTracker43.trackEventAll, each from a
 * fresh ParamsBuilder whose params map is passed on once filled. The show report tags a homepage
 * hot-words exposure. The click report copies trending-word and interest-point fields, using null
 * for every field whose source object is null. Both methods are static, so INSTANCE is not needed
 * to call them.
 */
package app.ui;

public final class InterestPointStats {

    public static final InterestPointStats INSTANCE = new InterestPointStats();

    public static void reportShow(String word) {
        String word2;
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("position", "homepage_hot");
        // putInt takes the value first and the key second.
        params.putInt(1, "is_interest_point_query");
        // A null word is sent as an empty keyword.
        word2 = word == null ? "" : word;
        params.putSanitized("search_keyword", word2);
        EventTracker43.trackEventAll("feed_search_words_show", params.params);
    }

    public static void reportClick(TrendingWordsCommonParams info, InterestState itemInfo,
                                   String eventType) {
        String content;
        ParamsBuilder params = new ParamsBuilder();
        content = info == null ? null : info.wordsContent;
        params.putSanitized("words_content", content);
        content = info == null ? null : info.searchPosition;
        params.putSanitized("search_position", content);
        content = info == null ? null : info.groupId;
        params.putSanitized("group_id", content);
        content = info == null ? null : info.lastFromGroupId;
        params.putSanitized("last_from_group_id", content);
        content = info == null ? null : info.lastFeedGroupId;
        params.putSanitized("last_feed_group_id", content);
        String latestGroupId = info == null ? null : info.latestGroupId;
        // latest_group_id is the only field here turned from null into ""; the other fields pass
        // null on to putSanitized when missing.
        String groupId = latestGroupId == null ? "" : latestGroupId;
        params.putSanitized("latest_group_id", groupId);
        groupId = itemInfo == null ? null : itemInfo.interestPoint;
        params.putSanitized("interest_point", groupId);
        groupId = itemInfo == null ? null : itemInfo.recommend;
        params.putSanitized("interest_point_recommend", groupId);
        groupId = itemInfo == null ? null : itemInfo.recommendPosition;
        params.putSanitized("interest_point_recommend_position", groupId);
        // The local groupId is reused for unrelated values; here it carries the caller's eventType
        // as click_type.
        groupId = eventType;
        params.putSanitized("click_type", groupId);
        groupId = itemInfo == null ? null : itemInfo.wordsType;
        params.putSanitized("interest_point_words_type", groupId);
        groupId = itemInfo == null ? null : itemInfo.wordsCode;
        params.putSanitized("interest_point_words_code", groupId);
        EventTracker43.trackEventAll("interest_point_module_click", params.params);
    }

}
