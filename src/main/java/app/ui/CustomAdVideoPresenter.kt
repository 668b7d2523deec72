/*
 * Connects a host-supplied video player to a reward callback. attach stores the container and
 * host, takes the host's player and registers this object as its listener. bindCallback then
 * stores the callback, sets this object as the player's presenter, and either prepares the player
 * from the host's model or hands off to RewardModelFallback. Player and lifecycle events are
 * forwarded to the callback or the player. attach must come first: otherwise the host is null, so
 * the fallback path runs, and the lateinit container is uninitialized.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel

class CustomAdVideoPresenter : RewardAdView, PlayViewContainerProvider, PlayerEventListener {

    lateinit var container: FrameLayout

    var customVideo: CustomAdVideoPlayer? = null

    var callback: 奖励达成回调? = null

    var rewardAdHost: RewardAdHost? = null

    override fun attach(
        container: FrameLayout,
        rewardAdHost: RewardAdHost?
    ) {
        this.container = container
        this.rewardAdHost = rewardAdHost
        customVideo = rewardAdHost?.customAdVideo
        customVideo?.setListener(this)
    }

    override fun onPlayerPrepared() {
        callback?.onPlayReady()
        // The callback is notified before layout, and any exception from layout is caught so it
        // cannot escape the player's event.
        runCatching {
            adjustVideoLayout()
        }
    }

    override fun release() {
        customVideo?.destroy()
    }

    // 按视频宽高调整播放容器的布局
    fun adjustVideoLayout() {
        val videoInfo = rewardAdHost?.rewardAdModel?.video
        videoInfo?.let {
            "videoInfo.width = ${videoInfo.width},videoInfo.height = ${videoInfo.height}"
            // Runs only when the model has video info; hostUtils sizes the container from the
            // video's width and height.
            rewardAdHost?.hostUtils?.bindView(it.width, it.height, container.context, container)
        }
    }


    override fun bindCallback(callback: 奖励达成回调?) {
        this.callback = callback
        customVideo?.setPresenter(this)

        val host = rewardAdHost
        val onModelReady: (GmtRewardAdModel) -> Unit = { bindModel(it) }
        val fallback = RewardModelFallback(this)
        // With a model present, it is bound directly and the method returns; otherwise
        // RewardModelFallback handles the missing model.
        if (host != null && host.rewardAdModel != null) {
            host.rewardAdModel?.let { onModelReady(it) }
            return
        }
        fallback.onModelUnavailable()
    }

    override fun bindModel(model: GmtRewardAdModel) {
        // Prepares playback with the model's aid, its video and DefaultClickSource.
        customVideo?.prepareWithSource(model.aid, model.video, DefaultClickSource)
    }

    override fun getPlayViewContainer(): FrameLayout {
        return container
    }

    override fun onPlayProgressChange(videoId: String?, progress: Long, duration: Long) {
       callback?.onPlayProgressChange(videoId, progress, duration)
    }

    override fun onPlayCompleted(videoId: String?, quality: Int) {
        callback?.onPlayStart()
    }

    override fun onPlayError(error: String?) {
        callback?.onPlayError(error)
    }

    override fun onResume() {
        // The player is reset only when it reports it is not playing; a null player matches
        // neither branch.
        if (customVideo?.isPlaying == false) {
            customVideo?.reset()
        }
    }

    override fun onStop() {
        if (customVideo?.isPlaying == true) {
            callback?.onBuffering()
        }
    }

    override fun onReady() {
        callback?.onPlayEnd()
    }

    override fun onPause() {
        // The player is paused only while it reports it is playing.
        if(customVideo?.isPlaying == true){
            customVideo?.pausePlay()
        }
    }

    override fun getCustomVideo(): CustomAdVideoPlayer? {
        return customVideo
    }

}
