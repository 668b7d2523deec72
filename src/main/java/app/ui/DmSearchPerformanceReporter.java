/*
 * Builds and sends the DM search analytics events, all through EventTracker43.trackEventAll with
 * parameters gathered in a ParamsBuilder. All state is static. Latch flags decide whether launch
 * and page-load events may be sent. Per-position counters build up through increaseCounter until
 * reportSearchPerformance sends and resets them. Click and show reports share putCommonParams,
 * which copies only the known cell keys from a caller map.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.common.util.NetworkUtils;

import java.util.Map;

public final class DmSearchPerformanceReporter {
    /**
     * Must be on the same clock as NetworkUtils.getServerTimeMills; reportLaunchPerformance
     * subtracts it, e.g. 10500 minus 10000 gives an overall_cost of 500.
     */
    public static long launchStartMillis;
    /**
     * Gate for reportPageLoad: it reports only while this is true and clears it, so each setting
     * to true allows one default-page report.
     */
    public static boolean pageLoadReported;
    /**
     * Gate for reportResultPageLoad; unlike pageLoadReported it is not cleared there, so every
     * call reports while it stays true.
     */
    public static boolean resultReported;
    public static final DmSearchPerformanceReporter INSTANCE = new DmSearchPerformanceReporter();
    /**
     * True until the first default-page load report is sent, then stays false, since nothing shown
     * sets it back.
     */
    public static boolean isFirstLoad = true;

    /**
     * Once set by reportLaunchPerformance, later launch reports are skipped; nothing shown clears
     * it.
     */
    public static boolean launchReported;

    /**
     * Counts every increaseCounter call since the last reportSearchPerformance, whatever the
     * position.
     */
    public static int totalCounter;

    public static int recentCounter;

    public static int suggestedCounter;

    public static int resultCounter;

    // Copies the shared cell fields from params into the builder.
    public static void putCommonParams(ParamsBuilder paramsBuilder, Map map) {
        // Keys absent from the map are skipped rather than written as null; present values are
        // cast to String, so a value of another type throws ClassCastException.
        if (map.containsKey("position")) {
            paramsBuilder.putString("position", (String) map.get("position"));
        }
        if (map.containsKey("cell_type")) {
            paramsBuilder.putString("cell_type", (String) map.get("cell_type"));
        }
        if (map.containsKey("tab_name")) {
            paramsBuilder.putString("tab_name", (String) map.get("tab_name"));
        }
        if (map.containsKey("to_user_id")) {
            paramsBuilder.putString("to_user_id", (String) map.get("to_user_id"));
        }
        if (map.containsKey("conversation_id")) {
            paramsBuilder.putString("conversation_id", (String) map.get("conversation_id"));
        }
        if (map.containsKey("rank_num")) {
            paramsBuilder.putString("rank_num", (String) map.get("rank_num"));
        }
        if (map.containsKey("relation_tag")) {
            // relation_tag is sent as an Integer, e.g. "3" becomes 3; a null value is passed on as
            // a null object.
            String str = (String) map.get("relation_tag");
            paramsBuilder.putObject(str != null ? Integer.valueOf(CastIntegerProtector.parseInt(str)) : null, "relation_tag");
        }
        if (map.containsKey("rec_type")) {
            String str2 = (String) map.get("rec_type");
            // rec_type is written only when its value is non-null and non-empty, unlike the other
            // string keys.
            if (str2 != null && str2.length() > 0) {
                paramsBuilder.putString("rec_type", (String) map.get("rec_type"));
            }
        }
        if (map.containsKey("chat_type")) {
            paramsBuilder.putString("chat_type", (String) map.get("chat_type"));
        }
        if (map.containsKey("content_id")) {
            paramsBuilder.putString("content_id", (String) map.get("content_id"));
        }
        if (map.containsKey("is_stranger")) {
            paramsBuilder.putString("is_stranger", (String) map.get("is_stranger"));
        }
        if (map.containsKey("search_content_type")) {
            paramsBuilder.putString("search_content_type", (String) map.get("search_content_type"));
        }
    }

    public static void reportLaunchPerformance(boolean isEmpty) {
        if (launchReported) {
            return;
        }
        // The latch is set before the event is built, so only the first call reports.
        launchReported = true;
        long serverTimeMills = NetworkUtils.getServerTimeMills();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_method", "search_icon");
        paramsBuilder.putLong(0L, "is_animation_enable");
        paramsBuilder.putLong(0L, "is_low_end_device");
        // Elapsed time since launchStartMillis on the server clock; the two flags above are always
        // sent as 0.
        paramsBuilder.putLong(serverTimeMills - launchStartMillis, "overall_cost");
        paramsBuilder.putLong(isEmpty ? 1L : 0L, "is_empty");
        EventTracker43.trackEventAll("dm_search_launch_performance", paramsBuilder.params);
    }

    public static void reportFilterClick(String tabName, boolean isEnterFilter) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("tab_name", tabName);
        // true sends enter_filter, false sends clear.
        paramsBuilder.putSanitized("action_type", isEnterFilter ? "enter_filter" : "clear");
        EventTracker43.trackEventAll("click_inbox_search_filter", paramsBuilder.params);
    }

    public static void reportPageLoad(InboxSearchPageStatus status, long duration, InboxSearchDefaultPageLoadData loadData) {
        // Returns unless pageLoadReported is armed; clearing it at once means a second call
        // reports nothing until it is armed again.
        if (!pageLoadReported) {
            return;
        }
        pageLoadReported = false;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("page_type", "default");
        String pageStatus;
        // SUCCESS maps to normal, NO_RESULT to empty and every other status to other; a null
        // status throws NullPointerException at the switch.
        switch (status) {
            case SUCCESS:
                pageStatus = "normal";
                break;
            case NO_RESULT:
                pageStatus = "empty";
                break;
            default:
                pageStatus = "other";
                break;
        }
        paramsBuilder.putSanitized("page_status", pageStatus);
        paramsBuilder.putLong(isFirstLoad ? 1L : 0L, "is_first_load");
        paramsBuilder.putLong(duration, "overall_cost");
        // loadData is read field by field, so it must be non-null; its costs and counts are sent
        // as given.
        paramsBuilder.putLong(loadData.suggestedQueryCost, "suggested_query_cost");
        paramsBuilder.putSanitized("suggested_query_type", loadData.suggestedQueryType);
        paramsBuilder.putLong(loadData.suggestedConvertCost, "suggested_convert_cost");
        paramsBuilder.putInt(loadData.suggestedCount, "suggested_count");
        paramsBuilder.putLong(loadData.recentQueryCost, "recent_query_cost");
        paramsBuilder.putLong(loadData.recentConvertCost, "recent_convert_cost");
        paramsBuilder.putInt(loadData.recentCount, "recent_count");
        EventTracker43.trackEventAll("dm_search_page_load_performance", paramsBuilder.params);
        // Cleared only after the send completes, so is_first_load is 1 for the first default-page
        // report that gets through.
        isFirstLoad = false;
    }

    public static void reportResultPageLoad(InboxSearchLoadFlag flag, long duration, int resultCount) {
        // Only the gate is checked and it is left set; is_first_load is always 0 for result pages.
        if (!resultReported) {
            return;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("page_type", "result");
        String pageStatus;
        // Same status mapping as reportPageLoad, applied to the load flag; a null flag also throws
        // at the switch.
        switch (flag) {
            case SUCCESS:
                pageStatus = "normal";
                break;
            case NO_RESULT:
                pageStatus = "empty";
                break;
            default:
                pageStatus = "other";
                break;
        }
        paramsBuilder.putSanitized("page_status", pageStatus);
        paramsBuilder.putLong(0L, "is_first_load");
        paramsBuilder.putLong(duration, "overall_cost");
        paramsBuilder.putInt(resultCount, "result_count");
        EventTracker43.trackEventAll("dm_search_page_load_performance", paramsBuilder.params);
    }

    public static void reportSearchClick(Map params) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "dm_search_page");
        putCommonParams(paramsBuilder, params);
        // action is added after the common keys, cast to String, only when the caller's map has
        // it.
        if (params.containsKey("action")) {
            paramsBuilder.putString("action", (String) params.get("action"));
        }
        EventTracker43.trackEventAll("click_dm_search_cell", paramsBuilder.params);
    }

    public static void reportSearchShow(Map params) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "dm_search_page");
        putCommonParams(paramsBuilder, params);
        // item_num is turned into an Integer the same way as relation_tag.
        if (params.containsKey("item_num")) {
            String str = (String) params.get("item_num");
            paramsBuilder.putObject(str != null ? Integer.valueOf(CastIntegerProtector.parseInt(str)) : null, "item_num");
        }
        EventTracker43.trackEventAll("show_dm_search_cell", paramsBuilder.params);
    }

    public static void increaseCounter(InboxSearchPosition position) {
        // Positions other than the three listed only raise totalCounter, so the total equals their
        // sum only when no other position is passed; e.g. one SUGGESTED plus one RESULT gives 1, 1
        // and a total of 2.
        switch (position) {
            case SUGGESTED:
                suggestedCounter++;
                break;
            case RECENT:
                recentCounter++;
                break;
            case RESULT:
                resultCounter++;
                break;
            default:
                break;
        }
        totalCounter++;
    }

    /**
     * Sends the counts gathered since the previous call, then zeroes all four, so each event
     * covers one window; e.g. two RECENT and one RESULT calls send counter 3, recent_counter 2 and
     * result_counter 1.
     */
    public static void reportSearchPerformance() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_method", "search_icon");
        paramsBuilder.putInt(totalCounter, "counter");
        paramsBuilder.putInt(recentCounter, "recent_counter");
        paramsBuilder.putInt(suggestedCounter, "suggested_counter");
        paramsBuilder.putInt(resultCounter, "result_counter");
        EventTracker43.trackEventAll("dm_search_valid_consume_performance", paramsBuilder.params);
        totalCounter = 0;
        recentCounter = 0;
        suggestedCounter = 0;
        resultCounter = 0;
    }
}
