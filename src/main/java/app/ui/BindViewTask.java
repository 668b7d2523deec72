/*
 * Deferred task that invokes the cell's bind-view hook, if one is set, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

public final class BindViewTask implements Runnable {
    public final VideoViewCell cell;

    public BindViewTask(VideoViewCell videoViewCell) {
        this.cell = videoViewCell;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.bindView$1");
        try {
            // The hook is read once into a local so the null check and the call see the same
            // reference.
            BindViewHook hook = this.cell.bindViewHook;
            if (hook != null) {
                hook.onViewBound();
            }
        } catch (Throwable throwable) {
            // Unhandled throwables propagate and skip the end trace marker; handled ones are
            // swallowed.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.bindView$1");
    }
}
