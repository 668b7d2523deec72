/*
 * Error consumer that logs a throwable's full stack trace as plain text under a fixed tag, between
 * matching trace begin and end markers.
 */
package app.ui;

import android.util.Log;

public final class DisposeErrorLogger<T> implements Consumer2 {
    public static final DisposeErrorLogger INSTANCE = new DisposeErrorLogger<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("GameDualDeviceSourceFragmentV2@a930.onViewCreated$dispose$2");
        // The argument is cast to Throwable, so any other type fails here with a
        // ClassCastException.
        String stackTraceString = Log.getStackTraceString((Throwable) error);
        AppLogger.logText("GameDualDeviceSourceV2", stackTraceString);
        TraceLogger.end("GameDualDeviceSourceFragmentV2@a930.onViewCreated$dispose$2");
    }
}
