/*
 * Reports transport problems as a Runnable. Kind 0 logs a protocol_downgrade event with errorCode
 * and errorCount through a LiveLogReporter's logBatcher. Kind 1 gives a RecorderManager's listener
 * an internal error, then stops its encode stream. Only kind 1 is wrapped with ExceptionFilter;
 * both bracket their work with TraceLogger.
 */
package app.task;

import app.ui.ExceptionFilter;
import app.ui.LiveLogReporter;
import app.ui.RecorderManager;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import com.ss.ttlivestreamer.core.engine.MediaEncodeStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportEventRunnable implements Runnable {
    /**
     * Selects the task that {@link #run()} executes.
     */
    public final int kind;
    /**
     * A LiveLogReporter for kind 0 and a RecorderManager for kind 1; the casts fail for any other
     * pairing.
     */
    public Object target;

    public long timestamp;
    public int errorCode;
    public int errorCount;

    public TransportEventRunnable(Object target, long timestamp, int errorCode, int errorCount,
                                  int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.errorCode = errorCode;
        this.errorCount = errorCount;
    }

    public static final void runProtocolDowngrade(TransportEventRunnable obj) {
        LiveLogReporter reporter = (LiveLogReporter) obj.target;
        long timestamp = obj.timestamp;
        int errorCode = obj.errorCode;
        int errorCount = obj.errorCount;

        TraceLogger.begin("VeLiveLogService@5388" + ".onProtocolDowngrade$1L");
        // timestamp is used only to build the log. A null result skips recording the event.
        JSONObject statsLog = reporter.buildEventLog(null, timestamp);
        if (statsLog != null) {
            try {
                // Only errorCode and errorCount are added. If a put throws, the exception is
                // logged and nothing is queued.
                statsLog.put("event_key", "protocol_downgrade").put("error_code", errorCode)
                        .put("error_count", errorCount);
                reporter.logBatcher.enqueue(statsLog);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        TraceLogger.end("VeLiveLogService@5388.onProtocolDowngrade$1L");
    }

    public static final void runTransportEvent(TransportEventRunnable obj) {
        TraceLogger.begin("RecorderManager@dfee.onTransportEvent$1");
        try {
            obj.reportInternalError();
        } catch (Throwable th) {
            if (!ExceptionFilter.tryHandle(th)) throw th;
        }
        TraceLogger.end("RecorderManager@dfee.onTransportEvent$1");
    }

    /**
     * Sends errorCode to the listener with an Exception whose message holds errorCount and then
     * timestamp; count 2 and timestamp 1000 end the message with "(2, 1000)". The listener is
     * notified before the encode stream is stopped, and a null encodeStream skips the stop.
     */
    public final void reportInternalError() {
        ((RecorderManager) target).listener.onError(
                errorCode,
                new Exception(
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("Recorder have an internal error (").append(errorCount)
                                .append(", ").append(timestamp).append(")"))));
        MediaEncodeStream mediaStream = ((RecorderManager) target).encodeStream;
        if (mediaStream != null) {
            mediaStream.stop();
        }
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                runProtocolDowngrade(this);
                return;
            case 1:
                runTransportEvent(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
