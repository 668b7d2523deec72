/*
 * Sends the analytics event for a completed follow or unfollow, built from the entry point, target
 * user and event type.
 */
package app.ui;

public final class FollowEventTracker {
    public static final FollowEventTracker INSTANCE = new FollowEventTracker();

    public static void trackFollow(int followStatus, String toUserId, String enterFrom, String eventType) {
        // Status 0 logs follow_cancel_finish without event_type; any other value logs
        // follow_finish including it.
        if (followStatus == 0) {
            EventMapBuilder builder = new EventMapBuilder();
            builder.appendParam("enter_from", enterFrom);
            builder.appendParam("to_user_id", toUserId);
            EventLogger.onEvent("follow_cancel_finish", builder.params);
            return;
        }
        EventMapBuilder builder = new EventMapBuilder();
        builder.appendParam("enter_from", enterFrom);
        builder.appendParam("to_user_id", toUserId);
        builder.appendParam("event_type", eventType);
        EventLogger.onEvent("follow_finish", builder.params);
    }
}
