/*
 * Reports brand-partnership message analytics. Each static method builds a mutable parameter map
 * from fixed and caller-supplied values and adds one optional key only when its argument is
 * non-null. It then passes the map to EventTracker43.trackEventAll under a fixed event name.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class MessageEventReporter2{
    public static final MessageEventReporter2 INSTANCE = new MessageEventReporter2();

    public MessageEventReporter2() {
    }

    public static void reportFilterClick(String tabName, String optionName, String actionType) {
        Map params = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("enter_from", "brand_partnership_page"), new Pair("tab_name", tabName), new Pair("option_name", optionName)});
        // A null actionType leaves the key absent rather than mapped to null.
        if (actionType != null) {
            params.put("action_type", actionType);
        }

        EventTracker43.trackEventAll("message_filter_option_click", params);
    }

    public static void reportManageClick(String enterFrom, String tabName, String subSource, boolean isSub) {
        // isSub maps to "subscribed" when true and "unsubscribed" otherwise.
        Map params = MapUtilsKt.mutableMapOf(new Pair[]{new Pair("enter_from", enterFrom), new Pair("cell_type", "brand_partnership"), new Pair("source", subSource), new Pair("type", isSub ? "subscribed" : "unsubscribed")});
        if (tabName != null) {
            params.put("tab_name", tabName);
        }
        EventTracker43.trackEventAll("message_manage_click", params);
    }
}
