/*
 * Holds the arguments of one onFrameAboutToBeRendered callback so it can run later as a Runnable.
 * When run, it passes them to the stored OnUIPlayListener between a TraceLogger begin and end
 * pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.Map;

// 转发 onFrameAboutToBeRendered 回调给 OnUIPlayListener
public final class FrameRenderedTask implements Runnable {

    public final OnUIPlayListener listener;
    public final int frameType;
    public final long positionMs;
    public final long durationMs;
    public final Map extras;

    public FrameRenderedTask(OnUIPlayListener listener, int frameType, long positionMs, long durationMs, Map extras) {
        this.listener = listener;
        this.frameType = frameType;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.extras = extras;
    }

    @Override
    public void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onFrameAboutToBeRendered$1");
        try {
            listener.onFrameAboutToBeRendered(frameType, positionMs, durationMs, extras);
        } catch (Throwable e) {
            // A throwable from the listener propagates unless ExceptionFilter.shouldSwallow
            // accepts it, and then TraceLogger.end below is not reached.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onFrameAboutToBeRendered$1");
    }
}
