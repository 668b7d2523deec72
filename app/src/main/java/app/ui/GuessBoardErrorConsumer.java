/*
 * Logs the throwable as a countdown error under the GameGuessBoardManager tag, while the trace
 * label names GameLiveGuessBoardManager's status-change step.
 */
package app.ui;

public final class GuessBoardErrorConsumer<T> implements Consumer2 {
    public static final GuessBoardErrorConsumer INSTANCE = new GuessBoardErrorConsumer();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("GameLiveGuessBoardManager@1365.handleStatusChange$2");
        LiveLogger.e("GameGuessBoardManager", "countdown error", (Throwable) throwable);
        TraceLogger.end("GameLiveGuessBoardManager@1365.handleStatusChange$2");
    }
}
