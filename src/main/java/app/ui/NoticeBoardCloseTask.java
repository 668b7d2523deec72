/*
 * Singleton runnable that calls clearAll on the draft cache manager inside a trace span,
 * swallowing only the throwables the exception filter marks as ignorable.
 */
package app.ui;

public final class NoticeBoardCloseTask implements Runnable {
    public static final NoticeBoardCloseTask INSTANCE = new NoticeBoardCloseTask();

    @Override
    public final void run() {
        TraceLogger.begin("NoticeBoardDialogPresenter@7d74.handleCloseBtnClick$2");
        try {
            DraftCacheManager.INSTANCE.get().clearAll();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("NoticeBoardDialogPresenter@7d74.handleCloseBtnClick$2");
    }
}
