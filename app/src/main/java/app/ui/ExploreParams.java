/*
 * Carries explore-page fields that callers set and turns them into an ordered parameter map.
 * keyParams and filteredParams both return that map, built anew on each call. getExtraParam
 * returns an empty map, and checkExtraParamKey reports false.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 探索页埋点参数。
 */
public final class ExploreParams implements EventParam3 {
    public Integer exploreInnerFeed;
    public String exploreEntranceGroupId;
    public Integer isPhotoTextAdded;
    public Integer inspirationAdded;
    public String isFirstRefresh;
    public String exploreSessionId;
    public Long exploreTopicId;
    public String exploreTopic;
    public String fromExplorePage;

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> keyParams() {
        // LinkedHashMap keeps the keys in insertion order, and every key is written even when its
        // field is null, so the map always has nine entries.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("is_explore_innerfeed", exploreInnerFeed);
        map.put("explore_innerfeed_entrance_group_id", exploreEntranceGroupId);
        map.put("is_photo_text_added", isPhotoTextAdded);
        map.put("is_inspiration_added", inspirationAdded);
        map.put("is_first_refresh", isFirstRefresh);
        map.put("explore_session_id", exploreSessionId);
        map.put("explore_topic_id", exploreTopicId);
        map.put("explore_topic", exploreTopic);
        map.put("from_explore_page", fromExplorePage);
        return map;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }
}
