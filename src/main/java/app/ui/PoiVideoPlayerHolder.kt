/*
 * Owns one VideoViewComponent bound to the given surface. Construction registers a state listener.
 * prepareView attaches the progress listener, resets the player, prepares the held video and
 * starts playback, so video should be set beforehand. updateProgress seeks back to
 * currentPosition.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent

class PoiVideoPlayerHolder(surface: BaseVideoSurfaceView, onCompletion: () -> Unit) {
    @Volatile
    var video: Video? = null
    @Volatile
    var isPlaying: Boolean = false
    val onCompletion: () -> Unit
    @Volatile
    var isReleased: Boolean = false

    @Volatile
    var progress: Float = -1F

    val playerListener = PoiTopVideoPlayerProgressListener(this)
    var currentPosition = 0L
    var lastSeekPosition = 0L
    private var videoComponent: VideoViewComponent? = null
    @Volatile
    private var isPrepared: Boolean = false

    @Volatile
    var isBuffering: Boolean = false

    init {
        this.onCompletion = onCompletion
        videoComponent = VideoViewComponent()
        videoComponent?.bindSurface(surface)
        videoComponent?.playerEventDispatcher?.addListener(PoiTopVideoPlayerStateListener(this))
        isPrepared = false
        isBuffering = false
    }

    fun prepareView() {
        videoComponent?.addPlayerListener(playerListener)
        videoComponent?.resetPlayer()
        // The decoder type comes from settings and defaults to 0.
        videoComponent?.prepareVideo(video, SettingsManager.getPrimaryProvider().getInt(31744, 0, "decoder_type", true))
        videoComponent?.start()
    }

    /**
     * Converts currentPosition to a percentage of the duration. For example, 30000 of 120000 seeks
     * to 25 percent. Nothing happens without a component.
     */
    fun updateProgress() {
        videoComponent?.let {
            val duration = it.getDuration()
            // A zero or negative duration skips the seek and avoids dividing by zero.
            if (duration > 0) {
                // Position as a percentage of the duration
                val progress = (currentPosition.toFloat() / duration) * 100
                videoComponent?.seekToPercent(progress)
            }
        }
    }
}
