/*
 * Holds game-related event fields and turns them into a map keyed by snake_case event names.
 * filteredParams gives the full key map unchanged, getExtraParam supplies nothing, and
 * checkExtraParamKey reports false. All fields are public strings that callers set directly before
 * the map is built.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GameParams implements EventParam3 {
    
    public String contentType;
    
    public String gameName;
    
    public String gameId;
    
    public String gameTagName;
    
    public String gameTagId;
    
    public String gameFirstScene;
    
    public String gameSecondScene;
    
    public String gameThirdScene;
    
    public String gamePostFrom;
    
    public String publisherTaskId;
    
    public String promoteAdType;
    
    public String gameAdType;
    
    public String roi2Status;
    
    public String anchorInfos;
    
    public String gameAdId;
    
    public String sessionPosition;
    
    public String sessionRequestPosition;
    
    public String requestPosition;
    
    public String isFromLiveAlveVex;
    
    public String gameBottomBarScene;
    
    public String relatedLiveTag;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object>  getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object>  keyParams() {
        // LinkedHashMap keeps keys in the order they are put below. Unset fields are stored as
        // null rather than left out, so consumers always see all twenty-two keys.
        Map<String, Object> map = new LinkedHashMap();
        map.put("content_type", this.contentType);
        map.put("game_name", this.gameName);
        map.put("game_id", this.gameId);
        map.put("game_tag_name", this.gameTagName);
        map.put("game_tag_id", this.gameTagId);
        map.put("game_first_scene", this.gameFirstScene);
        map.put("game_second_scene", this.gameSecondScene);
        map.put("game_third_scene", this.gameThirdScene);
        map.put("game_post_from", this.gamePostFrom);
        map.put("publisher_task_id", this.publisherTaskId);
        map.put("promote_ad_type", this.promoteAdType);
        map.put("game_ad_type", this.gameAdType);
        map.put("roi2_status", this.roi2Status);
        map.put("anchor_infos", this.anchorInfos);
        map.put("game_ad_id", this.gameAdId);
        map.put("session_position", this.sessionPosition);
        map.put("session_request_position", this.sessionRequestPosition);
        map.put("request_position", this.requestPosition);
        // This field is written under the key is_from_live_inner_push, not under a name matching
        // the field.
        map.put("is_from_live_inner_push", this.isFromLiveAlveVex);
        map.put("game_bottom_bar_scene", this.gameBottomBarScene);
        map.put("related_live_tag", this.relatedLiveTag);
        // search_id has no backing field and is always put with a null value, so the key exists in
        // every map.
        map.put("search_id", null);
        return map;
    }
}
