/*
 * Shows a looping animated snapshot of a live room in the avatar container. onAutoPlayReady
 * creates the image view and GifAnimationConfig on the first call and hands them to GifLoader.
 * onAutoPlayStart restarts that existing player after a stop. onAutoPlayStop stops it, reports the
 * window duration and resets the avatar, and onViewDetached releases everything. isPlaying blocks
 * double starts, and loadStartTime is set at each start and consumed once by reportResult.
 */
package app.ui

import android.os.SystemClock
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector

class LiveSnapshotGifController(config: AvatarStyleConfig) : LiveAvatarOverlayBase(config) {

    var snapshotPlayer: GifAnimationConfig? = null
    var lastStopTime: Long = 0
    var isPlaying = false
    var playStartTime: Long? = null
    var loadStartTime: Long? = null

    override fun onViewDetached() {
        // Unlike onAutoPlayStop, this reports no window duration; it releases the player and
        // clears the view so a later onAutoPlayReady builds a new one.
        super.onViewDetached()
        snapshotPlayer?.release()
        snapshotPlayer = null
        lastStopTime = 0L
        isPlaying = false
        mainHandler.removeCallbacksAndMessages(null)
        container?.let { ViewUtils.clearChildren(it) }
        playStartTime = null
    }

    override fun onAutoPlayReady() {
        // Only the first call builds and loads the player; with isPlaying already true, later
        // restarts go through onAutoPlayStart.
        if (snapshotPlayer == null) {
            val gifUrls = config
                ?.badge
                ?.roomStruct
                ?.streamSnapshotGif
                ?.urls
            if (gifUrls != null) {
                // Only the first URL is used, matching the check in canAutoPlay.
                val url = ListProtector.get(gifUrls, 0)
                if (url != null) {
                    val container = container
                    // Without a container nothing is built and snapshotPlayer stays null, so a
                    // later call can retry.
                    if (container != null && !isPlaying) {
                        isPlaying = true
                        if (container.childCount > 0) {
                            ViewUtils.clearChildren(container)
                        }
                        val imageView = AnimatedImageView(container.context)
                        container.addView(
                            imageView,
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        )
                        loadStartTime = SystemClock.elapsedRealtime()
                        val player = GifAnimationConfig()
                        player.url = url
                        player.autoPlay = true
                        player.targetView = imageView
                        // The largest Int as loop count keeps the snapshot cycling for as long as
                        // it is shown.
                        player.loopCount = Int.MAX_VALUE
                        player.enabled = true
                        // The listener holds this controller so load results can come back through
                        // reportResult.
                        player.listener = SnapshotGifListener(this)
                        snapshotPlayer = player
                        GifLoader.load(player)
                    }
                }
            }
        }
    }

    override fun canAutoPlay(): Boolean {
        val gifUrls = config
            ?.badge
            ?.roomStruct
            ?.streamSnapshotGif
            ?.urls
        // Uses the same first-URL test as onAutoPlayReady, so auto-play is offered only when a
        // player can be built.
        return gifUrls != null && ListProtector.get(gifUrls, 0) != null
    }

    override fun isAnimating(): Boolean = isPlaying

    override fun onAutoPlayStart() {
        val shouldStopLive = config?.badge?.enabledLiveData?.value == true
        if (shouldStopLive) {
            lastStopTime = 0L
            config?.badge?.enabledLiveData?.postValue(false)
        }
        // Right after onAutoPlayReady, isPlaying is already true, so start runs only after
        // onAutoPlayStop has reset it.
        val player = snapshotPlayer
        if (player != null) {
            val stopDuration = if (lastStopTime != 0L) {
                SystemClock.elapsedRealtime() - lastStopTime
            } else {
                0L
            }
            // Same gap rule as the stream controller: a stop mark of 0 counts as a zero gap.
            if (!isPlaying && stopDuration < PlayerDurationUtil.getPlayerDuration() - 200) {
                isPlaying = true
                loadStartTime = SystemClock.elapsedRealtime()
                player.start()
            }
        }
    }

    override fun onAutoPlayStop() {
        // A no-op when not playing, so repeated stops skip duplicate reports and resets.
        if (isPlaying) {
            isPlaying = false
            snapshotPlayer?.stop()
            playStartTime?.let { startTime ->
                val elapsed = SystemClock.elapsedRealtime() - startTime
                reportWindowDuration(elapsed)
                playStartTime = null
            }
            resetAvatarPosition()
            postShowState(false)
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    fun reportResult(error: String?) {
        // Success reports load latency and failure reports no time; the start mark is then
        // cleared.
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
