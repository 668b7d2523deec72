/*
 * Relays player callbacks to a FeedPlayerView and drops any callback whose sourceID differs from
 * the one given at construction, except progress updates, which are forwarded for any source. The
 * buffering and decoder-buffering flags, the last progress and a repeat counter are kept in
 * mutable boxes passed in from outside, so their values persist between callbacks. The flags turn
 * repeated start or stop signals into one view call per change of state. Progress that stalls is
 * fed back through onBuffering. Completion and first-frame events also launch work on the matching
 * player in the video player's scope.
 */
package app.ui

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener

/**
 * Forwards the player events of one source to the player view and reports each
 * buffering state change only once.
 */
class PcsPlayListener(
    val sourceID: String,
    val playerView: FeedPlayerView,
    val isBuffering: BooleanBox,
    val lastProgress: LongBox,
    val videoPlayer: VideoPlayer,
    val isDecoderBuffering: BooleanBox,
    val sameProgressCount: IntBox
) : OnUIPlayListener {

    override fun onBufferedPercent(
        sourceID: String?,
        bufferedDuration: Long,
        bufferedProgress: Int
    ) {
        // Events from any other source, including a null sourceID, are ignored.
        if (this.sourceID != sourceID) {
            return
        }
        playerView.onBufferedPercent(sourceID, bufferedDuration, bufferedProgress)
    }

    override fun onBuffering(
        sourceID: String?,
        isBuffering: Boolean
    ) {
        if (this.sourceID != sourceID) {
            return
        }
        // The view is told, and the flag changed, only when the state actually flips. A second
        // true while already buffering does nothing, and false is ignored unless buffering was
        // reported.
        if (isBuffering) {
            if (!this.isBuffering.element) {
                playerView.onBuffering(sourceID, true)
                this.isBuffering.element = true
            }
        } else {
            if (this.isBuffering.element) {
                playerView.onBuffering(sourceID, false)
                this.isBuffering.element = false
            }
        }
    }

    override fun onDecoderBuffering(
        sourceID: String?,
        isBuffering: Boolean
    ) {
        if (this.sourceID != sourceID) {
            return
        }
        if (isBuffering) {
            if (!isDecoderBuffering.element) {
                playerView.onDecoderBuffering(sourceID, true)
                isDecoderBuffering.element = true
            }
        } else {
            if (isDecoderBuffering.element) {
                playerView.onDecoderBuffering(sourceID, false)
                isDecoderBuffering.element = false
            }
        }
    }

    override fun onPlayProgressChange(
        sourceID: String?,
        playedMs: Long,
        durationMs: Long
    ) {
        // This runs before any source check; only the onBuffering calls below filter by sourceID.
        playerView.onPlayProgressChange(sourceID, playedMs, durationMs)
        // Progress that stays the same over several updates is reported as buffering.
        if (lastProgress.element == playedMs) {
            sameProgressCount.element++
        } else {
            sameProgressCount.element = 0
        }
        // With lastProgress at 4000 and three updates of 4000, the counts are 1, 2 and 3. The
        // first still reports false, the second reports buffering once, and the flag absorbs the
        // third. An update of 4100 resets the count to 0 and ends buffering.
        if (sameProgressCount.element > 1) {
            onBuffering(sourceID, true)
        } else {
            onBuffering(sourceID, false)
        }
        lastProgress.element = playedMs
    }

    override fun onPlayFailed(
        sourceID: String?,
        error: PlayError?
    ) {
        if (this.sourceID != sourceID) {
            return
        }
        playerView.onPlayFailed(sourceID, error)
        AppLogger.log("PcsVideoPlayerViewController onPlayFailed sourceID: $sourceID")
    }

    override fun onResumePlay(sourceID: String?) {
        if (this.sourceID != sourceID) {
            return
        }
        playerView.onResumePlay(sourceID)
        AppLogger.log("PcsVideoPlayerViewController onResumePlay sourceID: $sourceID")
    }

    override fun onPlayPrepare(sourceID: String?) {
        if (this.sourceID != sourceID) {
            return
        }
        playerView.onPreparePlay(sourceID)
        AppLogger.log("PcsVideoPlayerViewController onPlayPrepare sourceID: $sourceID")
    }

    override fun onPlayPrepared(sourceID: String?) {
        if (this.sourceID != sourceID) {
            return
        }
        playerView.onPreparePlay(sourceID)
        AppLogger.log("PcsVideoPlayerViewController onPlayPrepared sourceID: $sourceID")
    }

    override fun onRetryOnError(
        sourceID: String?,
        error: PlayError?
    ) {
        if (this.sourceID != sourceID) {
            return
        }
        AppLogger.log("PcsVideoPlayerViewController onRetryOnError sourceID: $sourceID")
        playerView.onRetryOnError(sourceID, error)
    }

    override fun onPausePlay(sourceID: String?) {
        if (this.sourceID != sourceID) {
            return
        }
        // Clears the flag without telling the view. Setting -1 makes the next progress update
        // differ from lastProgress, so the stall count restarts at 0.
        isBuffering.element = false
        lastProgress.element = -1L
        playerView.onPausePlay(sourceID)
        AppLogger.log("PcsVideoPlayerViewController onPausePlay sourceID: $sourceID")
    }

    override fun onPlayCompleted(sourceID: String?) {
        if (this.sourceID != sourceID) {
            return
        }
        // PlayCompletedContinuation is launched only if findPlayer returns a player for this
        // source, and it starts before the view hears of completion. If no player is found, only
        // the log and the view call run.
        videoPlayer.findPlayer(sourceID)?.let { player ->
            player.launchInScope(videoPlayer.scope, PlayCompletedContinuation(playerView, videoPlayer, null))
        }
        AppLogger.log("PcsVideoPlayerViewController onPlayCompleted sourceID: $sourceID")
        playerView.onPlayCompleted(sourceID)
    }

    override fun onPlayCompletedFirstTime(sourceID: String?) {
        if (this.sourceID != sourceID) {
            return
        }
        AppLogger.log("PcsVideoPlayerViewController onPlayCompletedFirstTime sourceID: $sourceID")
    }

    override fun onRenderFirstFrame(
        sourceID: String?,
        frameInfo: FirstFrameInfo?
    ) {
        if (this.sourceID != sourceID) {
            return
        }
        AppLogger.log("PcsVideoPlayerViewController onRenderFirstFrame sourceID: $sourceID")
        // FirstFrameContinuation is launched only when findPlayer returns a player, and the view
        // is notified either way.
        videoPlayer.findPlayer(sourceID)?.let { player ->
            player.launchInScope(videoPlayer.scope, FirstFrameContinuation(null))
        }
        playerView.onRenderFirstFrame(sourceID, frameInfo)
    }
}
