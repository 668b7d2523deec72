/*
 * A single shared consumer that logs the message of each Throwable it receives between trace begin
 * and end markers.
 */
package app.ui;

public final class ErrorLoggingConsumer<T> implements Consumer2 {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameUiStrategy@3ab.onLiveStreamPaused$2");
        // The cast is unchecked, so a non-Throwable argument throws ClassCastException.
        Logger26.logError(((Throwable) obj).getMessage());
        TraceLogger.end("GameUiStrategy@3ab.onLiveStreamPaused$2");
    }
}
