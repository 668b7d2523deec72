/*
 * Logs a Throwable from the clean-cache dialog's show flow, with a fixed prefix, inside a named
 * trace section; the one shared INSTANCE holds no state, so a single object serves every caller.
 */
package app.ui;

public final class CleanCacheErrorHandler<T> implements Consumer2 {
    public static final CleanCacheErrorHandler INSTANCE = new CleanCacheErrorHandler<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("CleanCacheDialog@a56d.show$disposable$3");
        // accept expects a Throwable, and any other argument fails this cast.
        Throwable throwable = (Throwable) obj;
        ErrorLogger3.log(StringBuilderPool.release(StringBuilderPool.obtain().append("CleanCacheDialog#show: ").append(throwable.getMessage())));
        TraceSection.end("CleanCacheDialog@a56d.show$disposable$3");
    }
}
