/*
 * Static reporters for recording-related anchor events. Each builds an event from LiveEventFactory
 * and attaches either channel globals or the given DataChannel's log fields. It then puts values
 * with the value first and the key second, and sends the event. Recording state and duration are
 * read from LiveRecordManager at send time.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RecordEventLogger {

    public static String currentScene;

    /**
     * Uptime in milliseconds of the last floating ball show report, set by reportFloatingBallShow.
     */
    public static long floatingBallShowTime;

    /**
     * discard_method is fixed to click_floating_ball; str is the action type, such as click_cancel
     * from the discard dialog.
     */
    public static void reportDiscardPopup(String str) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_anchor_record_discard_popup");
        builder.setChannelGlobals();
        builder.putValue(LiveRecordManager.recordDuration, "duration");
        builder.putValue(str, "action_type");
        builder.putValue("click_floating_ball", "discard_method");
        builder.send();
    }

    /**
     * z true reports status close and z false reports open; is_record is 1 only when isTrue
     * accepts the recording flag.
     */
    public static void reportFloatingBallClick(String str, boolean z) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_anchor_record_floating_ball_click");
        builder.setChannelGlobals();
        builder.putValue(LiveUtilsKt.isTrue(LiveRecordManager.isRecording) ? 1 : 0, "is_record");
        builder.putValue(str, "click_position");
        builder.putValue(z ? "close" : "open", "status");
        builder.send();
    }

    public static void reportFloatingBallShow() {
        // The timestamp is taken before the event is built and sent.
        floatingBallShowTime = SystemClock.uptimeMillis();
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_anchor_record_floating_ball_show");
        builder.setChannelGlobals();
        builder.putValue(LiveUtilsKt.isTrue(LiveRecordManager.isRecording) ? 1 : 0, "is_record");
        builder.send();
    }

    /**
     * str is the action type and str2 the popup type; the log context comes from dataChannel.
     */
    public static void reportAuthorizePopup(DataChannel dataChannel, String str, String str2) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_anchor_record_authorize_popup");
        builder.setDataChannelLogs(dataChannel);
        builder.putValue(str, "action_type");
        builder.putValue(str2, "popup_type");
        builder.send();
    }

    public static void reportRecordIconClick(DataChannel dataChannel, String str) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_anchor_record_icon");
        builder.setDataChannelLogs(dataChannel);
        builder.putValue(str, "action_type");
        builder.putValue(LiveUtilsKt.isTrue(LiveRecordManager.isRecording) ? 1 : 0, "is_record");
        builder.send();
    }

    /**
     * z is the success flag: status is 1 on success and 0 on failure, and error_code i is added
     * only on failure.
     */
    public static void reportRecordResult(int i, DataChannel dataChannel, boolean z) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_anchor_record_result");
        builder.setDataChannelLogs(dataChannel);
        builder.putValue(LiveRecordManager.recordDuration, "duration");
        builder.putValue(LiveUtilsKt.isTrue(z) ? 1 : 0, "status");
        if (!z) {
            builder.putValue(i, "error_code");
        }
        builder.send();
    }

    public static void reportRecordingToastShow(DataChannel dataChannel, String str) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_recording_toast_show");
        builder.setDataChannelLogs(dataChannel);
        builder.putValue(str, "toast_type");
        builder.send();
    }
}
