/*
 * Consumer that shuts down the shared BatchedCache whenever it is called, ignoring the event
 * itself. It sets closed, calls LIZ(null) on any pending flush job, then launches ReleaseCoroutine
 * in the cache scope. Nothing happens if no cache exists.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public final class FcpQuitSubscriber<T> implements Consumer2 {
    public static final FcpQuitSubscriber INSTANCE = new FcpQuitSubscriber<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FcpComponentColdStartLifecycle@e1df.registerLifecycleCallback$quitQppSubscriber$1");
        OutreachFrequencyManager2.INSTANCE.getClass();
        BatchedCache cache = OutreachFrequencyManager2.getCache();
        if (cache != null) {
            cache.closed = true;
            JobSupport pendingFlush = cache.pendingFlush;
            if (pendingFlush != null) {
                pendingFlush.LIZ(null);
            }
            CoroutineLauncher6.launch(cache.scope, null, null, new ReleaseCoroutine(cache, null), 3);
        }
        TraceLogger.end("FcpComponentColdStartLifecycle@e1df.registerLifecycleCallback$quitQppSubscriber$1");
    }
}
