/*
 * A consumer kept as one shared instance that discards its input and passes a single constant
 * label to TraceLogger.begin and then to TraceLogger.end.
 */
package app.ui;

public final class RequestNextRoomLogger<T> implements Consumer2 {
    public static final RequestNextRoomLogger INSTANCE = new RequestNextRoomLogger();

    public RequestNextRoomLogger() {
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MicRoomAudienceExitWidget@25c1.requestNextRoom$disposable$2");
        TraceLogger.end("MicRoomAudienceExitWidget@25c1.requestNextRoom$disposable$2");
    }
}
