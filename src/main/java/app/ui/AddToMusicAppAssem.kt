/*
 * Shows or hides the add-to-music-app bottom button for one feed item. bind decides from the
 * item's music and DSP data whether to show the button at once, schedule it through a
 * DelayMountTask, or hide it. The subscriptions set up in onCreate launch or stop that task on
 * playback and holder-selection events. They also re-hide the button when an auth, link-change or
 * pre-check event says so. playTask is shared: bind creates it, the event handlers drive it, and
 * onDestroy drops it, so a task exists to launch only after a qualifying bind.
 */
package app.ui

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddToMusicAppAssem(
    private val lifecycleRef: Lifecycle
) : BaseBindable(
    viewId = "bottom_button_add_to_music_app"
) {

    @JvmField
    var pendingState: Boolean = false

    private val videoPlayVM: VideoPlayViewModel by AssemViewModelDelegate(this, VideoPlayViewModel::class, 1)
    private val videoVM: VideoViewModel by AssemViewModelDelegate(this, VideoViewModel::class, 2)
    private val eventDispatchVM: VideoEventDispatchViewModel by AssemViewModelDelegate(this, VideoEventDispatchViewModel::class, 3)

    /**
     * Uses the main dispatcher, so the coroutines launched by the auth and link-change handlers
     * call updateVisibility on the main thread.
     */
    private val scope by LazyFactory.createLazy {
        CoroutineScope(Dispatchers.Main + DispatcherExceptionHandler)
    }

    /**
     * Set only by bind, when DSP is available and the computed delay is above zero. It is launched
     * on play-duration and holder-selected events and stopped on holder-unselected.
     */
    private var playTask: DelayMountTask? = null

    override fun getLifecycle(): Lifecycle {
        return lifecycleRef
    }

    override fun bind(data: Any?) {
        // Null data hides the button and skips all DSP logic.
        val videoParams = data as VideoItemParams? ?: run {
            updateVisibility(isVisible = false)
            return
        }

        val aweme = videoParams.aweme
        val music = MusicExtractor.extract(aweme)
        val pageType = DspHelper.getPageType(videoParams)

        if (DspLogReporter.isDspAvailable(aweme, pageType, music)) {
            // The lookup value is scaled by 1000. For a value of 3: a photo item waits 3000; a
            // video with duration 2000 waits min(3000, 2000) = 2000; a video with no duration gets
            // 0 and shows at once.
            val showDelayMs = LookupHolder.value
            val realDelay = if (aweme.isPhotoMode) {
                showDelayMs * 1000L
            } else {
                minOf(showDelayMs * 1000L, videoParams.aweme.video?.duration ?: 0L)
            }
            // A delay of zero or less shows the button immediately and leaves playTask untouched.
            if (realDelay > 0) {
                // Photo items use VIDEO_SHOW and videos use PLAY_VIDEO. The task is tagged with
                // the item's aid.
                this.playTask = DelayMountTask(
                    delayType = if (aweme.isPhotoMode) DelayType.VIDEO_SHOW else DelayType.PLAY_VIDEO,
                    tag = aweme.aid,
                    delay = realDelay,
                    task = { updateVisibility(isVisible = true) }
                )
            } else {
                updateVisibility(isVisible = true)
            }
            // Reached on both the immediate and the delayed path, so the report is sent with the
            // BIG button type whenever the button is shown or scheduled.
            DspLogReporter.reportClick(pageType, aweme.aid, DspButtonType.BIG)
            return
        }

        updateVisibility(isVisible = false)
        // A null music, or one with no song info of the BIG button type, gives false and skips the
        // finish call.
        val hasBigButton = music?.tT2DSPSongInfos?.any { it.buttonType == DspButtonType.BIG.value} ?: false
        if (hasBigButton) {
            DspLogFinisher.finish(videoParams, false, false)
            return
        }
    }

    fun getVideoVM2():VideoViewModel{
        return videoVM
    }

    /**
     * None of these handlers makes the button visible except the pre-check one. The rest only hide
     * it or drive playTask.
     */
    override fun onCreate() {
        SubscribeHelper.selectSubscribe(
            this,
            videoPlayVM,
            MusicPlayProperty
        ){
            if (it == null || !it.isShowAddMusic) {
                updateVisibility(isVisible = false)
            }
        }

        // Does nothing while playTask is null, for example before any qualifying bind.
        SubscribeHelper.selectSubscribe(
            this,
            videoPlayVM,
            PlayGetDurationProperty,
            distinctKey = EmptyCallbackFactory.playCallback()
        ){
            playTask?.launch()
        }

        SubscribeHelper.selectSubscribe(
            this,
            getVideoVM2(),
            HolderSelectedEventRef,
            distinctKey = EmptyCallbackFactory.holderCallback()
        ){
            playTask?.launch()
        }

        SubscribeHelper.selectSubscribe(
            this,
            getVideoVM2(),
            HolderUnSelectedEventProperty,
            distinctKey = EmptyCallbackFactory.holderCallback()
        ){
            playTask?.stopTask()
        }

        // Re-reads the item currently held rather than the one last bound. The auth check runs in
        // a coroutine, and the button is hidden when the first element of the result is false.
        SubscribeHelper.selectSubscribe(
            this,
            eventDispatchVM,
            AuthEventProperty
        ){
            val videoParams = itemHolder?.params as? VideoItemParams
            if (videoParams == null) updateVisibility(isVisible = false)
            else scope.launch {
                val aweme = videoParams.aweme
                val music = MusicExtractor.extract(aweme)
                val dsps = DspHelper.getCurrentDsp(aweme, music)
                val checkRes = DspHelper.checkAuthListAuth(dsps,videoParams)
                if(!checkRes.first){
                    updateVisibility(isVisible = false)
                }
            }
        }

        SubscribeHelper.selectSubscribe(
            this,
            eventDispatchVM,
            LinkChangeEventProperty
        ){
            val videoParams = itemHolder?.params as? VideoItemParams
            if (videoParams == null) updateVisibility(isVisible = false)
            else scope.launch {
                val aweme = videoParams.aweme
                val music = MusicExtractor.extract(aweme)
                val dsps = DspHelper.getCurrentDsp(aweme, music)
                val checkRes = DspHelper.checkAuthListAuth(dsps,videoParams)
                if(!checkRes.first){
                    updateVisibility(isVisible = false)
                }
            }
        }

        // Hides when no params are held. It then applies the event's pre-check result only if the
        // held aid equals the event's aid. When both sides are null they also compare equal.
        SubscribeHelper.selectSubscribe(
            this,
            eventDispatchVM,
            PreCheckedEventProperty
        ){
            val videoParams = itemHolder?.params as? VideoItemParams
            if(videoParams == null){
                updateVisibility(isVisible = false)
            }
            val videoData = videoParams?.aweme
            if(videoData?.aid == it.videoData?.aid){
                updateVisibility(isVisible = it.preCheckResult)
            }
        }
    }

    /**
     * Cancelling the scope stops any auth or link-change check still running. Clearing playTask
     * makes later play or selection events no-ops.
     */
    override fun onDestroy() {
        scope.cancel(null)
        playTask = null
    }
}
