/*
 * Sends progress and play-start notifications for a BasePlayer4 that it holds only weakly, so it
 * does not keep the player alive. Each call reads the play key, UI listener and playback info on
 * the calling thread and posts a PlaybackEventRunnable through the player's handler wrapper; the
 * two methods differ only in the runnable's final argument.
 */
package app.ui;

import lambdas.PlaybackEventRunnable;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.lang.ref.WeakReference;

public class PlayerListenerRef implements PlayerCallbackSink {

    public final WeakReference<BasePlayer4> playerRef;

    public PlayerListenerRef(BasePlayer4 player) {
        playerRef = new WeakReference<>(player);
    }

    public final void notifyProgressChange() {
        BasePlayer4 player = playerRef.get();
        // Once the player has been collected, the notification is dropped silently.
        if (player != null) {
            String key = player.playKey;
            OnUIPlayListener listener = player.uiListener;
            PlayerStatusInfo info = player.getPlaybackInfo();
            player.handlerWrapper.post(new PlaybackEventRunnable(listener, info, key, 5));
        }
    }

    public final void notifyPlayStart() {
        BasePlayer4 player = playerRef.get();
        if (player != null) {
            String key = player.playKey;
            OnUIPlayListener listener = player.uiListener;
            PlayerStatusInfo info = player.getPlaybackInfo();
            player.handlerWrapper.post(new PlaybackEventRunnable(listener, info, key, 4));
        }
    }
}
