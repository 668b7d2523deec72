/*
 * Picks the activity-status cache key, switching to the v2 key when the chatroom feature is
 * enabled.
 */
package app.ui;

public final class ActivityStatusKey {
    public static final String getActivityStatusKey() {
        if (ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
            return "activity_status_v2";
        }
        return "activity_status";
    }
}
