/*
 * Picks the duration to use for canvas video data, falling back to the shared default.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;

public final class CanvasDurationHelper {
    public static final int getCanvasDuration(CanvasVideoData canvasData) {
        // For non-canvas data the stored duration is returned as is, even zero or negative;
        // missing data or extra gives -1.
        if (!CanvasChecks.isCanvasVideo(canvasData)) {
            CanvasExtra extra = canvasData != null ? canvasData.getExtra() : null;
            return extra != null ? extra.getDuration() : -1;
        }
        // A canvas video keeps its own duration only when it is positive; otherwise the configured
        // default is used.
        if ((canvasData == null || canvasData.getExtra() == null || canvasData.getExtra().getDuration() <= 0) ? false : true) {
            CanvasExtra extra = canvasData.getExtra();
            return extra != null ? extra.getDuration() : 0;
        }
        return CanvasDurationDefaults.durationConfig.defaultDuration;
    }
}
