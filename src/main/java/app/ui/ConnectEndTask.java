/*
 * Records a "connect_end" event that sums up a finished push connection: state, retry and error
 * counts, duration, stream count, zero-fps ratio and configured size. The stats collector and the
 * reporter then add rate and codec fields before the event is batched. Once an event was created,
 * the reporter's delayed package counter is reset.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectEndTask implements Runnable {
    public final LiveLogReporter reporter;
    public final long eventTime;
    public final int state;
    public final int reconnectCount;
    public final int errorCode;
    public final boolean firstConnect;
    public final long startTime;
    public final long pushStreamCount;
    public final float encodeZeroFpsRatio;
    public final String strategyLevelsDuration;

    @Override
    public final void run() {
        TraceLogger.begin("VeLiveLogService@5388.onRTMPConnectEnd$1L");
        long time = this.eventTime;
        JSONObject event = this.reporter.newEvent(null, time);
        if (event != null) {
            try {
                // push_duration is the event time minus the start time passed at construction,
                // e.g. 15000 - 5000 gives 10000, in whatever unit both values share.
                event.put("event_key", "connect_end").put("state",
                                this.state).put("reconnect_count", this.reconnectCount).put("error_code",
                                this.errorCode).put("error_count", this.reconnectCount).put("first_connect",
                                this.firstConnect).put("push_duration", time - this.startTime).put("push_stream_count",
                                this.pushStreamCount).put("encode_0fps_ratio", this.encodeZeroFpsRatio).put("width",
                                this.reporter.config.width).put("height", this.reporter.config.height);
                // The string must hold a JSON object; malformed text throws JSONException, which
                // skips batching of the whole event.
                if (!TextUtils.isEmpty(this.strategyLevelsDuration)) {
                    event.put("strategy_levels_duration", new JSONObject(this.strategyLevelsDuration));
                }
                JSONObject message = new JSONObject();
                // The collector and reporter write straight into the event after the fixed fields,
                // so a key they reuse would overwrite the earlier value.
                this.reporter.statsCollector.putRateStats(event);
                this.reporter.putCodecFields(event);
                int messageLength = message.length();
                if (messageLength > 0) {
                    event.put("message", message);
                }
                this.reporter.logBatcher.add(event);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
            // Runs after the try block, so the counter is zeroed even when building the event
            // failed, but not when newEvent returned null.
            this.reporter.delayedPackageCount = 0L;
        }


        TraceLogger.end("VeLiveLogService@5388.onRTMPConnectEnd$1L");
    }

    /**
     * startTime must be on the same clock as eventTime for push_duration to be meaningful.
     */
    public ConnectEndTask(LiveLogReporter reporter, long eventTime, int state, int reconnectCount, int errorCode, boolean firstConnect, long startTime, long pushStreamCount, float encodeZeroFpsRatio, String strategyLevelsDuration) {
        this.reporter = reporter;
        this.eventTime = eventTime;
        this.state = state;
        this.reconnectCount = reconnectCount;
        this.errorCode = errorCode;
        this.firstConnect = firstConnect;
        this.startTime = startTime;
        this.pushStreamCount = pushStreamCount;
        this.encodeZeroFpsRatio = encodeZeroFpsRatio;
        this.strategyLevelsDuration = strategyLevelsDuration;
    }
}
