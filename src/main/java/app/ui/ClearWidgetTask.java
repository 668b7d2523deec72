/*
 * Deferred task that drops the cell's fragment widget manager by setting the reference to null,
 * between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

public final class ClearWidgetTask implements Runnable {
    public final VideoViewCell cell;

    public ClearWidgetTask(VideoViewCell videoViewCell) {
        this.cell = videoViewCell;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.bindWidget$1");
        try {
            this.cell.fragmentWidgetManager = null;
        } catch (Throwable throwable) {
            // Only throwables the filter does not handle escape, and then the end marker is
            // skipped.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.bindWidget$1");
    }
}
