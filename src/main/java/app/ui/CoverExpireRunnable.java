/*
 * Singleton task that expires the cached cover view. It clears CoverSparkViewCache's pending
 * expire runnable, atomically takes the cached view out, and recycles it with true. run wraps this
 * in a trace section and rethrows exceptions unless ExceptionFilter says to ignore them; a rethrow
 * skips TraceLogger.end.
 */
package app.ui;

public final class CoverExpireRunnable implements Runnable {

    public static final CoverExpireRunnable INSTANCE = new CoverExpireRunnable();

    @Override
    public void run() {
        TraceLogger.begin("CoverViewHandler@b390.updateExpireTime$1$1");
        try {
            runExpire();
        } catch (Throwable exception) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(exception);
            if (!shouldIgnore) {
                throw exception;
            }
        }
        TraceLogger.end("CoverViewHandler@b390.updateExpireTime$1$1");
    }

    public static void runExpire() {
        Logger26.info("CoverViewHandler", "updateExpireTime run expire");
        CoverSparkViewCache.expireRunnable = null;
        // getAndSet(null) empties the cache in one step, so only one caller ever receives a given
        // view to recycle.
        CachedCoverView prev = CoverSparkViewCache.cachedViewRef.getAndSet(null);
        if (prev != null) {
            try {
                ResultCompat.constructor_impl(prev.recycle(true));
                return;
            } catch (Throwable error) {
                // A failure from recycle is wrapped and dropped rather than rethrown.
                ResultCompat.constructor_impl(new ResultFailure(error));
            }
        }
    }
}
