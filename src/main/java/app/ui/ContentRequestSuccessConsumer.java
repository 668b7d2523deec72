/*
 * Shared stateless consumer that ignores its argument and logs a successful fan-ticket content
 * request under the "ApiDataSource" tag, wrapped in trace begin and end markers.
 */
package app.ui;

public final class ContentRequestSuccessConsumer<T> implements Consumer2 {
    public static final ContentRequestSuccessConsumer INSTANCE = new ContentRequestSuccessConsumer<>();

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("ApiDataSource@1d50.requestGetFanTicketContent$3");
        FanTicketUtils.logMessage("ApiDataSource", "requestGetFanTicketContent successfully");
        TraceLogger.end("ApiDataSource@1d50.requestGetFanTicketContent$3");
    }
}
