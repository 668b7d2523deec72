/*
 * Starts a dual-device mirror reporting session at most once while a callback is registered. It
 * records the user id, room id and start time in DualDeviceSourceState, then ties a lifecycle
 * observer built from the activity to that activity.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.mirror.DualDeviceSourceReport$Companion$addActivityDestroyedCallback$callback$1;

public final class DualDeviceSourceReporter {
    public static void startReporting(HostActivity activity, String userId, String roomId) {
        if (activity == null) {
            return;
        }

        // A non-null callback means a session is already being tracked, so this call leaves the
        // stored ids and time untouched.
        if (DualDeviceSourceState.activityCallback != null) {
            return;
        }
        DualDeviceSourceState.userId = userId;
        DualDeviceSourceState.roomId = roomId;
        DualDeviceSourceState.sessionStartMillis = System.currentTimeMillis();

        DualDeviceSourceReport$Companion$addActivityDestroyedCallback$callback$1 reporter = new DualDeviceSourceReport$Companion$addActivityDestroyedCallback$callback$1(activity, userId, roomId);
        // Stored before it is registered, so a repeated call during registration already sees it
        // and returns.
        DualDeviceSourceState.activityCallback = reporter;
        activity.getLifecycle().addObserver(reporter);
    }
}
