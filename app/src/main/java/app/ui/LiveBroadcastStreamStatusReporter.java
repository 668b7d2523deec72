/*
 * Stream status consumer that ignores the status it receives and only opens and closes a trace
 * section, using the same label for both calls.
 */
package app.ui;

public final class LiveBroadcastStreamStatusReporter<T> implements Consumer2 {
    public static final LiveBroadcastStreamStatusReporter INSTANCE = new LiveBroadcastStreamStatusReporter<>();

    @Override
    public final void accept(Object streamStatus) {
        TraceLogger.begin("LiveBroadcastFragment@d956.reportStreamStatus$2");
        TraceLogger.end("LiveBroadcastFragment@d956.reportStreamStatus$2");
    }
}
