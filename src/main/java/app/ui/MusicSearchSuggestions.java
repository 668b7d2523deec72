/*
 * Reads the music_search_suggested_queries setting on every call and returns the values of its
 * suggestedQueries map as a list. If the setting, the map, its values or the converted list is
 * null, it returns the shared empty list.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.music.ab.MusicSearchSuggestedQueriesModel;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MusicSearchSuggestions {
    public static final List<String> getSuggestedQueries() {
        List<String> list;
        MusicSearchSuggestedQueriesModel musicSearchSuggestedQueriesModel = (MusicSearchSuggestedQueriesModel) SettingsManager.getInstance().getValue("music_search_suggested_queries", MusicSearchSuggestedQueriesModel.class, null);
        if (musicSearchSuggestedQueriesModel != null) {
            Map<String, String> map = musicSearchSuggestedQueriesModel.suggestedQueries;
            if (map != null) {
                Collection values = map.values();
                if (values != null) {
                    // Only the map's values are returned: keys are dropped, and order follows the
                    // map's iteration order.
                    list = ListUtils.toList(values);
                    if (list != null) {
                        return list;
                    }
                }
            }
        }
        return EmptyListCompat.INSTANCE;
    }
}
