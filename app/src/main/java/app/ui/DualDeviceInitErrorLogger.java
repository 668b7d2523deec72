/*
 * Consumer that logs the full stack trace of the received Throwable at warn level under the
 * "GameDualDeviceSourceLink2" tag, using Log.getStackTraceString, between TraceLogger begin and
 * end calls.
 */
package app.ui;

import android.util.Log;

public final class DualDeviceInitErrorLogger<T> implements Consumer2 {
    public static final DualDeviceInitErrorLogger INSTANCE = new DualDeviceInitErrorLogger<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("GameDualDeviceSourceLink2@53d6.getInitListener$1$onSuccess$3");
        Logger.warn("GameDualDeviceSourceLink2", Log.getStackTraceString((Throwable) throwable));
        TraceLogger.end("GameDualDeviceSourceLink2@53d6.getInitListener$1$onSuccess$3");
    }
}
