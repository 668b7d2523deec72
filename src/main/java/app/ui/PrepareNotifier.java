/*
 * Reports the prepare stage of a video to a UI play listener as a posted Runnable inside a trace
 * section. The call is skipped when there is no listener or when the holder's player state should
 * sleep in the background, and ignorable throwables are swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class PrepareNotifier implements Runnable {
    public final PlayerHolder holder;
    public final OnUIPlayListener listener;
    public final String videoId;

    public PrepareNotifier(PlayerHolder holder, OnUIPlayListener listener, String videoId) {
        this.holder = holder;
        this.listener = listener;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onPrepare$1");
        try {
            OnUIPlayListener onUIPlayListener = this.listener;
            // The background check reads the player state when this runs, not when it is posted.
            if (onUIPlayListener != null && !PlayerBackgroundUtil.shouldSleepInBackground(this.holder.player.playerState)) {
                onUIPlayListener.onPlayPrepare(this.videoId);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onPrepare$1");
    }
}
