/*
 * Plays a live room stream inside an avatar container, cropped and scaled so the streamer's face
 * rectangle fills the avatar. canAutoPlay checks the face rectangle fields and experiment flags.
 * onAutoPlayStart clears a pending enabled flag and calls onAutoPlayReady, which builds the player
 * and its sized, offset container once, then starts playback when idle and the stop gap is short
 * enough. stopLive and onAutoPlayStop end playback, report the window duration and reset the
 * avatar; onViewDetached also releases the player. isPlaying and the timestamps are shared across
 * these calls, and reportResult consumes loadStartTime once per load.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.livesetting.watchlive.ProfileLiveAvatarExperiment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

class LiveAvatarStreamController(config: AvatarStyleConfig) : LiveAvatarOverlayBase(config) {

    val handler = LazyFactory.wrap { Handler(Looper.getMainLooper()) }

    var player: LivePreviewWidgetApi? = null
    var playParams: LivePlayParams? = null
    var playerContainer: FrameLayout? = null

    /**
     * Elapsed-realtime stop mark; 0 means no stop is recorded, so onAutoPlayReady treats the gap
     * as zero.
     */
    var lastStopTime: Long = 0
    var isPlaying = false
    var playStartTime: Long? = null
    /**
     * Set when startPlay is called and cleared by reportResult, so each load is reported at most
     * once.
     */
    var loadStartTime: Long? = null

    override fun onViewDetached() {
        super.onViewDetached()
        // stopLive runs before the player is released, so the duration report and player.stop
        // happen while the player still exists; the nulling that follows makes the next
        // onAutoPlayReady build a fresh player.
        stopLive("recycle")
        lastStopTime = 0L
        player?.release(null, true)
        player = null
        playerContainer = null
        playParams = null
        playStartTime = null
        container?.let { ViewUtils.clearChildren(it) }
        config?.badge?.onRoomIdChanged?.invoke(null)
    }

    override fun canAutoPlay(): Boolean {
        // All five face fields are required because onAutoPlayReady dereferences them with !! when
        // sizing the player container.
        if (config?.badge?.roomStruct?.streamFacePosition?.width == null) {
            return false
        }
        if (config?.badge?.roomStruct?.streamFacePosition?.height == null) {
            return false
        }
        if (config?.badge?.roomStruct?.streamFacePosition?.x1 == null) {
            return false
        }
        if (config?.badge?.roomStruct?.streamFacePosition?.x2 == null) {
            return false
        }
        if (config?.badge?.roomStruct?.streamFacePosition?.y1 == null) {
            return false
        }
        // Refuses when the provider's id equals this room's id and the disableLiveRoom experiment
        // is on; the provider is invoked twice here.
        if (config?.badge?.subtitleProvider?.invoke() != null && ProfileLiveAvatarExperiment.disableLiveRoom()) {
            val currentId = config?.badge?.subtitleProvider?.invoke()
            val newRoomId = config?.badge?.roomStruct?.id?.toString()
            if (currentId == newRoomId) {
                return false
            }
        }
        if (config?.badge?.visibilityProvider?.invoke() == true && ProfileLiveAvatarExperiment.disablePreview()) {
            return false
        }
        return true
    }

    override fun isAnimating(): Boolean = isPlaying

    override fun onAutoPlayStart() {
        // A true enabled flag is cleared through postValue, which LiveData applies later on the
        // main thread, and the stop mark is reset so the gap check passes.
        if (config?.badge
                ?.enabledLiveData
                ?.value == true
        ) {
            lastStopTime = 0L
            config?.badge?.enabledLiveData?.postValue(false)
        }
        onAutoPlayReady()
    }

    override fun onAutoPlayStop() {
        // With the enabled flag true, this repeats stopLive's bookkeeping but does not call
        // player.stop; otherwise the full stopLive runs.
        if (config?.badge
                ?.enabledLiveData
                ?.value == true
        ) {
            Logger.info("LiveAvatarViewStreamController", "stopLiveWithoutStream: reason = " + "onStop")
            if (isPlaying) {
                resetAvatarPosition()
                isPlaying = false
                playStartTime?.let { startTime ->
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    reportWindowDuration(elapsed)
                    playStartTime = null
                }
                postShowState(false)
                mainHandler.removeCallbacksAndMessages(null)
            }
        } else {
            stopLive("onStop")
        }
    }

    override fun onAutoPlayReady() {
        // The player and its container are built only once; later calls reuse them and go straight
        // to the play check.
        if (player == null) {
            val container = container
            val roomStruct = config
                ?.badge
                ?.roomStruct
            val context = container?.context
            val streamFacePosition = roomStruct?.streamFacePosition
            val width = streamFacePosition?.width
            val height = streamFacePosition?.height
            val x1 = streamFacePosition?.x1
            val x2 = streamFacePosition?.x2
            val y1 = streamFacePosition?.y1
            if (container != null && roomStruct != null && context != null && streamFacePosition != null && width != null && height != null && x1 != null && x2 != null && y1 != null) {
                val w = width?.toFloat()
                val h = height?.toFloat()
                val left = x1?.toFloat()
                val right = x2?.toFloat()
                val top = y1?.toFloat()
                // Clears leftovers so the container holds only this player container.
                if (container.childCount > 0) {
                    ViewUtils.clearChildren(container)
                }
                playParams = LivePlayParams(
                    "others_homepage",
                    "others_photo",
                    "",
                    null,
                    isReVideo = false,
                    isAutoPlay = true
                )
                playerContainer = FrameLayout(context)
                // Scale the stream so that the face area fills the avatar width
                val scaleFactor = displayScale / (right!! - left!!)
                val params = ViewGroup.MarginLayoutParams(
                    (w!! * scaleFactor).toInt(),
                    (h!! * scaleFactor).toInt()
                )
                // Negative margins shift the scaled stream so the face's left and top edges sit at
                // the container origin.
                params.leftMargin = -(left * scaleFactor).toInt()
                params.topMargin = -(top!! * scaleFactor).toInt()
                container.addView(playerContainer, params)

                val listener = PlaybackListener(this)
                Logger.info("LiveAvatarViewStreamController", "${hashCode()} generatePlayHelper")
                val liveService = pluggableSpi(
                    ILiveOuterService::class.java
                ) as ILiveOuterService?
                player = liveService?.generateLivePlayHelper(listener, LivePlayScene.CLEAN)
            }
        }
        val playerView = player
        if (playerView != null) {
            val room = config
                ?.badge
                ?.roomStruct
            val currentRoom = room
            if (currentRoom != null) {
                val stopDuration = if (lastStopTime != 0L) {
                    SystemClock.elapsedRealtime() - lastStopTime
                } else {
                    0L
                }
                // Example: with a player duration of 3000 ms a 2900 ms gap fails (2900 < 2800 is
                // false); with no stop mark the gap is 0 and play starts whenever the duration
                // exceeds 200.
                if (!isPlaying && stopDuration < PlayerDurationUtil.getPlayerDuration() - 200) {
                    isPlaying = true
                    Logger.info("LiveAvatarViewStreamController", "play")
                    playParams?.let(playerView::setPlayParams)
                    loadStartTime = SystemClock.elapsedRealtime()
                    playerView.startPlay(true, currentRoom, playerContainer, false, null, "", false, null)
                    // Passes the player's tag to the badge so it can follow the room now playing.
                    config?.badge?.onRoomIdChanged?.invoke(playerView.getPlayerTag())
                }
            }
        }
    }

    fun stopLive(reason: String) {
        Logger.info("LiveAvatarViewStreamController", "stopLive: reason = $reason")
        // Repeated calls log but do nothing else once playback is already stopped.
        if (!isPlaying) {
            return
        }
        resetAvatarPosition()
        isPlaying = false
        playStartTime?.let { startTime ->
            val elapsed = SystemClock.elapsedRealtime() - startTime
            reportWindowDuration(elapsed)
            playStartTime = null
        }
        // stop rather than release, so onAutoPlayReady can restart the same player.
        player?.stop()
        postShowState(false)
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun reportResult(error: String?) {
        // Success reports load latency; failure reports no time; with no pending load nothing is
        // reported.
        loadStartTime?.let { startTime ->
            if (error == null) {
                reportAutoplay(SystemClock.elapsedRealtime() - startTime, "success")
            } else {
                reportAutoplay(null, "fail")
            }
            loadStartTime = null
        }
    }
}
