/*
 * A Runnable singleton that clears the draft cache records inside a named trace section,
 * swallowing throwables the exception filter marks ignorable and rethrowing all others.
 */
package app.ui;

public final class NoticeboardStopTask implements Runnable {
    public static final NoticeboardStopTask INSTANCE = new NoticeboardStopTask();

    @Override
    public final void run() {
        TraceHelper.beginSection("NoticeboardController@9bfd.stopAuxStreamAndClearRecord$2");
        try {
            DraftCacheManager.Companion.getInstance().clearRecords();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("NoticeboardController@9bfd.stopAuxStreamAndClearRecord$2");
    }
}
