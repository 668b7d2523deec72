/*
 * Sends adaptive-framework log events, each gated on whether the shared AdaptiveHub instance has a
 * tracker set.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class EventReporter11 {
    public final Set<String> reportedKeys = new HashSet<>();
    public FeatureFlagMarker tracker;

    /**
     * Logs under the tag ttlh_adaptive only when a tracker is set, even though the call goes to
     * AVLog and not to the tracker.
     */
    public static void logApiCall(JSONObject params) {
        if (AdaptiveHub.instance.tracker != null) {
            AVLog.logApiCall("ttlh_adaptive", params);
        }
    }

    public static boolean frameworkInitialized;

    // Reports the framework initialization only once per process
    public static void logInitialize(JSONObject jsonObject) {
        if (frameworkInitialized) {
            return;
        }
        // The flag is set before the tracker check, so a first call made while no tracker is set
        // uses up the single report, and later calls do nothing.
        frameworkInitialized = true;
        FeatureFlagMarker tracker = AdaptiveHub.instance.tracker;
        // The tracker must also be a RoomInfoAppender, or the cast throws ClassCastException.
        if (tracker != null) {
            ((RoomInfoAppender) tracker).appendRoomInfo("ttlh_adaptive_framework_initialize", jsonObject);
        }
    }
}
