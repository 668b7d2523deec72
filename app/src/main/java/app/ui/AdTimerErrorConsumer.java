/*
 * Logs a failure passed to accept as an error under a fixed tag, between the begin and end of a
 * named trace section; callers share the single INSTANCE.
 */
package app.ui;

public final class AdTimerErrorConsumer<T> implements Consumer2 {
    public static final AdTimerErrorConsumer INSTANCE = new AdTimerErrorConsumer<>();

    @Override
    public final void accept(Object throwable) {
        TraceSection.begin("MultiGuestV3AnchorPresenter@b85a.startAdTimer$2");
        // The argument must be a Throwable, or the cast throws; only its message is logged, not
        // its stack trace.
        AppLogger.error("MultiGuestV3AnchorPresenter", ((Throwable) throwable).getMessage());
        TraceSection.end("MultiGuestV3AnchorPresenter@b85a.startAdTimer$2");
    }
}
