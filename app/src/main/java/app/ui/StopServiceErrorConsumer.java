/*
 * Singleton error consumer that logs the received throwable with Logger26 inside a named trace
 * span.
 */
package app.ui;

public final class StopServiceErrorConsumer<T> implements Consumer2 {
    public static final StopServiceErrorConsumer INSTANCE = new StopServiceErrorConsumer<>();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("CastUtil@30d6.stopService$3");
        // The cast is unconditional, so a non-Throwable argument throws ClassCastException.
        Logger26.error((Throwable) throwable);
        TraceLogger.end("CastUtil@30d6.stopService$3");
    }
}
