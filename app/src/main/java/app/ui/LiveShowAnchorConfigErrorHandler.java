/*
 * A stateless error consumer shared through INSTANCE. It ignores the throwable it receives and
 * writes one warning inside a begin/end trace span.
 */
package app.ui;

public final class LiveShowAnchorConfigErrorHandler<T> implements Consumer2 {
    public static final LiveShowAnchorConfigErrorHandler INSTANCE = new LiveShowAnchorConfigErrorHandler<>();

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("LiveShowAnchorViewModel@7f85.updateShowConfig$2");
        Logger26.warn("LiveShowAnchorViewModel", "updateShowList failed");
        TraceLogger.end("LiveShowAnchorViewModel@7f85.updateShowConfig$2");
    }
}
