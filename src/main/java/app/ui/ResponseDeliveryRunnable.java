/*
 * Captures a request's url, status code, error, body and headers at construction and passes them
 * unchanged to the callback's deliver method inside a trace section. A throwable from deliver is
 * rethrown unless ExceptionFilter reports it as ignorable.
 */
package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Hands a stored result to a {@link ResponseCallback} when run.
 */
public final class ResponseDeliveryRunnable implements Runnable {

    public final ResponseCallback callback;

    public final Throwable error;

    public final int statusCode;

    public final String url;

    public final byte[] body;

    public final Map<String, List<String>> headers;

    public ResponseDeliveryRunnable(
            String url,
            ResponseCallback callback,
            int statusCode,
            Throwable error,
            byte[] body,
            Map headers) {
        // Only callback is checked here; url, error, body and headers may be null and are stored
        // as given, with the body array kept by reference.
        Preconditions4.checkNotNull(callback);
        this.callback = callback;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        TraceLogger.begin("zzgf@38e0.run");
        try {
            callback.deliver(url, statusCode, error, body, headers);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("zzgf@38e0.run");
    }
}
