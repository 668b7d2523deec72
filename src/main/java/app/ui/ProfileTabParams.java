/*
 * Holds six profile-tab attributes (tab name, playlist type, content source, tag line, and the
 * profile-tab search flag and id) as public strings and lists them in that order as a snake_case
 * keyed map. Every call builds a new map, null values are kept, filteredParams returns it
 * unfiltered, and the extra-parameter hook returns ParamMaps.emptyMap().
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileTabParams implements EventParam3 {

    public String tabName;
    public String playlistType;
    public String contentSource;
    public String tagLine;
    public String isProfileTabSearch;
    public String profileTabSearchId;

    @Override
    public Map<String, Object> keyParams() {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("tab_name", tabName);
        linkedHashMap.put("playlist_type", playlistType);
        linkedHashMap.put("content_source", contentSource);
        linkedHashMap.put("tag_line", tagLine);
        linkedHashMap.put("is_profile_tab_search", isProfileTabSearch);
        linkedHashMap.put("profile_tab_search_id", profileTabSearchId);
        return linkedHashMap;
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return ParamMaps.emptyMap();
    }
}
