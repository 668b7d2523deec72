/*
 * Runnable that passes its captured arguments to the cell's reportDisappear inside a trace
 * section. A throwable that ExceptionFilter reports as handled is swallowed; any other throwable
 * is rethrown.
 */
package app.ui;

import android.text.Layout;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;

public final class DisappearReportTask implements Runnable {
    public final ExploreFeedCell cell;
    public final Layout layout;
    public final Long timestamp;
    public final boolean visible;
    public final String source;

    public DisappearReportTask(ExploreFeedCell cell, Layout layout, Long timestamp, boolean visible, String source) {
        this.cell = cell;
        this.layout = layout;
        this.timestamp = timestamp;
        this.visible = visible;
        this.source = source;
    }

    @Override
    public void run() {
        TraceLogger.begin("ExploreFeedCell@544c.onDisappearReport$1$1");
        try {
            cell.reportDisappear(layout, timestamp, visible, source);
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        // Reached after a normal return or a swallowed throwable; a rethrow leaves the method
        // before this line.
        TraceLogger.end("ExploreFeedCell@544c.onDisappearReport$1$1");
    }
}
