/*
 * Error callback that wraps each received Throwable in a GuessAbandonError and reports it through
 * the ErrorReporter singleton, inside one trace pair. INSTANCE is the shared stateless instance.
 */
package app.ui;

public final class GuessAbandonErrorConsumer<T> implements ObjectConsumer {
    public static final GuessAbandonErrorConsumer INSTANCE = new GuessAbandonErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameLiveGuessBoardManager@1365.abandonGuessesByRoomID$3");
        // The cast fails with ClassCastException for any value that is not a Throwable.
        Throwable exception = (Throwable) obj;
        ErrorReporter.getInstance().report(new GuessAbandonError(exception));
        TraceLogger.end("GameLiveGuessBoardManager@1365.abandonGuessesByRoomID$3");
    }
}
