/*
 * Stateless consumer shared through INSTANCE. Each accept logs a fixed finish-guest failure line
 * between matching trace begin and end calls, and never reads the value.
 */
package app.ui;

public final class FinishGuestErrorConsumer<T> implements Consumer2 {
    public static final FinishGuestErrorConsumer INSTANCE = new FinishGuestErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveShowModeratorViewModel@6488.finishGuest$2");
        Logger26.logInfo("LiveShowModeratorViewModel", "finish guest failed");
        TraceLogger.end("LiveShowModeratorViewModel@6488.finishGuest$2");
    }
}
