/*
 * Defers an onPlayPause callback for one player id as a Runnable, with the listener call wrapped
 * in TraceLogger markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

// 转发 onPlayPause 回调给 OnUIPlayListener
public final class PlayPauseTask implements Runnable {

    public final OnUIPlayListener listener;
    public final String playerId;

    public PlayPauseTask(OnUIPlayListener listener, String playerId) {
        this.listener = listener;
        this.playerId = playerId;
    }

    @Override
    public void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onPlayPause$1");
        try {
            // With a null listener only the trace markers run.
            if (listener != null) {
                listener.onPlayPause(playerId);
            }
        } catch (Throwable e) {
            // Rethrows unless ExceptionFilter.shouldSwallow accepts the throwable; a rethrow skips
            // TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onPlayPause$1");
    }
}
