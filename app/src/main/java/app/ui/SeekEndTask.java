/*
 * Defers an onSeekEnd callback with the player id and the seekFinished flag, calling the listener
 * between TraceLogger markers when run.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

// 转发 onSeekEnd 回调给 OnUIPlayListener
public final class SeekEndTask implements Runnable {

    public final OnUIPlayListener listener;
    public final String playerId;
    public final boolean seekFinished;

    public SeekEndTask(OnUIPlayListener listener, String playerId, boolean seekFinished) {
        this.listener = listener;
        this.playerId = playerId;
        this.seekFinished = seekFinished;
    }

    @Override
    public void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onSeekEnd$1");
        try {
            // With a null listener nothing is called besides the trace markers.
            if (listener != null) {
                listener.onSeekEnd(playerId, seekFinished);
            }
        } catch (Throwable e) {
            // A rethrown throwable skips TraceLogger.end; only those ExceptionFilter.shouldSwallow
            // accepts are dropped.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onSeekEnd$1");
    }
}
