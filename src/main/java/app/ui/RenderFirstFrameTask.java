/*
 * Deferred task that passes a captured Aweme to the cell's onAwemeChanged, between trace markers
 * named for the first-frame render step.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class RenderFirstFrameTask implements Runnable {
    public final Aweme aweme;
    public final VideoViewCell cell;

    public RenderFirstFrameTask(VideoViewCell videoViewCell, Aweme aweme) {
        this.cell = videoViewCell;
        // The Aweme is captured at construction, so the run uses this object even if the cell's
        // own aweme field changes before the task runs.
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.onRenderFirstFrame$1");
        try {
            this.cell.onAwemeChanged(this.aweme);
        } catch (Throwable throwable) {
            // Unhandled throwables propagate and skip the end marker.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.onRenderFirstFrame$1");
    }
}
