/*
 * A FrameLayout that drives a lazily built player. playVideo and prepareVideo record the video's
 * id, duration and size and hand the video to startPlay, which attaches the status host and player
 * callback once before playing. A repeat request for the current id resumes or restarts playback
 * instead of rebuilding the video. release7 releases the player and clears the prepared flag, so
 * the next startPlay attaches the listeners again.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.lynxecomvideo.model.VideoInfo

class EcomVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set
    var vodSceneTag: String? = null
    private var videoTag: String? = null

    var enterFrom: String? = null
    private var prepared = false

    val eventCenter = PlayerEventListener6()

    /**
     * The lazy player reads useTextureView only once, so setUseTextureViewDirectly has an effect
     * only if called before the player is first accessed.
     */
    val player: PlayerControl2 by lazy {
        VideoPlayerBuilder2.create(context).create(useTextureView)
    }
    private val playerHost: PlayerViewProvider by lazy {
        VideoStatusListener5(context).also { it.setStatusListener(statusListener) }
    }

    var loop = false
    private var currentVideo: PlayerVideo? = null

    var statusListener: VideoStatusListener? = null
    var startTimeMs: Long = 0

    var durationSeconds = 0f
        private set
    var currentVideoId: String? = null
        private set
    var useTextureView = true
        private set
    var objectFit = "contain"
    var isMuted = false
        set(value) {
            field = value
            // Setting isMuted touches player, so the player is created here if it does not exist
            // yet.
            if (value) player.getRenderer().mute() else player.getRenderer().unmute()
        }

    fun setUseTextureViewDirectly(useTextureView: Boolean) {
        this.useTextureView = useTextureView
    }

    fun setTag(tag: String?) {
        videoTag = tag
    }

    fun release7() {
        player.stop()
        player.removePlayerCallback(playerCallback)
        player.getRenderer().bindEventCenter(eventCenter)
        player.removeEventListener(playerHost)
        player.release()
        prepared = false
    }

    fun playVideo(videoInfo: VideoInfo) {
        // Takes the pending start offset and resets the field, so it applies only to this call:
        // 5000 is passed to getPlayerVideo once, and the next call uses 0.
        val startTimeMs = startTimeMs
        this.startTimeMs = 0
        prepareVideo(
            videoInfo.videoId,
            videoInfo.video?.duration,
            videoInfo.video?.width,
            videoInfo.video?.height,
            {
                videoInfo.getPlayerVideo(startTimeMs)?.also { video ->
                    video.setBizTag(videoTag)
                    video.setBizSceneTag(vodSceneTag)
                }
            }
        )
    }

    fun startPlay(video: PlayerVideo) {
        if (!prepared) {
            player.setEventListener(playerHost)
            player.addPlayerCallback(playerCallback)
            prepared = true
        }
        player.play(video)
        EventTracker.track("play_real", "current_video_id: $currentVideoId", null)
    }

    fun prepareVideo(
        videoId: String?, duration: Int?, width: Int?, height: Int?, videoProvider: () -> PlayerVideo?
    ) {
        // A matching id, including both being null, skips videoProvider and leaves the duration
        // and size unchanged.
        if (currentVideoId == videoId) {
            resumeOrPlay()
            return
        }
        // Duration arrives in milliseconds: 2500 gives 2.5 seconds, and null gives 0.
        durationSeconds = (duration?.toFloat() ?: 0f) / 1000f
        currentVideoId = videoId
        val video = videoProvider()
        currentVideo = video
        // The id is already recorded here, so after a null video a repeat call with the same id
        // goes to resumeOrPlay, which then has no video to start.
        if (video == null) return
        val w = width ?: 0
        val h = height ?: 0
        // Zero, negative or missing sizes keep the previous dimensions.
        if (w != videoWidth && w > 0) videoWidth = w
        if (h != videoHeight && h > 0) videoHeight = h
        startPlay(video)
    }

    fun updateCornerRadius(w: Int, h: Int) {
        if (w == 0 || h == 0) return
        // cover 模式与其他填充模式使用不同的尺寸适配方式
        if (objectFit != "cover") {
            adjustViewAspect(context, this, w, h, aspectType = 2)
        } else {
            adjustViewAspect(context, this, w, h, aspectType = 3)
        }
    }

    fun resumeOrPlay() {
        if (player.playState.isPaused()) {
            player.resume()
            return
        }
        if (player.playState?.isPlaying() == true) return
        // Not paused and not playing: plays the held video again from the start through startPlay.
        currentVideo?.let { startPlay(it) }
    }

    private val playerCallback = PlayerCallbackAdapter(this)
}
