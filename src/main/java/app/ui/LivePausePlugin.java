/*
 * Pauses live playback through the plugin context's player engine.
 */
package app.ui;

import com.ss.texturerender.VideoSurface;
import com.ss.videoarch.liveplayer.VideoLiveManager;

public final class LivePausePlugin extends BasePlugin<PluginContext> implements PlaybackControl {
    public LivePausePlugin(PluginContext context, PlayerOptions options) {
        super(context, options);
    }

    @Override
    public void pause() {
        PlayerLog.info("VideoLiveManager_TTKPlayer", "LivePauseProcessPlugin pause");
        PlayerEngine playerEngine = context.iPlayerEngine;
        if (playerEngine != null) {
            TTPlayerWrapper playerWrapper = (TTPlayerWrapper)playerEngine;
            if (playerWrapper.isPlaying()) {
                VideoLiveManager videoLiveManager = ((BaseLivePlayer)context).videoLiveManager;
                if (videoLiveManager != null) {
                    VideoSurface videoSurface = videoLiveManager.LJJJIL;
                    if (videoSurface != null)
                        videoSurface.LJIILLIIL(true);
                    videoLiveManager.LJIIIIZZ = PlayerPhase.PAUSED;
                }
                playerWrapper.pause();
            }
        }
    }
}
