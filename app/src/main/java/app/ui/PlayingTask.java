/*
 * Defers an onPlaying callback, carrying the player id and its PlayInfo, as a Runnable that calls
 * the listener between TraceLogger markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

// 转发 onPlaying 回调给 OnUIPlayListener
public final class PlayingTask implements Runnable {

    public final OnUIPlayListener listener;
    public final String playerId;
    public final PlayInfo playInfo;

    public PlayingTask(OnUIPlayListener listener, String playerId, PlayInfo playInfo) {
        this.listener = listener;
        this.playerId = playerId;
        this.playInfo = playInfo;
    }

    @Override
    public void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onPlaying$1");
        try {
            // A null listener leaves only the trace markers.
            if (listener != null) {
                listener.onPlaying(playerId, playInfo);
            }
        } catch (Throwable e) {
            // Throwables are rethrown unless ExceptionFilter.shouldSwallow accepts them, and a
            // rethrow skips TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onPlaying$1");
    }
}
