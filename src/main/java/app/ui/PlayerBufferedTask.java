/*
 * Holds a buffered time and a player id until run, then reports them to the listener between
 * TraceLogger markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

// 转发 onBuffered 回调：先通知可选的 BufferingListener，再调用 OnUIPlayListener.onBufferedTimeMs(...)
public final class PlayerBufferedTask implements Runnable {

    public final OnUIPlayListener listener;
    public final long bufferedTimeMs;
    public final String playerId;

    public PlayerBufferedTask(OnUIPlayListener listener, long bufferedTimeMs, String playerId) {
        this.listener = listener;
        this.bufferedTimeMs = bufferedTimeMs;
        this.playerId = playerId;
    }

    @Override
    public void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onBuffered$1");
        try {
            // instanceof is false for null, so a null listener skips both calls, and a listener
            // that is not a BufferingListener gets only onBufferedTimeMs.
            if (listener instanceof BufferingListener) {
                ((BufferingListener) listener).onBufferingReady();
            }
            if (listener != null) {
                listener.onBufferedTimeMs(playerId, bufferedTimeMs);
            }
        } catch (Throwable e) {
            // Rethrows unless ExceptionFilter.shouldSwallow accepts the throwable; a rethrow skips
            // TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onBuffered$1");
    }
}
