/*
 * Two static maps keyed by page key hold the last start timestamp and the running stay total in
 * milliseconds. startTimer records the current time. stopTimer adds the time elapsed since that
 * start to the total. reportLeaveReplay sends the total with the room id as a
 * "livesdk_leave_replay_page" event and then removes both entries for the key. A page key has to
 * be started before a stop adds anything.
 */
package app.ui;

import java.util.HashMap;

// Accumulates how long each replay page was visible and reports it on leave.
public final class ReplayStayTimer {
    /**
     * Last start time per page key in epoch millis; a new startTimer overwrites it, so only the
     * most recent start counts.
     */
    public static final HashMap<String, Long> startTimes = new HashMap<>();
    public static final HashMap<String, Long> stayDurations = new HashMap<>();

    public static void startTimer(String pageKey) {
        startTimes.put(pageKey, Long.valueOf(System.currentTimeMillis()));
    }

    public static void stopTimer(String pageKey) {
        long currentTimeMillis = System.currentTimeMillis();
        Long startTime = startTimes.get(pageKey);
        // A stop for a key that was never started, or was already reported, adds nothing.
        if (startTime != null) {
            long elapsed = currentTimeMillis - startTime.longValue();
            HashMap<String, Long> hashMap = stayDurations;
            Long stayDuration = hashMap.get(pageKey);
            // The first stop for a key starts from 0; for example, a start at 1000 and a stop at
            // 3500 store 2500, and a later start at 5000 with a stop at 6000 raise it to 3500.
            if (stayDuration == null) {
                stayDuration = Long.valueOf(0);
            }
            hashMap.put(pageKey, Long.valueOf(stayDuration.longValue() + elapsed));
        }
    }

    /**
     * roomId is the room id and pageKey the page key. A page that was never timed reports 0.
     */
    public static void reportLeaveReplay(String roomId, String pageKey) {
        HashMap<String, Long> hashMap = stayDurations;
        Long storedDuration = hashMap.get(pageKey);
        long stayDuration = 0;
        if (storedDuration != null) {
            stayDuration = storedDuration.longValue();
        }
        EventLogBuilder eventBuilder = LiveEventFactory.create("livesdk_leave_replay_page");
        eventBuilder.putValue(pageKey, "event_page");
        eventBuilder.putValue(stayDuration, "stay_duration");
        eventBuilder.putValue(roomId, "room_id");
        eventBuilder.send();
        // Both maps drop the key after sending, so the next visit to that page starts counting
        // from zero.
        startTimes.remove(pageKey);
        hashMap.remove(pageKey);
    }
}
