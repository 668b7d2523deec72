/*
 * Deferred task that clears the cell's gradualFixApplied flag and, only when the cell sits at
 * position 0, re-adjusts its container height, all between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

public final class AdjustGradualBottomTask implements Runnable {
    public final VideoViewCell cell;

    public AdjustGradualBottomTask(VideoViewCell videoViewCell) {
        this.cell = videoViewCell;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.adjustGradualBottomForFirstFeedDelayed$1");
        try {
            if (this.cell.gradualFixApplied) {
                // The flag is reset before any adjusting, so a second run of this task does
                // nothing.
                this.cell.gradualFixApplied = false;
                if (this.cell.position == 0) {
                    this.cell.adjustContainerHeight();
                }
            }
        } catch (Throwable throwable) {
            // Throwables the filter reports as handled are swallowed; any other is rethrown, which
            // also skips the end trace marker.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.adjustGradualBottomForFirstFeedDelayed$1");
    }
}
