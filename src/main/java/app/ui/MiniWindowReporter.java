package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds parameter maps for mini window mute and close reports and hands them to EventTracker
 * under fixed event names.
 */
public final class MiniWindowReporter {
    public static final int DEFAULT_INT = 0;

    public static void report(boolean z, Map map, Map map2) {
        HashMap hashMap = new HashMap();
        if (map2 != null) {
            hashMap.putAll(map2);
        }
        // Put after map2 but before map, so an action_type entry in map overrides this value,
        // while one in map2 is overwritten by it.
        hashMap.put("action_type", (z ? MiniWindowMuteAction.MUTE : MiniWindowMuteAction.UNMUTE).getValue());
        if (map != null) {
            hashMap.putAll(map);
        }
        EventTracker.log("tiktokec_mini_window_mute", hashMap);
    }

    public static void reportClose(MiniWindowCloseType miniWindowCloseType, long j, Map map, Map map2) {
        HashMap hashMap = new HashMap();
        if (map2 != null) {
            hashMap.putAll(map2);
        }
        // Same layering as report: map2 first, then close_type and total_duration, then map, which
        // wins on duplicate keys.
        hashMap.put("close_type", miniWindowCloseType.getValue());
        hashMap.put("total_duration", Long.valueOf(j));
        if (map != null) {
            hashMap.putAll(map);
        }
        EventTracker.log("tiktokec_mini_window_close", hashMap);
    }
}
