/*
 * A stateless consumer for errors, reached through INSTANCE. It drops the throwable it is given
 * and records one warning inside a trace begin/end pair.
 */
package app.ui;

public final class LiveShowModeratorConfigErrorHandler<T> implements Consumer2 {
    public static final LiveShowModeratorConfigErrorHandler INSTANCE = new LiveShowModeratorConfigErrorHandler<>();

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("LiveShowModeratorViewModel@6488.updateShowConfig$2");
        Logger26.warn("LiveShowModeratorViewModel", "updateShowList failed");
        TraceLogger.end("LiveShowModeratorViewModel@6488.updateShowConfig$2");
    }
}
