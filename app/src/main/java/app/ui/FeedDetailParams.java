/*
 * Holds feed-detail event fields and turns them into a map keyed by snake_case event names.
 * filteredParams returns the same full key map, and no extra params are supplied.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedDetailParams implements EventParam3 {
    
    public Integer isDetailPage;
    
    public Integer isWithComment;
    
    public String friendsTabVersion;
    
    public Integer isCollapseReposts;
    
    public String isMute;
    
    public String isAutoPlay;
    
    public String enterPosition;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        // No filtering happens here. The filtered view is exactly the key map built below.
        return keyParams();
    }

    @Override
    public Map<String, Object>  getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object>  keyParams() {
        // LinkedHashMap keeps insertion order, so keys come out in the order written. Unset fields
        // are still put, with null values, so all seven keys are always present.
        Map<String, Object> map = new LinkedHashMap();
        map.put("is_detail_page", this.isDetailPage);
        map.put("is_with_comment", this.isWithComment);
        map.put("friends_tab_version", this.friendsTabVersion);
        map.put("is_collapse_reposts", this.isCollapseReposts);
        map.put("is_mute", this.isMute);
        map.put("is_auto_play", this.isAutoPlay);
        map.put("enter_position", this.enterPosition);
        return map;
    }
}
