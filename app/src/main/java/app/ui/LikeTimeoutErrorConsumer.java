/*
 * Casts its argument to Throwable and logs it as a timeout failure under the LiveProfileLikeHelper
 * tag, inside one trace pair.
 */
package app.ui;

public final class LikeTimeoutErrorConsumer<T> implements Consumer2 {
    public static final LikeTimeoutErrorConsumer INSTANCE = new LikeTimeoutErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveProfileLikeHelper@f45d.onLikeClickDown$3");
        LiveLogger.e("LiveProfileLikeHelper", "timeoutDisposable failed,", (Throwable) obj);
        TraceLogger.end("LiveProfileLikeHelper@f45d.onLikeClickDown$3");
    }
}
