/*
 * Sends two profile-tab search analytics events through EventTracker43. sendEntranceShow reports
 * an entrance display at most once per id and desc pair for the life of the process, using the
 * static key set below. sendSearch reports every call without any deduplication.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ProfileSearchTracker {
    /**
     * Insertion-ordered keys of entrances already reported; nothing in this class removes entries,
     * so the set only grows.
     */
    public static final Set<String> shownEntrances = new LinkedHashSet<>();
    public static final ProfileSearchTracker INSTANCE = new ProfileSearchTracker();

    public static void sendEntranceShow(int favouriteCnt, String enterFrom, String tabName, String desc, String id) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(id).append('_').append(desc);
        // Key is id, underscore, desc: id "7" and desc "grid" give "7_grid".
        String cacheKey = StringBuilderUtils.release(builder);

        if (!shownEntrances.contains(cacheKey)) {
            shownEntrances.add(cacheKey);

            EventParamsBuilder params = new EventParamsBuilder();
            // A null enter_from or tab_name is sent as an empty string, while desc is sent as
            // given.
            String from = (enterFrom != null) ? enterFrom : "";
            params.putSanitized("enter_from", from);
            params.putSanitized("favourite_cnt", String.valueOf(favouriteCnt));
            String tab = (tabName != null) ? tabName : "";
            params.putSanitized("tab_name", tab);
            params.putSanitized("type", desc);

            EventTracker43.trackEventAll("profile_tab_search_entrance_show", params.params);
        }
    }

    /**
     * Unlike sendEntranceShow, arguments get no null substitution here, and tab_name is always
     * "video".
     */
    public static void sendSearch(String searchId, String query, String from, String enterFrom) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.putSanitized("profile_tab_search_id", searchId);
        params.putSanitized("query", query);
        params.putSanitized("query_source", from);
        params.putSanitized("tab_name", "video");
        params.putSanitized("enter_from", enterFrom);

        EventTracker43.trackEventAll("profile_tab_search", params.params);
    }
}
