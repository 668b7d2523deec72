/*
 * Sends panel guide bubble analytics. The show and click reports build the same parameters and
 * differ only in event name.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class GuideBubbleReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportBubbleClick(int tab, String bubbleId) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_panel_guide_bubble_click");
        eventBuilder.setChannelGlobals();
        // is_anchor is 1 when the viewer owns the room and 0 otherwise, wrapped in a one-entry
        // map.
        String isAnchor = RoomOwnerChecker.isRoomOwner() ? "1" : "0";
        Map<String, String> result = PairMaps.mapOf(new Pair<>("is_anchor", isAnchor));
        eventBuilder.putAllParams(result);
        // The numeric tab is turned into a tab name. putValue takes the value first and the key
        // second, so to_tab and bubble_id are the keys.
        String toTab = LiveTrackParams.getGiftTypeName(tab, "");
        eventBuilder.putValue(toTab, "to_tab");
        eventBuilder.putValue(bubbleId, "bubble_id");
        eventBuilder.send();
    }

    public static void reportBubbleShow(int tab, String bubbleId) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_panel_guide_bubble_show");
        eventBuilder.setChannelGlobals();
        String isAnchor = RoomOwnerChecker.isRoomOwner() ? "1" : "0";
        Map<String, String> result = PairMaps.mapOf(new Pair<>("is_anchor", isAnchor));
        eventBuilder.putAllParams(result);
        // This is the same tab-name lookup as the click report, so both events label a tab the
        // same way.
        String toTab = LiveTrackParams.getGiftTypeName(tab, "");
        eventBuilder.putValue(toTab, "to_tab");
        eventBuilder.putValue(bubbleId, "bubble_id");
        eventBuilder.send();
    }
}
