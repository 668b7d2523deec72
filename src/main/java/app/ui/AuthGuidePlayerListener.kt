/*
 * Keeps an AuthGuideScene's display state in step with video player callbacks, and ignores every
 * other player event. Buffering and the first progress tick call page.applyState with the granted
 * or denied state. Load and replay events also switch the page to the denied state. Failures
 * switch it to the error state. The class reads and writes the page's public fields (state,
 * player, playCompletions) directly, so it depends on AuthGuideScene setting those before playback
 * starts.
 */
package app.ui

import android.view.Surface

import org.json.JSONObject

class AuthGuidePlayerListener(
    val page: AuthGuideScene,
) : PlayerEventListener {

    /**
     * Pre-increments the page's counter before comparing. From 0, completions one and two give 1
     * and 2 and reload the controller's url with looping off. The third gives 3, and nothing more
     * is reloaded.
     */
    override fun onPlayCompleted(videoId: String?, playFrom: Int) {
        if (++page.playCompletions < 3) {
            page.player?.let { controller ->
                controller.player?.setLoop(false)
                controller.player?.setDataSource(controller.url)
            }
        }
    }

    /**
     * Only the first tick acts, while no state has been applied yet. Once applyState sets a state,
     * later ticks do nothing.
     */
    override fun onPlayProgressChange(videoId: String?, currentPosition: Long, duration: Long) {
        if (page.state == null) {
            page.applyState(PermissionDeniedState)
        }
    }

    /**
     * Acts only from the initial null state or the polling granted state. After the state switch
     * it pauses and then resumes the player.
     */
    override fun onCompleteLoaded(p0: String?, p1: Boolean) {
        val current = page.state
        if (current == null || current == PermissionGrantedState) {
            page.applyState(PermissionDeniedState)
            page.player?.player?.pause()
            page.player?.player?.resume()
        }
    }

    /**
     * Every callback from here down to onPlayerInternalEvent is a deliberate no-op.
     */
    override fun onSeekStart(p0: String?, p1: Int, p2: Float) = Unit
    override fun onSeekEnd(p0: String?, p1: Boolean) = Unit
    override fun onVideoSizeChanged(p0: String?, p1: Int, p2: Int) = Unit
    override fun onPlayerInfoChanged(p0: PlayerInfo?) = Unit
    override fun onRenderFirstFrame(p0: String?, p1: FirstFrameInfo?) = Unit
    override fun onFrameAboutToBeRendered(p0: Int, p1: Long, p2: Long, p3: MutableMap<Int, Long>?) = Unit
    override fun onLiveRenderFirstFrame(p0: String?, p1: FirstFrameInfo?) = Unit
    override fun onVideoSecondFrame(p0: String?) = Unit
    override fun onReset() = Unit
    override fun onPausePlay(p0: String?, p1: PlaybackInfo?) = Unit
    override fun onResumePlay(p0: String?, p1: PlaybackInfo?) = Unit
    override fun onLoopPlay(p0: String?, p1: Int) = Unit
    /**
     * Defers to the interface's default behaviour instead of ignoring the event.
     */
    override fun onPreRenderReady(p0: String?) {
        super.onPreRenderReady(p0)
    }
    override fun onPreRenderSessionMissed(p0: String?) = Unit
    override fun onPlayPrepare(p0: String?) = Unit
    override fun onPlayPrepared(p0: String?) = Unit
    override fun onPlayStart(p0: String?) = Unit
    override fun onPlayPause(p0: String?) = Unit
    override fun onStopPlay(p0: String?) = Unit
    override fun onPlayRelease(p0: String?) = Unit
    override fun onPlayStop(p0: String?, p1: JSONObject?, p2: PlaybackInfo?) = Unit
    override fun onPlaying(p0: String?, p1: PlaybackInfo?) = Unit
    override fun onPlayCompletedFirstTime(p0: String?, p1: PlaybackInfo?) = Unit
    override fun onSurfaceChanged(p0: Surface?) = Unit
    override fun onConfigChanged(p0: JSONObject?) = Unit
    override fun onPlaybackStateChanged(p0: PlaybackState?) = Unit
    override fun onEngineStateChanged(p0: EngineState?) = Unit
    override fun onDecoderBuffering(p0: String?, p1: Boolean, p2: PlaybackInfo?) = Unit
    override fun onVideoBitrateChanged(p0: String?, p1: VideoBitrate?, p2: Int) = Unit
    override fun onCrosstalkHappened(p0: String?, p1: List<*>?) = Unit
    override fun onBufferedTimeMs(p0: String?, p1: Long) = Unit
    override fun onBufferedPercent(p0: String?, p1: Long, p2: Int) = Unit
    override fun onSpeedChanged(p0: String?, p1: Float) = Unit
    override fun onMaskInfoCallback(p0: String?, p1: MaskInfo?) = Unit
    override fun onPlayEvent(p0: String?, p1: JSONObject?) = Unit
    override fun onPlayerInternalEvent(p0: String?, p1: Int, p2: JSONObject?) = Unit

    /**
     * While buffering, the page moves to the granted state, which shows the cover and starts
     * polling, unless it is in the error state. When buffering ends, an error state pauses the
     * player. Any other state goes to denied, and a denied state is not reapplied, so its fade
     * animation is not restarted.
     */
    override fun onBuffering(videoId: String?, isBuffering: Boolean, play: PlaybackInfo?) {
        if (isBuffering) {
            if (page.state != PlaybackErrorState) {
                page.applyState(PermissionGrantedState)
            }
            return
        }
        if (page.state == PlaybackErrorState) {
            page.player?.player?.pause()
        } else if (page.state != PermissionDeniedState) {
            page.applyState(PermissionDeniedState)
        }
    }

    /**
     * A retry and a hard failure are handled the same way: both hide the video and show the cover.
     */
    override fun onRetryOnError(videoId: String?, error: PlayError?) {
        page.applyState(PlaybackErrorState)
    }

    override fun onPlayFailed(videoId: String?, error: PlayError?, play: PlaybackInfo?) {
        page.applyState(PlaybackErrorState)
    }

    override fun onPreparePlay(videoId: String?, info: PlaybackInfo?) = Unit
}
