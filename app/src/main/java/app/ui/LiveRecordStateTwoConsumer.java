/*
 * Stateless singleton consumer that ignores the value passed to it and only records a begin and
 * end trace pair under its own fixed label.
 */
package app.ui;

public final class LiveRecordStateTwoConsumer<T> implements Consumer2 {
    public static final LiveRecordStateTwoConsumer INSTANCE = new LiveRecordStateTwoConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveRecordManager@5f5e.updateLiveRecordState$1$2");
        TraceLogger.end("LiveRecordManager@5f5e.updateLiveRecordState$1$2");
    }
}
