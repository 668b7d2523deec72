/*
 * A stateless error consumer shared through INSTANCE. It discards the received throwable and logs
 * a warning between the trace begin and end calls.
 */
package app.ui;

public final class LiveShowAnchorListErrorHandler<T> implements Consumer2 {
    public static final LiveShowAnchorListErrorHandler INSTANCE = new LiveShowAnchorListErrorHandler<>();

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("LiveShowAnchorViewModel@7f85.updateShowList$2");
        Logger26.warn("LiveShowAnchorViewModel", "updateShowList failed");
        TraceLogger.end("LiveShowAnchorViewModel@7f85.updateShowList$2");
    }
}
