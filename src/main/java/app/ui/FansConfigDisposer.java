/*
 * Error consumer that casts its argument to Throwable and passes it to the fans-level request
 * error report together with the retry flag fixed at construction.
 */
package app.ui;

/**
 * requestFansConfigNew 的错误回调：在 trace 区段内上报请求错误
 */
public final class FansConfigDisposer<T> implements Consumer2 {
    public final boolean retry;

    public FansConfigDisposer(boolean retry) {
        this.retry = retry;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // begin and end take the same label, so the traced section is paired around the report.
        TraceLogger.begin("FansClubViewModel@394b.requestFansConfigNew$dispose$2");
        FansClubEventReporter.reportFansLevelRequestError(throwable, this.retry);
        TraceLogger.end("FansClubViewModel@394b.requestFansConfigNew$dispose$2");
    }
}
