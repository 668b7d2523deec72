/*
 * Measures play time on pads, subtracts paused time and reports the result as an event. When the
 * host enables duration monitoring, each report also sends a monitor record. Timestamps come from
 * SystemClock.elapsedRealtime, and -1 means a timestamp is unset.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.message.LiveAutoOrientationSetting;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class PadLandscapeDuration {
    /**
     * -1 means no start time is recorded; reportDuration then sends no duration event.
     */
    public long startTime = -1;

    /**
     * -1 means no pause is in progress.
     */
    public long pauseStart = -1;

    public long pausedDuration = 0;

    public final void onPause() {
        if (!isPad()) return;

        // Example: pauseStart 5000 and current time 8000 add 3000 ms to pausedDuration.
        if (pauseStart != -1) {
            pausedDuration = pausedDuration
                    + SystemClock.elapsedRealtime()
                    - pauseStart;
        }
        // Reset so the same pause interval is not added twice.
        pauseStart = -1;
    }

    public final void reportDuration(DataChannel dataChannel) {
        // The monitor record is sent before the pad check, so a non-pad still reports "end" when
        // monitoring is on.
        reportEvent("end");
        if (!isPad()) return;

        if (startTime == -1) return;
        // Example: startTime 10000, current time 70000 and pausedDuration 15000 give a duration of
        // 45000 ms.
        long duration = SystemClock.elapsedRealtime() - startTime - pausedDuration;

        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_pad_landscape_play_duration");
        eventLogBuilder.putAllParams(MapHelper.mapOf(new Pair<>("duration", String.valueOf(duration))));
        eventLogBuilder.setDataChannelLogs(dataChannel);
        eventLogBuilder.eventLogger();
    }

    public final void reportEvent(String event) {
        // Nothing is sent unless the host enables duration monitoring.
        if (!ServiceLocator26.getService(IHostPad.class).isDurationMonitorEnabled()) return;

        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("event", event);
            jSONObject.put("exp_status", LiveAutoOrientationSetting.INSTANCE.getValue());
            jSONObject.put("condition_status", isPad());
            jSONObject.put("start_time", startTime);
            jSONObject.put("current_time", SystemClock.elapsedRealtime());
        } catch (JSONException e) {
            //ignore
        }
        // A JSONException is swallowed, so the record is sent with whatever fields were added
        // before the failure.
        ErrorReporter18.reportMonitor("ttlive_client_pad_duration_monitor", 0, jSONObject);
    }

    public static boolean isPad() {
        IHostPad iHostPad = ServiceLocator26.getService(IHostPad.class);
        return iHostPad.isPad();
    }
}
