package app.ui;

import java.util.HashMap;

// Accumulates how long each replay page was visible and reports it on leave.
public final class ReplayStayTimer {
    /**
     * Keyed by page name. These are plain HashMaps with no locking.
     */
    public static final HashMap<String, Long> startTimes = new HashMap<>();
    public static final HashMap<String, Long> stayDurations = new HashMap<>();

    /**
     * Restarting overwrites the earlier start time.
     */
    public static void startTimer(String str) {
        startTimes.put(str, Long.valueOf(System.currentTimeMillis()));
    }

    public static void stopTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = startTimes.get(str);
        // A stop without a start adds nothing. Each stop adds the time since the last start, e.g.
        // 1000 to 4000 plus 5000 to 6000 gives 4000 ms.
        if (l != null) {
            long longValue = currentTimeMillis - l.longValue();
            HashMap<String, Long> hashMap = stayDurations;
            Long l2 = hashMap.get(str);
            if (l2 == null) {
                l2 = Long.valueOf(0);
            }
            hashMap.put(str, Long.valueOf(l2.longValue() + longValue));
        }
    }

    /**
     * str is the room id and str2 the page key. A page that was never timed reports 0.
     */
    public static void reportLeaveReplay(String str, String str2) {
        HashMap<String, Long> hashMap = stayDurations;
        Long l = hashMap.get(str2);
        long j = 0;
        if (l != null) {
            j = l.longValue();
        }
        EventLogBuilder eventBuilder = LiveEventFactory.create("livesdk_leave_replay_page");
        eventBuilder.putValue(str2, "event_page");
        eventBuilder.putValue(j, "stay_duration");
        eventBuilder.putValue(str, "room_id");
        eventBuilder.send();
        // Both maps are cleared for the page, so the next visit starts from zero.
        startTimes.remove(str2);
        hashMap.remove(str2);
    }
}
