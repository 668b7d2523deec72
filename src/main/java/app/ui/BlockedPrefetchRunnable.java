/*
 * Runnable that BlockPrefetchTask posts after its delay. It calls the manager's prefetch for its
 * key between trace markers, swallowing throwables that ExceptionFilter accepts and rethrowing the
 * rest.
 */
package app.ui;

public final class BlockedPrefetchRunnable implements Runnable {
    public final TranslationPrefetchManager manager;
    /**
     * This is the same key under which BlockPrefetchTask stored this runnable in pendingTasks.
     */
    public final PrefetchBlocker key;

    @Override
    public final void run() {
        TraceLogger.begin("TranslationPrefetchTaskManagerImpl@2e5a.blockPrefetch$1$runnable$1");

        try {
            this.manager.prefetch(this.key);
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }

        TraceLogger.end("TranslationPrefetchTaskManagerImpl@2e5a.blockPrefetch$1$runnable$1");
    }

    public BlockedPrefetchRunnable(TranslationPrefetchManager manager, PrefetchBlocker key) {
        this.manager = manager;
        this.key = key;
    }
}
