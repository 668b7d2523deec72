/*
 * Terminal result stage that reports a "delete_all" event with the request's report paths, its
 * report id and the time elapsed since startTime.
 */
package app.ui;

import android.os.SystemClock;

import java.util.List;

public final class DeleteAllReportStage extends ResultStage {
    public final long startTime;

    public DeleteAllReportStage(long j) {
        super(null);
        this.startTime = j;
    }

    @Override
    public final void handle(ResultCallback72 request) {
        // startTime must come from the same SystemClock.elapsedRealtime() clock. For example, a
        // start at 1000 ms and handling at 1250 ms reports 250.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        List<String> list = request != null ? request.reportPaths : null;
        Long valueOf = request != null ? request.reportId : null;
        QueueReporter.report(list, valueOf, elapsedRealtime, "delete_all");
    }
}
