/*
 * Removes a lifecycle listener from a PreloadPlayer's video view. The
 * VideoPlayer.usesDataProvider() flag decides which listener set the listener is removed from.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerListenerUtil {
    public static void removeListener(PreloadPlayer preloadPlayer, VideoLifeCycleListener videoLifeCycleListener) {
        VideoPlayer videoView = preloadPlayer.getVideoView();
        // Nothing happens when the player has no view or the listener is null.
        if (videoView != null && videoLifeCycleListener != null) {
            // In data-provider mode, the set is taken from the view's dataProvider. A null
            // provider or a null set ends the call silently.
            if (VideoPlayer.usesDataProvider()) {
                VideoDataProvider videoDataProvider = videoView.dataProvider;
                if (videoDataProvider != null) {
                    CopyOnWriteArraySet<OnUIPlayListener> copyOnWriteArraySet = videoDataProvider.playListeners;
                    if (copyOnWriteArraySet != null) {
                        copyOnWriteArraySet.remove(videoLifeCycleListener);
                        return;
                    }
                    return;
                }
                return;
            }
            // Otherwise, the set belongs to the player core's data provider. Only a null core is
            // checked on this path.
            PlayerCore playerCore2 = videoView.playerCore;
            if (playerCore2 != null) {
                playerCore2.getDataProvider().playListeners.remove(videoLifeCycleListener);
            }
        }
    }
}
