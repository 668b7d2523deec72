/*
 * Static holder for shared event state: an atomically swapped parameter map, a lock object, a
 * small LRU cache of parameter maps keyed by string, and a lookup from integer event codes to
 * readable labels. Every field is created once in the static initializer when the class loads.
 */
package app.ui;

import android.util.LruCache;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public final class EventCodeTable {
    public static final AtomicReference<Map<String, String>> cachedParams;
    public static final Object lock;
    public static final LruCache<String, Map<String, String>> cache;
    public static final Map<Integer, String> eventCodes;

    static {
        // Starts as an empty map so readers get a map rather than null before the first update.
        cachedParams = new AtomicReference<Map<String, String>>(MapUtilsKt.emptyMap());
        lock = new Object();
        // LruCache's default sizeOf counts each entry as 1, so this holds at most 30 maps.
        cache = new LruCache<>(30);
        // Keys run 1–15, 17–27 and 0x65, which is 101; each label ends with its own code in
        // parentheses.
        Pair[] pairs = new Pair[]{new Pair(1, "APP_LAUNCH(1)"), new Pair(2, "ENTER_ROOM(2)"), new Pair(3, "GIFT_PANEL(3)"), new Pair(4, "RECEIVE_NEW_EFFECT(4)"), new Pair(5, "RECEIVE_UPDATE_MESSAGE(5)"), new Pair(6, "LANGUAGE_CHANGED(6)"), new Pair(7, "GIFT_BOX_UPDATE(7)"), new Pair(8, "OPEN_DEBUG_TOOL(8)"), new Pair(9, "OPEN_PANEL_PREDICT(9)"), new Pair(10, "MOCK_GIFT(10)"), new Pair(11, "SEND_GIFT(11)"), new Pair(12, "LIVE_GOAL_PANEL(12)"), new Pair(13, "SEND_FANS_GIFT(13)"), new Pair(14, "QUIT_FANS_CLUB(14)"), new Pair(15, "USER_LEVEL_UPDATE(15)"), new Pair(17, "GOAL_BEFORE_LIVE(17)"), new Pair(18, "GIFT_PANEL_RERANK(18)"), new Pair(19, "CREATOR_GIFT_PANEL(19)"), new Pair(20, "PRIVILEGE_CENTER_PAGE(20)"), new Pair(21, "STRATEGY_1COIN(21)"), new Pair(22, "GIFT_GALLERY_OPTOUT(22)"), new Pair(23, "UG_POINTS_QUIT_REFRESH(23)"), new Pair(24, "VIEWER_PICKS_SELECT_PANEL(24)"), new Pair(25, "GIFT_INFO_JSB(25)"), new Pair(26, "EOY25_UPGRADE_GIFT_BUBBLE(26)"), new Pair(27, "FETCH_GIFT_LIST_FROM_CLOSE_GIFT_PANEL(27)"), new Pair(0x65, "WATCH_N_SEC_FOR_STRATEGY(101)") };

        // A lookup for a code outside these keys returns null.
        eventCodes = MapUtilsKt.mapOfPairs(pairs);
    }
}
