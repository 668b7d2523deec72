/*
 * Logs one analytics event for a finished manual speed test, tagged with the current user as
 * anchor and with the screen record streaming type.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class ManualSpeedTestResultReporter {
    /**
     * The failure code and reason are logged exactly as given, with no checks on their values.
     */
    public static final void reportManualSpeedTestResult(int failureCode, String testResult, String cancelReason, long duration, String previousDefinition, String currentDefinition, String failureReason) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_live_anchor_definition_manual_speedtest_result");
        createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        createEvent.putValue(LiveMode.SCREEN_RECORD.logStreamingType, "live_type");
        // The duration is logged as passed, with no unit conversion, unlike the auto report, which
        // divides milliseconds by 1000.
        createEvent.putValue(duration, "duration");
        createEvent.putValue(testResult, "test_result");
        createEvent.putValue(cancelReason, "cancel_reason");
        createEvent.putValue(previousDefinition, "previous_definition");
        createEvent.putValue(currentDefinition, "current_definition");
        createEvent.putValue(failureCode, "failure_code");
        createEvent.putValue(failureReason, "failure_reason");
        createEvent.eventLogger();
    }
}
