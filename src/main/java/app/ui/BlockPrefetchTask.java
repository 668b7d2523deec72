/*
 * Runnable that restarts a delayed prefetch for one PrefetchBlocker key on the manager's Handler.
 * The manager's pendingTasks map keeps the latest runnable for each key. schedule removes any
 * earlier runnable for the key from the Handler, then stores and posts a new
 * BlockedPrefetchRunnable after delayMillis.
 */
package app.ui;

import android.os.Handler;

public final class BlockPrefetchTask implements Runnable {
    public final PrefetchBlocker key;
    public final TranslationPrefetchManager manager;
    public final long delayMillis;

    public final void schedule() {
        // Removing the earlier callback means repeated calls for the same key restart the delay
        // instead of queuing several prefetches.
        Runnable it = (Runnable) this.manager.pendingTasks.get(this.key);
        if (it != null) {
            this.manager.handler.removeCallbacks(it);
        }

        it = new BlockedPrefetchRunnable(this.manager, this.key);
        // The runnable is recorded before it is posted so that a later call for the same key can
        // find and cancel it.
        this.manager.pendingTasks.put(this.key, it);
        Handler handler = this.manager.handler;
        ViewUtils5.postDelayed(this.delayMillis, handler, it);
    }

    @Override
    public final void run() {
        TraceLogger.begin("TranslationPrefetchTaskManagerImpl@2e5a.blockPrefetch$1");

        // Accepted throwables are swallowed and others are rethrown, the same pattern the other
        // prefetch tasks use.
        try {
            this.schedule();
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }

        TraceLogger.end("TranslationPrefetchTaskManagerImpl@2e5a.blockPrefetch$1");
    }

    public BlockPrefetchTask(TranslationPrefetchManager manager, PrefetchBlocker key, long delayMillis) {
        this.manager = manager;
        this.key = key;
        this.delayMillis = delayMillis;
    }
}
