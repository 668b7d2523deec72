/*
 * Sends search-page analytics events: the log methods fill a ParamsBuilder with fixed and
 * caller-supplied fields and pass its params to sendLog. sendLog copies them into a JSONObject,
 * tags the event with rd_mixed_page = 1 and hands it to the tracker. An exception during copying
 * or sending is caught and reported with the event name and the last key tried, instead of
 * reaching the caller.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class MixEventLogger {

    public static final int DEFAULT = 0;

    /**
     * map must be a HashMap, since it is cast to one inside the try; a value JSONObject refuses
     * makes put throw, and the report then names that entry's key.
     */
    public static void sendLog(String event, Map map) {
        JSONObject jSONObject = new JSONObject();
        Object key = "";
        try {
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) map).entrySet()) {
                key = entry.getKey();
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            // Added after the caller's entries, so it replaces any caller value under the same
            // key.
            jSONObject.put("rd_mixed_page", 1);
            EventTracker28.sendEvent(event, jSONObject);
        } catch (Exception e) {
            // The key shown is the last one read: the entry whose put failed, or the final entry
            // when sending itself fails.
            ErrorReporter22.report(e, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ECLoggerUtils, sendLog2: fail send event ").append(event).append(", key = ").append((String) key)));
        }
    }

    public static void logSearchTabShow(int position, String searchId) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("EVENT_ORIGIN_FEATURE", "TEMAI");
        builder.putSanitized("search_id", searchId);
        // The builder takes the value first and the key second here.
        builder.putInt(position, "show_position");
        sendLog("tiktokec_search_tab_show", builder.params);
    }

    public static void logCartNumberAdd(SearchParams2 params, int count, String searchId) {
        String pageName;
        String previousPage;
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("EVENT_ORIGIN_FEATURE", "TEMAI");
        // page_name falls back to goods_search when params or its page name is null.
        if (params == null || (pageName = params.getPageName()) == null) {
            pageName = "goods_search";
        }
        builder.putSanitized("page_name", pageName);
        // previous_page uses the previous page, or the enter-search-from value when that is null;
        // with null params previous_page and enter_from are both null. Example: previous page null
        // and enter-search-from home give previous_page home and enter_from home.
        if (params != null) {
            previousPage = params.getPreviousPage();
            if (previousPage == null) {
                previousPage = params.getEnterSearchFrom();
            }
        } else {
            previousPage = null;
        }
        builder.putSanitized("previous_page", previousPage);
        builder.putSanitized("enter_from", params != null ? params.getEnterSearchFrom() : null);
        builder.putSanitized("notice_type", "black_number");
        builder.putInt(count, "notice_number");
        builder.putSanitized("cart_entrance", "search_float_cart");
        builder.putSanitized("search_id", searchId);
        sendLog("tiktokec_cart_entrance_number_add", builder.params);
    }
}
