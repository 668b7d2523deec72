/*
 * A stateless consumer for errors, reached through INSTANCE. It ignores the incoming throwable and
 * logs a single warning wrapped in trace begin and end calls.
 */
package app.ui;

public final class LiveShowModeratorListErrorHandler<T> implements Consumer2 {
    public static final LiveShowModeratorListErrorHandler INSTANCE = new LiveShowModeratorListErrorHandler<>();

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("LiveShowModeratorViewModel@6488.updateShowList$2");
        Logger26.warn("LiveShowModeratorViewModel", "updateShowList failed");
        TraceLogger.end("LiveShowModeratorViewModel@6488.updateShowList$2");
    }
}
