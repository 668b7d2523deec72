/*
 * Shared runnable for the post-mode comment list that stamps a single System.currentTimeMillis
 * reading as the view-created time on both the primary and secondary perf records, inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;

public  final class PostModeCommentListViewCreatedTask implements Runnable {

    public static final PostModeCommentListViewCreatedTask INSTANCE = new PostModeCommentListViewCreatedTask();

    @Override
    public final void run() {
        TraceSection.begin("PostModeCommentListFragmentV3@35e7.onViewCreated$4");
        try {
            CommentPerfMonitorUtil.INSTANCE.getClass();
            // One reading is taken so both records share the same timestamp.
            long jCurrentTimeMillis = System.currentTimeMillis();
            PerfMonitorRecord perfMonitorRecord = CommentPerfMonitorUtil.primaryListRecord;
            perfMonitorRecord.viewCreatedTime = jCurrentTimeMillis;
            PerfMonitorRecord perfMonitorRecord2 = CommentPerfMonitorUtil.secondaryListRecord;
            perfMonitorRecord2.viewCreatedTime = jCurrentTimeMillis;
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter marks as handled are swallowed; the rest are
            // rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("PostModeCommentListFragmentV3@35e7.onViewCreated$4");
    }
}
