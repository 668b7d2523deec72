/*
 * Reports an icon-load failure to ErrorReporter22.reportError inside a trace section; t must be a
 * Throwable or null for the cast to succeed.
 */
package app.ui;

public final class PlayImageLoadErrorConsumer<T> implements Consumer2 {
    public static final PlayImageLoadErrorConsumer INSTANCE = new PlayImageLoadErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("PlayImageViewUtilsKt@8d4f.asyncLoadTuxIcon$3");
        ErrorReporter22.reportError((Throwable) t);
        TraceLogger.end("PlayImageViewUtilsKt@8d4f.asyncLoadTuxIcon$3");
    }
}
