/*
 * Singleton task that initialises the live stream core when needed, inside a trace section. The
 * check logs the current liveCoreState, then calls initLiveStream(2, false) when that state is
 * below 3 or sdkState equals 1.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class LiveStreamPreloadTask implements Runnable {
    public static final LiveStreamPreloadTask INSTANCE = new LiveStreamPreloadTask();

    public static void initLiveCoreIfNeeded() {
        StringBuilder builder = StringBuilderPool.obtain().append("before init, state=");
        AtomicInteger liveCoreState = LiveCoreAsyncUtil.liveCoreState;
        Logger20.info("LiveCoreAsyncUtil", StringBuilderPool.release(builder.append(liveCoreState.get())));
        // Example: liveCoreState 3 with sdkState 0 skips init, while state 2, or state 5 with
        // sdkState 1, runs it.
        if (liveCoreState.get() < 3 || LiveCoreAsyncUtil.sdkState.get() == 1) {
            LiveCoreAsyncUtil.instance.initLiveStream(2, false);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveCoreAsyncUtil@ff8a.preloadLiveStream$4");
        try {
            initLiveCoreIfNeeded();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.shouldSuppress accepts are swallowed; all others
            // propagate.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveCoreAsyncUtil@ff8a.preloadLiveStream$4");
    }
}
