package app.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.services.IPaidContentFilterBubbleService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS388S0200000_29
import kotlin.jvm.internal.AwS591S0100000_29

class MusicPlayerPresenter(
    @JvmField val view: View,
    @JvmField val fragment: Fragment,
    @JvmField val holder: Any?
) : PageInfo4, MusicPlayListener {

    companion object {
        @JvmField
        var currentMusic: MusicModel? = null
    }

    @JvmField
    val feedPlayerView: BaseBubbleView = this.view as BaseBubbleView

    @JvmField
    val cardInsertChecker: AwemeFilterGate? =
        (holder as? CellInfo2)?.let {
            AwemeFilterGate(it)
        }

    @JvmField
    val bubbleServiceLazy: DeferredValue2<IPaidContentFilterBubbleService> =
        LazyFactory2.createLazy(AFwS210S0000000_29.`get$arr$`(421))

    @JvmField
    var currentAweme: Aweme? = null

    @JvmField
    var hasRequested: Boolean = false

    @JvmField
    var playHelper: MusicDownloadPlayHelper? = null

    @JvmField
    var lastShownTime: Long? = null

    @JvmField
    var refreshType: Int = 0

    @JvmField
    var isScrolling: Boolean = false

    @JvmField
    var isActive: Boolean = true

    val bubbleService: IPaidContentFilterBubbleService
        get() = bubbleServiceLazy.value

    fun reportRefreshQuestion(type: Int, enterMethod: String) {
        val shownTime: Long = lastShownTime ?: return
        val eventName = if (type == 0) "exit_algo_refresh_question" else "exit_algo_refresh_double_confirm"
        val params = EventParams7()
        params.putString("enter_method", enterMethod)
        params.putLong(System.currentTimeMillis() - shownTime, "duration")
        val displayMethod = if (bubbleService.isVisualTreatmentA()) "confirm_page" else "pop_up_card"
        params.putString("display_method", displayMethod)
        EventTracker43.trackEventAll(eventName, params.params)
        System.currentTimeMillis()
    }

    // Plays the card's music only while the card is both active and shown; otherwise pauses it.
    fun updatePlayback() {
        val shouldScroll = isActive && isScrolling
        if (!shouldScroll) {
            playHelper?.pause()
            return
        }
        val helper = playHelper
        if (hasRequested) {
            helper?.playAt(0, MusicResumeListener(this))
        } else {
            val music = currentMusic ?: return
            playHelper?.playModel(music, true, 20)
            hasRequested = true
        }
    }

    override fun onCardShown(position: Int) {
        isScrolling = true
        updatePlayback()
        if (bubbleService.getLastCardShownTime() == null) {
            val params = EventParams7()
            params.putString("group_id", currentAweme?.groupId)
            params.putCollection(bubbleService.skippedVideoIds, "skipped_videos")
            params.putCollection(bubbleService.dislikedVideoIds, "disliked_videos")
            params.putCollection(bubbleService.reportedVideoIds, "reported_videos")
            EventTracker43.trackEventAll("show_algo_refresh_question", params.params)
        }
        bubbleService.storeLastCardShownTime()
        lastShownTime = System.currentTimeMillis()
    }

    override fun onSlideChanged(byUser: Boolean) {
        feedPlayerView.resetState()
        isScrolling = false
        updatePlayback()
        reportRefreshQuestion(refreshType, "slide")
    }

    override fun onPlayModeChanged(mode: Int) {
        feedPlayerView.resetState()
        isActive = false
        updatePlayback()
        updatePlayback()
        reportRefreshQuestion(refreshType, "other")
    }

    override fun bindAweme(aweme: Aweme?) {
        hasRequested = false
        currentAweme = aweme
        val checker = cardInsertChecker
        if (checker != null && checker.shouldIntercept(aweme)) {
            return
        }
        feedPlayerView.setOnRefreshCallCompleteListener(AwS388S0200000_29(aweme, this, 53))
        feedPlayerView.setFeedScrollNext(AFwS210S0000000_29.`get$arr$`(420))
        feedPlayerView.setOnConfirmStateChangeListener(AwS591S0100000_29(this, 186))
        val activity: Activity? = resolveActivity()
        if (activity != null) {
            playHelper = MusicDownloadPlayHelper(this)
        }
        if (currentMusic == null) {
            val musicService = ServiceManager.get().getService(IMusicService::class.java)
            val context = view.context
            val callback = MusicFetchCallback7(this)
            musicService.fetchMusicById(context, "7031101555747080194", 2, callback)
            return
        }
        updatePlayback()
    }

    override fun onReactivate() {
        isActive = true
        updatePlayback()
        updatePlayback()
    }

    override fun resumePlayback(reason: Int) {
        isActive = true
        updatePlayback()
        lastShownTime = System.currentTimeMillis()
        updatePlayback()
    }

    override fun onPlayUrlChanged(changed: Boolean) {
        resumePlayback(2)
    }

    override fun onDestroyView() {
        hasRequested = false
        playHelper?.pause()
        playHelper?.onDestroy()
        playHelper = null
    }

    override fun unBind() {
        hasRequested = false
        playHelper?.pause()
        playHelper?.onDestroy()
        playHelper = null
    }

    override val awemeType: Int
        get() = 529

    override val aweme: Aweme?
        get() = currentAweme

    override fun fetchAweme(): Aweme? = aweme

    override fun getPlayingAweme(): Aweme? = aweme

    override fun getMusic(): MusicModel? = currentMusic

    override fun onVideoSize(position: Int, aweme: Aweme?) {
        bindAweme(aweme)
    }

    override fun resolveActivity(): Activity? {
        val listenerActivity = fragment.activity
        if (listenerActivity != null) {
            return listenerActivity
        } else {
            return ActivityTracker.getCurrentActivity()
        }
    }

    override fun getFeedPlayerView(): BaseFeedPlayerView? = null

    override fun getCurrentState(): LifecycleState6 = LifecycleState6.INITIALIZED

    override fun onMusicMapReceived(
        map: MutableMap<Any?, Any?>?,
        music: MusicModel?,
        source: String?
    ) {
        // empty
    }

    override fun onLongValue(event: LongValueEvent2?) {
        // empty
    }

    override fun onViewDetached() {
        // empty
    }

    override fun onRefreshState(position: Int, refreshing: Boolean) {
        // empty
    }

    override fun onPageOffset(offset: Int) {
        // empty
    }

    override fun onDetach() {
        // empty
    }

    override fun onStart() {
        // empty
    }

    override fun onRefreshed(refreshed: Boolean) {
        // empty
    }

    override fun findPageInfo(tag: String?): PageInfo4? = null

    override fun onPlayerProgress(progress: PlayerProgressEvent2?) {
        // empty
    }

    override fun getCollectionCallback(): CollectionCallback? = null

    override fun onCoverVisible(visible: Boolean) {
        // empty
    }

    override fun releasePlayer() {
        throw NullPointerException()
    }

    override fun setCellListener(listener: CellListener?) {
        // empty
    }

    override fun setStartPosition(startPosition: Long) {
        // empty
    }

    override fun onPositionChanged(index: Int, position: Long) {
        // empty
    }

    override fun canScroll(): Boolean = true

    override fun setFeedStateListener(listener: FeedStateListener?) {
        // empty
    }

    override fun onVideoEvent(type: Int, code: Int, extra: Int, message: String?, detail: String?) {
        // empty
    }

    override fun onWindowChange(focused: Boolean, visible: Boolean) {
        // empty
    }

    override fun isPaused(): Boolean = false

    override fun onFullscreenChanged(fullscreen: Boolean) {
        // empty
    }

    override fun onFinish() {
        // empty
    }

    override fun onExtraData(data: Any?) {
        // empty
    }

    override fun onResumeFromBackground(resumed: Boolean) {
        // empty
    }

    override fun onRequestId(requestId: String?) {
        // empty
    }

    override fun hasCover(): Boolean = false

    override fun isLocked(): Boolean = false

    override fun onFeedEvent(event: FeedEvent2?) {
        // empty
    }

    override fun onSelectedChanged(selected: Boolean) {
        // empty
    }

    override fun onAttach() {
        // empty
    }

    override fun onRelease() {
        // empty
    }

    override fun setPlayingFlag(state: Int, playing: Boolean) {
        // empty
    }

    override fun onPlaySource(source: String?) {
        // empty
    }

    override fun onPostBind() {
        // empty
    }

    override fun onMusicError(music: MusicModel?, error: Exception?) {
        // empty
    }

    override fun onUIResume(resumed: Boolean) {
        // empty
    }

    override fun onScrollStart(forward: Boolean, byUser: Boolean) {
        // empty
    }

    override fun onVisibilityChanged(visible: Boolean, animated: Boolean) {
        // empty
    }

    override fun onTimeUpdate(time: Long?) {
        // empty
    }

    override fun updateMargin(code: Int, key: String?, value: String?) {
        // empty
    }

    override fun onBeforeSwitch() {
        // empty
    }

    override fun onMusicSelected(music: MusicModel?, key: String?, value: String?) {
        // empty
    }

    override fun onCellAttach() {
        // empty
    }

    override fun onViewAttached(event: Int, key: String?, value: String?) {
        // empty
    }

    override fun onBindFinished() {
        // empty
    }

    override fun onMoveEnd() {
        // empty
    }

    override fun canPlay(): Boolean = true

    override fun getParentInfo(): PageInfo4? = null

    override fun getTouchView(): View? = null

    override fun isAttached(): Boolean = false

    override fun onDismiss() {
        // empty
    }

    override fun onEventTag(code: Int, tag: String?) {
        // empty
    }

    override fun onProgressStats(
        start: Long,
        end: Long,
        count: Int,
        played: Long,
        buffered: Long,
        total: Long,
        state: Int
    ) {
        // empty
    }

    override fun onStateTag(code: Int, tag: String?) {
        // empty
    }

    override fun getCardHolder(): FeedCardHolder2? = null

    override fun isMuted(): Boolean = false

    override fun onSharing(sharing: Boolean) {
        // empty
    }

    override fun onUnbind() {
        // empty
    }

    override fun getCoverView(): View? = null

    override fun isEnabled(): Boolean = true

    override fun isSharing(): Boolean = false

    override fun onExtraMap(map: MutableMap<Any?, Any?>?) {
        // empty
    }

    override fun isReady(): Boolean = true

    override fun onResumeFlow() {
        // empty
    }

    override fun isInteractive(): Boolean = false

    override fun onIndexChanged(index: Int) {
        // empty
    }

    override fun findViewByTag(tag: String?): View? = null

    override fun onViewAdded(view: View?) {
        // empty
    }

    override fun onOrientation(orientation: Int) {
        // empty
    }

    override fun onShareUndo(event: ShareUndoEvent?) {
        // empty
    }

    override fun isDetachable(): Boolean = false

    override fun attachAssembler(extension: AssemblerExtension?) {
        throw NullPointerException()
    }

    override fun isVisible(): Boolean = true

    override fun onCheck() {
        // empty
    }

    override fun onFlagChange(flag: String?, enabled: Boolean) {
        // empty
    }

    override fun findViewByKey(key: String?, create: Boolean): View? = null

    override fun isHidden(): Boolean = false

    override fun needsRefresh(): Boolean {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean = false

    override fun onAwemeChanged(aweme: Aweme?) {
        // empty
    }

    override fun onAwemeUpdate(aweme: Aweme?) {
        // empty
    }

    override fun onVisible() {
        // empty
    }

    override fun onShareComplete(event: ShareCompleteEvent?) {
        // empty
    }

    override fun onAutoPlay(autoPlay: Boolean) {
        // empty
    }

    override fun onPreview() {
        // empty
    }

    override fun onMusicProgress(music: MusicModel?, progress: Long) {
        // empty
    }

    override fun onChanged(changed: Boolean) {
        // empty
    }

    override fun onInfo(key: String?, value: String?) {
        // empty
    }

    override fun onStop() {
        // empty
    }

    override fun getFeedPanel(): FeedPanelAction? = null

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun onShareSending(event: ShareSendingEvent?) {
        // empty
    }

    override fun onMetrics(
        start: Long,
        end: Long,
        played: Long,
        buffered: Long,
        count: Int,
        total: Long,
        state: Int
    ) {
        // empty
    }

    override fun onAnimationCallback(animate: Boolean, callback: AnimationCallback3?) {
        // empty
    }

    override fun onViewRecycled() {
        // empty
    }

    override fun onNeedSwitch(needSwitch: Boolean) {
        throw NullPointerException()
    }

    override fun onTagChanged(tag: String?) {
        // empty
    }

    override fun getImageView(): ImageView? = null

    override fun onPageSelected(position: Int) {
        // empty
    }

    override fun onPause() {
        // empty
    }

    override fun onResume() {
        // empty
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun setTouchListener(listener: View.OnTouchListener?) {
        // empty
    }

    override fun onPageAweme(position: Int, aweme: Aweme?) {
        // empty
    }

    override fun getPlayerView(): CellVideoView? = null

    override fun hideCover() {
        throw NullPointerException()
    }

    override fun onAdVisibility(event: AdVisibilityEvent?) {
        // empty
    }

    override fun onHide() {
        // empty
    }

    override fun onMusicLoaded(music: MusicModel?) {
        // empty
    }
}
