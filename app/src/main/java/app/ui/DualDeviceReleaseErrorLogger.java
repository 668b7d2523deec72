/*
 * Consumer that logs the received Throwable's stack trace as a warning under the
 * "GameDualDeviceSourceLink2" tag; its trace label marks the release path rather than the init
 * path.
 */
package app.ui;

import android.util.Log;

public final class DualDeviceReleaseErrorLogger<T> implements Consumer2 {
    public static final DualDeviceReleaseErrorLogger INSTANCE = new DualDeviceReleaseErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameDualDeviceSourceLink2@53d6.release$2");
        Logger.warn("GameDualDeviceSourceLink2", Log.getStackTraceString((Throwable) obj));
        TraceLogger.end("GameDualDeviceSourceLink2@53d6.release$2");
    }
}
