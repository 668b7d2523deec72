/*
 * Shared, stateless error consumer that logs the received Throwable at error level under a fixed
 * tag, bracketed by trace markers.
 */
package app.ui;

public final class PlayerPreHandleErrorHandler<T> implements Consumer2 {
    public static final PlayerPreHandleErrorHandler INSTANCE = new PlayerPreHandleErrorHandler<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("PlayerPreHandleStrategy@cbf4.onFeedDataReady$2");
        // The argument is cast to Throwable, so passing any other type throws ClassCastException.
        Logger26.error("PlayerPreHandleStrategy", "onFeedDataReady error", (Throwable) t);
        TraceLogger.end("PlayerPreHandleStrategy@cbf4.onFeedDataReady$2");
    }
}
