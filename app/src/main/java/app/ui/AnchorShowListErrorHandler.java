/*
 * Handles a failure by ignoring the error object and logging "getShowList failed" between trace
 * begin and end markers that share one key; the single INSTANCE is reused.
 */
package app.ui;

public final class AnchorShowListErrorHandler<T> implements Consumer2 {
    public static final AnchorShowListErrorHandler INSTANCE = new AnchorShowListErrorHandler<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveShowAnchorViewModel@7f85.getShowList$2");
        Logger26.i("LiveShowAnchorViewModel", "getShowList failed");
        TraceLogger.end("LiveShowAnchorViewModel@7f85.getShowList$2");
    }
}
