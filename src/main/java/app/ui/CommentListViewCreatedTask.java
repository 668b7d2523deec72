/*
 * Shared runnable that records the comment list's view-created time, stamping one
 * System.currentTimeMillis reading into both the primary and secondary list perf records inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;

public  final class CommentListViewCreatedTask implements Runnable {

    public static final CommentListViewCreatedTask INSTANCE = new CommentListViewCreatedTask();

    @Override
    public final void run() {
        TraceSection.begin("CommentListFragmentV2@8fe4.onViewCreated$5");
        try {
            CommentPerfMonitorUtil.INSTANCE.getClass();
            long jCurrentTimeMillis = System.currentTimeMillis();
            CommentPerfMonitorUtil.primaryListRecord.viewCreatedTime = jCurrentTimeMillis;
            CommentPerfMonitorUtil.secondaryListRecord.viewCreatedTime = jCurrentTimeMillis;
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed so the trace
            // section still ends; all others propagate.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("CommentListFragmentV2@8fe4.onViewCreated$5");
    }
}
