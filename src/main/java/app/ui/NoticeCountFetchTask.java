/*
 * Runnable that registers the notice count fetch manager on the event bus, wrapped in trace begin
 * and end markers.
 */
package app.ui;

public final class NoticeCountFetchTask implements Runnable {
    public static final NoticeCountFetchTask INSTANCE = new NoticeCountFetchTask();

    @Override
    public final void run() {
        TraceLogger.begin("NoticeCountFetchManager@b197.init$2");
        try {
            NoticeCountFetchManager noticeCountFetchManager = NoticeCountFetchManager.INSTANCE;
            EventBusHelper.register(noticeCountFetchManager);
        } catch (Throwable th) {
            // Only failures that the filter marks as ignorable are swallowed; any other failure
            // propagates and the trace end is never logged.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NoticeCountFetchManager@b197.init$2");
    }
}
