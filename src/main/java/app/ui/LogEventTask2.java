/*
 * Turns one log line into a JSON event and passes it to PunishEventReporter. run wraps report in a
 * trace section and rethrows only the throwables that ExceptionFilter does not swallow. report
 * builds the base event from baseTimestamp, adds the clock, level, tag and message as one
 * serialized JSON string, and stamps the event with a shared incrementing index and the app-alive
 * id before sending it.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.TTLHEnableLogReportOptSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that reports one live core log line as a live_sdk_log event
 * via PunishEventReporter.
 */
public final class LogEventTask2 implements Runnable {

    public final long baseTimestamp;
    public final long clockMs;
    public final int level;
    public final String tag;
    public final String msg;

    public LogEventTask2(int level, long baseTimestamp, long clockMs, String tag, String msg) {
        this.baseTimestamp = baseTimestamp;
        this.clockMs = clockMs;
        this.level = level;
        this.tag = tag;
        this.msg = msg;
    }

    public final void report() {
        JSONObject event = PunishEventReporter.createBaseEvent(baseTimestamp);
        // A JSONException from any put skips the report call, so a partly built event is never
        // sent.
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("clockMs", clockMs);
            logJson.put("level", this.level);
            logJson.put("tag", this.tag);
            logJson.put("msg", this.msg);
            // The log fields are stored as the string returned by ViewUtils2.toJson, not as a
            // nested object.
            event.put("event_key", "live_sdk_log").put("message", ViewUtils2.toJson(logJson));
            // The shared counter is incremented before it is read, so consecutive reports carry
            // rising indexes.
            event.put("livecore_event_index", LiveCore.nextId.incrementAndGet());
            event.put("livecore_app_alive_uuid", LiveCore.appAliveUuid);
            // The session id is added only while this setting reports enabled.
            if (TTLHEnableLogReportOptSettings.INSTANCE.enabled()) {
                event.put("live_stream_session_id", LiveStreamBuilder2.defaultSdkTag);
            }
            PunishEventReporter.report(event);
        } catch (JSONException e) {
            // Ignore
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("PreviewLogHelperKt@d15e.initLiveCoreLog$1$print$1");
        try {
            report();
        } catch (Throwable t) {
            // A swallowed throwable lets run finish normally; any other propagates and skips the
            // end call below.
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t;
            }
        }
        TraceSection.end("PreviewLogHelperKt@d15e.initLiveCoreLog$1$print$1");
    }
}
