/*
 * Holds static timing state for a join-notification measurement and logs it as one event. Callers
 * set startTime, endTime and fansClubLevel, then call reportReceiveAllJoinNotifications.
 */
package app.ui;

public final class FansClubJoinTracker {
    public static final int sampleLimit = 0;
    public static long fansClubLevel;
    public static long pendingTime;
    public static long startTime;
    public static long endTime;

    public static void reportReceiveAllJoinNotifications() {
        long j = endTime;
        if (j > 0) {
            long j2 = startTime;
            if (j2 > 0) {
                // The duration is end minus start; for example, 1600 - 1000 gives 600. The
                // timestamps are zeroed only after a successful send, so a failed send leaves them
                // set.
                long j3 = j - j2;
                try {
                    LogEvent createEvent = EventLogger.createEvent("livesdk_fans_club_receive_all_join_notifications");
                    createEvent.setChannelGlobals();
                    createEvent.putValue(j3, "duration");
                    createEvent.putValue(fansClubLevel, "fans_club_level");
                    createEvent.send();
                    startTime = 0L;
                    endTime = 0L;
                } catch (Exception unused) {
                }
            }
        }
    }
}
