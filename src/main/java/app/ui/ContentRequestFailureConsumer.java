/*
 * Shared stateless consumer that ignores its argument and logs a failed fan-ticket content request
 * under the "ApiDataSource" tag, wrapped in trace begin and end markers.
 */
package app.ui;

public final class ContentRequestFailureConsumer<T> implements Consumer2 {
    public static final ContentRequestFailureConsumer INSTANCE = new ContentRequestFailureConsumer<>();

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("ApiDataSource@1d50.requestGetFanTicketContent$4");
        FanTicketUtils.logMessage("ApiDataSource", "requestGetFanTicketContent unsuccessfully");
        TraceLogger.end("ApiDataSource@1d50.requestGetFanTicketContent$4");
    }
}
