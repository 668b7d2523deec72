/*
 * Wires one video load on a player to the FeedVideoHolder that started it, reacting only to
 * pre-render, first-frame and failure callbacks; every other callback is empty. On the first frame
 * or on failure the listener removes itself from the player, so each instance handles at most one
 * of those outcomes. Only then, and only when the holder's current model still carries an aweme
 * whose aid equals the event's id, does it change the holder's loading icon and controls and
 * notify the holder's action listener. A holder rebound to another model in the meantime is left
 * untouched.
 */
package app.ui

import android.view.Surface
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import org.json.JSONObject

class PlayerStateListener11(
    val player: Player4,
    val holder: FeedVideoHolder
) : PlayerEventListener13 {
    override fun onAwemeIdChanged(awemeId: String) {
    }

    override fun onBufferedPercent(awemeId: String?, percent: Long, streamType: Int) {
    }

    override fun onBufferedTimeMs(awemeId: String?, timeMs: Long) {
    }

    override fun onBuffering(awemeId: String?, isBuffering: Boolean, playInfo: PlayInfo) {
    }

    override fun onCompleteLoaded(awemeId: String?, isLoaded: Boolean) {
    }

    override fun onCrosstalkHappened(awemeId: String, trackList: List<*>) {
    }

    override fun onDecoderBuffering(awemeId: String, isBuffering: Boolean, playInfo: PlayInfo) {
    }

    override fun onFrameAboutToBeRendered(index: Int, totalFrames: Long, timestamp: Long, extra: MutableMap<String?, Any?>?) { }
    
    override fun onLiveRenderFirstFrame(awemeId: String, firstFrameInfo: FirstFrameInfo) {
    }

    override fun onLoopPlay(awemeId: String, loopCount: Int) {
    }

    override fun onMetaInfo(errorInfo: ErrorInfo12) {
    }

    override fun onMaskInfoCallback(awemeId: String, placeholderM6: PlaceholderM6) {
    }

    override fun onPausePlay(awemeId: String, playInfo: PlayInfo) {
    }

    override fun onPlayCompleted(awemeId: String, duration: Int) {
    }

    override fun onPlayCompletedFirstTime(awemeId: String, playInfo: PlayInfo) {
    }

    override fun onPlayFailed(awemeId: String, errorType: PlayError, errorCode: PlayInfo) {
        // Removal comes first and happens even when the id check below fails, so a late event for
        // a replaced model still detaches this listener.
        player.removePlayerListener(this);
        val model: VideoMusicModel? = holder.videoMusicModel
        if (model != null) {
            // A null aweme makes the left side null, which never equals the non-null awemeId, so
            // nothing changes in that case.
            if (model.aweme?.aid == awemeId) {
                holder.updateLoadingIcon(false);
                holder.setControlsVisible(false);
                // The failure path hides the controls and reports onExpandChanged, whereas the
                // first-frame path shows them and reports a selection.
                holder.actionListener.onExpandChanged(holder.videoMusicModel);
            }
        }
    }
    
    override fun onPlayPause(awemeId: String?) {
    }

    override fun onPlayPrepare(awemeId: String?) {
    }

    override fun onPlayProgressChange(awemeId: String, progress: Long, duration: Long) {
    }

    override fun onPlayPrepared(awemeId: String?) {
    }

    override fun onPlayRelease(awemeId: String?) {
    }

    override fun onPlayStop(awemeId: String, params: JSONObject, playInfo: PlayInfo) {
    }

    override fun onPlayerArgs(params: JSONObject) {
    }

    override fun onPlayerEvent(awemeId: String, params: JSONObject) {
    }

    override fun onPlayerInternalEvent(awemeId: String?, eventCode: Int, params: JSONObject) {
    }

    override fun onPlaying(awemeId: String, playInfo: PlayInfo) {
    }

    override fun onPreRenderReady(awemeId: String) {
        // Passes this listener and the id on to PreRenderListenerHelper.attachPreRender, with no
        // change to the holder here.
        PreRenderListenerHelper.attachPreRender(this, awemeId)
    }

    override fun onPreRenderSessionMissed(awemeId: String) {
    }

    override fun onPreparePlay(awemeId: String, playInfo: PlayInfo) {
    }

    override fun onRenderFirstFrame(awemeId: String, firstFrameInfo: FirstFrameInfo) {
        // Same one-shot removal and id check as onPlayFailed, so success and failure end this
        // listener's life in the same way.
        player.removePlayerListener(this);
        val model: VideoMusicModel? = holder.videoMusicModel
        if (model != null) {
            if (model.aweme?.aid == awemeId) {
                holder.updateLoadingIcon(false);
                holder.setControlsVisible(true);
                // Reports adapterPosition only while the holder has a bindingAdapter, and 0
                // otherwise.
                holder.actionListener.onVideoMusicSelected(holder.videoMusicModel, if (holder.bindingAdapter != null) holder.adapterPosition else 0)
            }
        }
    }

    override fun onResumePlay(awemeId: String, playInfo: PlayInfo) {
    }

    override fun onRetryOnError(awemeId: String?, errorInfo: PlayError) {
    }

    override fun onReset() {
    }

    override fun onSeekEnd(awemeId: String, frameIndex: Boolean) {
    }

    override fun onSeekStart(awemeId: String, progress: Int, frameIndex: Float) {
    }

    override fun onSpeedChanged(awemeId: String, speed: Float) {
    }

    override fun onPlayerConfig(config: PlayerConfig) {
    }

    override fun onStopPlay(awemeId: String?) {
    }

    override fun onTrackInfo(info: DataSourceInfo) {
    }

    override fun onSurfaceChanged(surface: Surface?) {
    }

    override fun onVideoBitrateChanged(awemeId: String?, bitrateInfo: VideoBitrate2, isAdaptive: Int) {
    }

    override fun onVideoSecondFrame(awemeId: String?) {
    }

    override fun onVideoSizeChanged(awemeId: String, width: Int, height: Int) {
    }
}
