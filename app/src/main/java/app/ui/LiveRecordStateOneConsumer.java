/*
 * Stateless singleton consumer that ignores the value passed to it and only records a begin and
 * end trace pair under one fixed label.
 */
package app.ui;

public final class LiveRecordStateOneConsumer<T> implements Consumer2 {
    public static final LiveRecordStateOneConsumer INSTANCE = new LiveRecordStateOneConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveRecordManager@5f5e.updateLiveRecordState$1$1");
        TraceLogger.end("LiveRecordManager@5f5e.updateLiveRecordState$1$1");
    }
}
