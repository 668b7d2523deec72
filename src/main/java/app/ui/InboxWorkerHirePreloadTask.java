/*
 * A runnable that preloads chat list view holders inside a named trace section.
 */
package app.ui;

public final class InboxWorkerHirePreloadTask implements Runnable {
    public static final InboxWorkerHirePreloadTask INSTANCE = new InboxWorkerHirePreloadTask();

    @Override
    public final void run() {
        TraceSection.begin("ChatListViewHolderPreloadTask@6ee2.onInboxWorkerHire$2");
        try {
            ViewHolderPreloader.Companion.getClass();
            ViewHolderPreloader.preload("preload_worker_hire");
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed so the section still ends. Any other
            // throwable is rethrown and skips the end call.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("ChatListViewHolderPreloadTask@6ee2.onInboxWorkerHire$2");
    }
}
