/*
 * Defers an onSpeedChanged callback carrying the player id and the new speed, passed to the
 * listener between TraceLogger markers when the task runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

// 转发 onSpeedChanged 回调给 OnUIPlayListener
public final class SpeedChangedTask implements Runnable {

    public final OnUIPlayListener listener;
    public final String playerId;
    public final float speed;

    public SpeedChangedTask(OnUIPlayListener listener, String playerId, float speed) {
        this.listener = listener;
        this.playerId = playerId;
        this.speed = speed;
    }

    @Override
    public void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onSpeedChanged$1");
        try {
            // A null listener skips the callback, but the trace markers still run.
            if (listener != null) {
                listener.onSpeedChanged(playerId, speed);
            }
        } catch (Throwable e) {
            // Anything ExceptionFilter.shouldSwallow rejects is rethrown, so TraceLogger.end is
            // not reached.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onSpeedChanged$1");
    }
}
