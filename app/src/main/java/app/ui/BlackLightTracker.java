/*
 * Builds and logs analytics events for entering a list and for staying on a list of the
 * black-light page. Each method copies the caller's params, then the fixed page params, then the
 * event fields into a new map, and passes that map to EventLogger under its own event name.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class BlackLightTracker {
    /**
     * Shared by both events; it names this page and the page it was opened from.
     */
    public static final Map<String, String> COMMON_PARAMS = MapUtilsKt.mapOfPairs(
            new Pair<>("page_name", "pdp_black_light_page"),
            new Pair<>("previous_page", "product_detail"));

    public static void sendStayList(
            int index,
            String stayTime,
            String listName,
            String previousListName,
            Map<String, Object> commonParams) {
        Map<String, Object> params = new HashMap<>();
        if (commonParams != null) {
            params.putAll(commonParams);
        }
        // Added after the caller's params, so page_name and previous_page win over the same keys
        // in commonParams.
        params.putAll(BlackLightTracker.COMMON_PARAMS);
        Map<String, Object> extra = MapUtilsKt.mapOfPairs(
                new Pair<>("stay_time", stayTime),
                new Pair<>("list_name", listName),
                new Pair<>("list_num", index),
                new Pair<>("previous_list_name", previousListName));
        // Event fields go in last and override any earlier key. list_num is stored as given, and
        // BlackLightScrollListener passes tab position + 1, so the first tab is list 1.
        params.putAll(extra);
        EventLogger.log("tiktokec_stay_list", params);
    }

    public static void sendEnterList(
            int index,
            String listName,
            String previousListName,
            Map<String, Object> commonParams) {
        Map<String, Object> params = new HashMap<>();
        if (commonParams != null) {
            params.putAll(commonParams);
        }
        params.putAll(BlackLightTracker.COMMON_PARAMS);
        Map<String, Object> extra = MapUtilsKt.mapOfPairs(
                new Pair<>("list_name", listName),
                new Pair<>("list_num", index),
                new Pair<>("previous_list_name", previousListName));
        params.putAll(extra);
        EventLogger.log("tiktokec_enter_list", params);
    }
}
