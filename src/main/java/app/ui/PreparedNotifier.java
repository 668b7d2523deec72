/*
 * Reports that a video has been prepared, as a posted Runnable inside a trace section. It notifies
 * the UI play listener and then dispatches a prepared event for the video id through
 * DataCenterManager, and swallows throwables that ExceptionFilter deems ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class PreparedNotifier implements Runnable {
    public final PlayerHolder holder;
    public final OnUIPlayListener listener;
    public final String videoId;

    public PreparedNotifier(PlayerHolder holder, OnUIPlayListener listener, String videoId) {
        this.holder = holder;
        this.listener = listener;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onPrepared$1");
        try {
            OnUIPlayListener onUIPlayListener = this.listener;
            // Both the listener call and the event dispatch are skipped when the listener is null
            // or the player should sleep in the background.
            if (onUIPlayListener != null && !PlayerBackgroundUtil.shouldSleepInBackground(this.holder.player.playerState)) {
                onUIPlayListener.onPlayPrepared(this.videoId);
                DataCenterManager.getInstance().dispatchEvent(this.videoId, "PlayerCallback_PREPARED");
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onPrepared$1");
    }
}
