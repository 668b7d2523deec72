/*
 * Holds process-wide session data for the dual-device mirror in static fields: ids, flags,
 * reconnect and disconnect counters, and the lifecycle callback. CastStrategyConsumer and
 * DualDeviceSourceReporter write to these fields. setupPerformance points the shared performance
 * manager at this mode. reportDisconnect reads the per-instance startTime to send a
 * mirror-duration event and, for most codes, a disconnect event.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.game.broadcast.mirror.DualDeviceSourceReport$Companion$addActivityDestroyedCallback$callback$1;
import com.bytedance.android.livesdk.log.monitor.IPerformanceManager;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DualDeviceSourceState {
    public static boolean isPaused = false;
    /**
     * Defaults to "0" until startReporting stores real ids, so events sent earlier carry "0".
     */
    public static String userId = "0";
    public static String roomId = "0";
    public static boolean isConnected = false;
    public static int autoReconnectCount = 0;
    public static int manualReconnectCount = 0;
    public static int retryCount = 0;

    public static int disconnectCount = 0;
    public static boolean hasReported = false;
    /**
     * A negative value means no mirror session is being timed, and it is the only instance state
     * here.
     */
    public long startTime = -1L;

    public static boolean hasStarted = false;

    public static DualDeviceSourceReport$Companion$addActivityDestroyedCallback$callback$1 activityCallback = null;

    /**
     * Set at class load and overwritten when reporting starts.
     */
    public static long sessionStartMillis = System.currentTimeMillis();

    public DualDeviceSourceState() {
    }

    /**
     * A null channel skips the interaction controller step, but the manager is still configured.
     */
    public static void setupPerformance(DataChannel channel) {
        if (channel != null) {
            // The controller handle may be null, in which case no status listener is attached.
            RoomFunctionHandle handle = ServiceLocator26.getService(IRoomFunctionService.class).getInteractionController(channel);
            if (handle != null) {
                // The listener is set before start() so status changes from the start are
                // delivered.
                AnchorState2.performanceManager.setStatusListener(handle);
                handle.start();
            }
        }

        IPerformanceManager manager = AnchorState2.performanceManager;
        manager.setIsAnchor(true);
        manager.setLiveMode(LiveMode.SCREEN_RECORD);
        manager.setLiveId("dual_device_source");
        manager.clearMetrics();
    }

    /**
     * Only one report is sent per timed session, because startTime is cleared once the event goes
     * out.
     */
    public final void reportDisconnect(int errorCode, int debugCode, String overrideRoomId, String overrideUserId, boolean isError) {
        // Without a session start time there is no duration to report.
        if (startTime < 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Whole seconds, truncated; example: start 10,000 ms and now 12,500 ms gives 2.
        long duration = (now - startTime) / 1000;
        // Example: a gap of 900 ms gives 0, so nothing is sent and startTime stays set for a later
        // call.
        if (duration <= 0) {
            return;
        }
        // Cleared before sending so a second call for the same session returns at the first check.
        startTime = -1;
        String reason = "disconnect";
        // 10022007 is the code of a disconnect the user asked for
        if (errorCode == 10022007) {
            reason = "manual";
        }
        // The value comes first and the key second in every putValue call.
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_dual_device_source_mirror_duration");
        builder.putValue(userId, "user_id");
        builder.putValue(roomId, "room_id");
        builder.putValue(duration, "duration");
        builder.putValue(reason, "reason");
        // Non-empty overrides are written under the same keys after the static ids.
        if (!TextUtils.isEmpty(overrideUserId)) {
            builder.putValue(overrideUserId, "user_id");
        }
        if (!TextUtils.isEmpty(overrideRoomId)) {
            builder.putValue(overrideRoomId, "room_id");
        }
        builder.send();
        // Counted for every duration event, including those followed by the early return below.
        disconnectCount++;

        // For debug code 211032 with error code 10022009 or 10022011, only the duration event is
        // sent.
        if (debugCode == 211032 && (errorCode == 10022009 || errorCode == 10022011)) {
            return;
        }
        if (errorCode != 10022007) {
            // Example: isError true turns a "disconnect" reason into "error"; a manual stop never
            // reaches here.
            String result = isError ? "error" : reason;
            EventLogBuilder disconnectBuilder = LiveEventFactory.createEvent("livesdk_dual_device_source_disconnect");
            disconnectBuilder.putValue(userId, "user_id");
            disconnectBuilder.putValue(roomId, "room_id");
            disconnectBuilder.putValue(result, "reason");
            // The error fields are fixed at zero or empty, and the real codes go into
            // disconnect_code and disconnect_extra.
            disconnectBuilder.putValue(0, "error_code");
            disconnectBuilder.putValue(0, "error_code_extra");
            disconnectBuilder.putValue("", "error_code_msg");
            disconnectBuilder.putValue(debugCode, "disconnect_code");
            disconnectBuilder.putValue(errorCode, "disconnect_extra");
            if (!TextUtils.isEmpty(overrideUserId)) {
                disconnectBuilder.putValue(overrideUserId, "user_id");
            }
            if (!TextUtils.isEmpty(overrideRoomId)) {
                disconnectBuilder.putValue(overrideRoomId, "room_id");
            }
            disconnectBuilder.send();
        }
    }
}
