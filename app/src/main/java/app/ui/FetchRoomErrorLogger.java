/*
 * A stateless error consumer, shared through INSTANCE, that passes the received Throwable to the
 * app logger under a fixed tag inside a traced span.
 */
package app.ui;

public final class FetchRoomErrorLogger<T> implements Consumer2 {
    public static final FetchRoomErrorLogger INSTANCE = new FetchRoomErrorLogger<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("GameDualDeviceSourceFragmentV2@a930.fetchRoom$2");
        AppLogger.logThrowable("GameDualDeviceSourceV2", (Throwable) error);
        TraceLogger.end("GameDualDeviceSourceFragmentV2@a930.fetchRoom$2");
    }
}
