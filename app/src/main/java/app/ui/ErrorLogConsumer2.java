/*
 * Stateless shared consumer that logs a Throwable's full stack trace as an error, bracketed by
 * matching trace begin and end markers.
 */
package app.ui;

import android.util.Log;

public final class ErrorLogConsumer2<T> implements Consumer2 {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("GameDualDeviceInteractionFragment@2f0e.observeSurfaceVisibility$2");
        Logger26.error("GameDualDeviceInteractionFragment", Log.getStackTraceString((Throwable) it));
        // The end marker uses the same label as begin so the trace section closes.
        TraceLogger.end("GameDualDeviceInteractionFragment@2f0e.observeSurfaceVisibility$2");
    }
}
