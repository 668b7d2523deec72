/*
 * Plays one auto-post video at a time on a single player that every bound view holder shares.
 * bindViewHolder records the current holder and video, resets the UI of a previously bound holder
 * and wires throttled clicks for pause, resume and replay. It starts playback at once when
 * attached and not yet started. startPlay swaps the player callback for a new
 * AutoPostVideoPlayerListener, then builds an mp4 source from the video URL and gives it to the
 * player. Of the public flags, only isAttached and isPlayerStarted are read here.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel

class AutoPostVideoController(val viewModel: AutoPostLivingViewModel) {
    var currentViewHolder: AutoPostVideoHolder? = null
    var currentVideo: AutoPostLivingItem? = null
    var playerListener: AutoPostVideoPlayerListener? = null
    var isAttached = false
    var isForeground = false
    var isPaused = false
    var isPlayerStarted = false
    /**
     * The player is built on the first getPlayer call, so nothing is created until a video is
     * reset or played.
     */
    private val player = lazy {
        VideoPlayerDisplayBuilder(PlayerScene.AWEME_BROADCAST).build()
    }

    fun getPlayer(): Player4 {
        return this.player.value
    }

    fun resetCurrentVideoUi(viewHolder: AutoPostVideoHolder, video: AutoPostLivingItem?) {
        // Stops the shared player before the outgoing holder goes back to its idle layout, so that
        // holder does not keep playing.
        getPlayer()?.stop()
        LiveLogger.info("AutoPostVideoPlayer", "resetCurrentVideoUi, viewHolder: $viewHolder")
        ViewKtX.hide(viewHolder.coverView)
        AutoPostLivingUtils.showView(viewHolder.playerContainer)
        ViewKtX.hide(viewHolder.titleView)
        ViewKtX.hide(viewHolder.durationView)
        ViewKtX.hide(viewHolder.progressView)
        AutoPostLivingUtils.showView(viewHolder.labelView)
        AutoPostLivingUtils.showView(viewHolder.bottomView)
        ViewKtX.hide(viewHolder.durationTextView)
        ViewKtX.hide(viewHolder.extraView)
        // The float duration is truncated by toLong, so 12.7 shows as 12, and a null video shows
        // 0.
        viewHolder.durationLabel.setText(AutoPostLivingUtils.formatDuration((video?.duration ?: 0.0f).toLong()))
    }

    fun startPlay(viewHolder: AutoPostVideoHolder, video: AutoPostLivingItem) {
        // The previous listener is removed first so that only one listener reports from the shared
        // player; otherwise each replay would stack another callback.
        val autoPostVideoPlayerListener = this.playerListener
        if (autoPostVideoPlayerListener != null) {
            getPlayer()?.removePlayerCallback(autoPostVideoPlayerListener)
        }
        this.playerListener = AutoPostVideoPlayerListener(this, viewHolder, video)
        getPlayer().setBindCallback(PlayerBindCallback(viewHolder))
        getPlayer().setSpeed(1.0f)
        val autoPostVideoPlayerListener2 = this.playerListener
        if (autoPostVideoPlayerListener2 != null) {
            getPlayer().addPlayerCallback(autoPostVideoPlayerListener2)
        }
        LiveLogger.info("AutoPostVideoPlayer", "startPlay, viewHolder: $viewHolder")
        AutoPostLivingUtils.showView(viewHolder.coverView)
        // Build the play source for the fragment's video
        val sourceId = StringUtils.generateKey(video.fragmentId.toString())
        val videoModel = PlayVideoModel()
        videoModel.sourceId = sourceId
        val builder = PlayVideoBuilder(videoModel)
        builder.setUrl(video.videoUrl)
        builder.sourceId = sourceId
        val playVideo = builder.build().toPlayVideo()
        val config = playVideo.config
        config.format = "mp4"
        config.scene = "live_replay"
        config.subScene = "auto_post_living"
        config.enabled = true
        val model = playVideo.model
        model.playVideo = playVideo
        val source = PlayVideoSourceFactory(model).create()
        // The source is set last, after all config fields are filled in.
        getPlayer().setSource(source)
    }

    fun bindViewHolder(viewHolder: AutoPostVideoHolder?, video: AutoPostLivingItem?) {
        if (viewHolder == null) {
            return
        }
        if (video == null) {
            return
        }
        // The reset runs only when switching to a different holder; rebinding the same holder does
        // not stop playback.
        if (viewHolder != this.currentViewHolder) {
            val previousViewHolder = this.currentViewHolder
            if (previousViewHolder != null) {
                resetCurrentVideoUi(previousViewHolder, currentVideo)
            }
        }
        val autoPostVideoPlayerListener = this.playerListener
        if (autoPostVideoPlayerListener != null) {
            getPlayer()?.removePlayerCallback(autoPostVideoPlayerListener)
        }
        this.currentViewHolder = viewHolder
        this.currentVideo = video
        // Clicks are throttled to 500 ms: progressView pauses, durationView resumes and
        // playerContainer restarts with a freshly built source.
        ViewKtX.setThrottledClick(500L, viewHolder.progressView) {
            getPlayer().pause()
        }
        ViewKtX.setThrottledClick(500L, viewHolder.durationView) {
            getPlayer().resume()
        }
        ViewKtX.setThrottledClick(500L, viewHolder.playerContainer) {
            startPlay(viewHolder, video)
        }
        viewHolder.recycleCallback = ViewHolderRecycleCallback(this, viewHolder)
        // Playback starts on its own only when attached and not yet started; otherwise the
        // container is shown and waits for a tap.
        if (isAttached && !isPlayerStarted) {
            startPlay(viewHolder, video)
        } else {
            AutoPostLivingUtils.showView(viewHolder.playerContainer)
        }
    }
}
