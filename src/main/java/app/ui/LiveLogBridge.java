/*
 * Bridges the SDK log device interface to the logging service. Each callback stamps the time and
 * posts an upload task to the service's handler, so JSON building and delivery run on that
 * handler's thread rather than the caller's. Every report carries two times: sessionId from
 * System.currentTimeMillis() and clockMs from TimeUtils.nativeNanoTime() in milliseconds. The
 * service is held weakly; once it has been collected, reports are dropped without error.
 */
package app.ui;

import app.lambda.ApiEventRunnable;

import android.util.Log;

import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class LiveLogBridge implements LogDevice {
    public WeakReference<ErrorState15> owner;

    public LiveLogBridge(ErrorState15 owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void reportApiCall(String engineApiName, JSONObject payload) {
        ErrorState15 logService = this.owner.get();
        if (logService != null) {
            long clockMs = TimeUtils.nativeNanoTime() / 1000000L;
            long sessionId = System.currentTimeMillis();
            ViewUtils2.postToHandler(logService.handler, new ApiCallUploadTask(logService, sessionId, payload, clockMs, engineApiName));
        }
    }

    @Override
    public final void reportApiEvent(String path, String eventKey, JSONObject payload) {
        ErrorState15 logService = this.owner.get();
        if (logService != null) {
            long clockMs = TimeUtils.nativeNanoTime() / 1000000L;
            long sessionId = System.currentTimeMillis();
            // The constructor takes eventKey before payload and path, unlike this method's
            // parameter order.
            ViewUtils2.postToHandler(logService.handler, new ApiEventRunnable(logService, eventKey, payload, path, sessionId, clockMs, 2));
        }
    }

    @Override
    public final void onLog(int level, String tag, String message, Throwable exception) {
        String newMessage = message;
        // With an exception, the stack trace is appended after " Cause:", e.g. "open failed"
        // becomes "open failed Cause:" followed by the trace text; without one the message passes
        // through unchanged.
        if (exception != null) {
            newMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(message).append(" Cause:").append(Log.getStackTraceString(exception)));
        }
        ErrorState15 logService = this.owner.get();
        if (logService != null) {
            long clockMs = TimeUtils.nativeNanoTime() / 1000000L;
            long sessionId = System.currentTimeMillis();
            ViewUtils2.postToHandler(logService.handler, new SdkLogUploadTask(logService, sessionId, clockMs, level, tag, newMessage));
        }
    }

    @Override
    public final void onLogEvent(int level, String tag, String eventKey, String message, Throwable exception) {
        String newMessage = message;
        // Same stack-trace appending as onLog; eventKey travels separately and becomes the
        // record's event_key.
        if (exception != null) {
            newMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(message).append(" Cause:").append(Log.getStackTraceString(exception)));
        }
        ErrorState15 logService = this.owner.get();
        if (logService != null) {
            long clockMs = TimeUtils.nativeNanoTime() / 1000000L;
            long sessionId = System.currentTimeMillis();
            ViewUtils2.postToHandler(logService.handler, new SdkLogEventUploadTask(logService, sessionId, clockMs, level, tag, newMessage, eventKey));
        }
    }
}
