/*
 * Logs an event-info request failure by passing "error in requestEventInfo: " plus t's string form
 * to Logger26.logError, wrapped in matching trace begin and end calls.
 */
package app.ui;

public final class EventInfoErrorConsumer<T> implements Consumer2 {
    public static final EventInfoErrorConsumer INSTANCE = new EventInfoErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameEventPreviewBanner@faaf.queryAvailableEvent$2");
        Logger26.logError("GameEventPreviewBanner", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("error in requestEventInfo: ")
                .append(t)));
        TraceLogger.end("GameEventPreviewBanner@faaf.queryAvailableEvent$2");
    }
}
