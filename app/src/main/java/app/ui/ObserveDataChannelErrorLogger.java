/*
 * A stateless consumer, reached through INSTANCE, that logs an incoming Throwable under a fixed
 * tag, with the logging call bracketed by begin and end trace markers.
 */
package app.ui;

public final class ObserveDataChannelErrorLogger<T> implements Consumer2 {
    public static final ObserveDataChannelErrorLogger INSTANCE = new ObserveDataChannelErrorLogger<>();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("GameDualDeviceSourceFragmentV2@a930.observeDataChannel$5$3");
        AppLogger.logThrowable("GameDualDeviceSourceV2", (Throwable) error);
        TraceLogger.end("GameDualDeviceSourceFragmentV2@a930.observeDataChannel$5$3");
    }
}
