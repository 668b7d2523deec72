/*
 * Sends one logging event carrying the original and remaining counts of comment badges, with the
 * reason fixed to "too many"; any exception raised while building or sending the event is
 * swallowed, so callers never see a failure.
 */
package app.ui;

public final class CommentBadgeFilterMonitor {
    public static final int DEFAULT_VALUE = 0;

    public static void reportFilterMonitor(Integer originalNumber, Integer leftNumber) {
        try {
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_system_comment_badge_filter_monitor");
            createEvent.setChannelGlobals();
            createEvent.putValue(originalNumber, "original_number");
            createEvent.putValue(leftNumber, "left_number");
            createEvent.putValue("too many", "reason");
            createEvent.send();
        } catch (Exception unused) {
        }
    }
}
