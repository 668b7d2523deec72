/*
 * Forwards a failure to ErrorReporter22.reportError inside a trace section; t must be a Throwable
 * or null, or the cast fails.
 */
package app.ui;

public final class ChargeResultErrorConsumer<T> implements Consumer2 {
    public static final ChargeResultErrorConsumer INSTANCE = new ChargeResultErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("ChargeResultApiSender@c2e.onFailEvent$1");
        ErrorReporter22.reportError((Throwable) t);
        TraceLogger.end("ChargeResultApiSender@c2e.onFailEvent$1");
    }
}
