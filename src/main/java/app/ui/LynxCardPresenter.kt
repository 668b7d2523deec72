/*
 * Shows one inserted card inside a feed item view, either as a Lynx SparkView or as a native
 * fallback card. bind filters the aweme, then chooses a path: rebuild a fallback card for aids
 * that already showed one, attach a cached or newly created SparkView, or fall back to a native
 * card. It then reports appear and stage events. isNativeCardShown then routes select, unselect,
 * pause, resume, visibility and rotation callbacks either to the SparkView's kit view as custom
 * events or to fallbackCard. bind only adds views, so unBind is what clears the shared fields and
 * empties itemView before the next item.
 */
package app.ui

import Y.ACallableS58S1100000_6
import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cardinsert.IFeedLynxFallbackNativeCard
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Feed 流中的 Lynx 插卡，Spark 卡片不可用时回退到 Native 兜底卡。
 */
class LynxCardPresenter(val params: FeedCellParams) : FeedCardPresent, ConfigurationChangeListener {

    companion object {
        private const val TAG = "LynxCardPresenter"
    }

    /**
     * Every add below goes through a safe cast to ViewGroup, so when itemView is not a ViewGroup
     * the card views are never attached.
     */
    private val itemView: View = params.itemView
    /**
     * Checked right after currentAweme is set, so a filtered aweme is still returned by getAweme
     * but gets no card view and no report.
     */
    private val cardInsertChecker = AwemeFilterGate(params)

    /**
     * Written by bind and cleared by unBind; checkCardDisplayed compares against it to drop a
     * delayed retry once the item has been rebound to another aweme.
     */
    private var currentAweme: Aweme? = null

    /**
     * Holds a SparkView taken from DynamicCardCache only when its load state is SUCCESS, or one
     * created for a preloaded aid; unBind nulls it.
     */
    var sparkView: SparkView? = null
    /**
     * May be assigned a card whose view is null on the already-shown path, in which case bind
     * continues into the Spark path with this value still set.
     */
    var fallbackCard: IFeedLynxFallbackNativeCard? = null
    /**
     * Becomes true only after a fallback view was added and bound; every lifecycle callback below
     * branches on it.
     */
    var isNativeCardShown: Boolean = false

    /**
     * 每个 Presenter 维护一个 pendingReport 标记
     */
    private var pendingReport = true

    /**
     * onSelect/onUnSelect 事件透传到卡片侧的拦截标记，onSelect 时设置为
     * ON_SELECTED，onUnSelect 时设置为 UN_SELECTED，区别于默认状态。
     */
    private var selectState = SelectState.DEFAULT

    override fun onPlayerStateEvent(event: PlayerStateEvent?) {}

    override fun onHolderRecycled() {}

    override fun onItemVisibilityChanged(position: Int, visible: Boolean) {}

    override fun onScrollStateChanged(state: Int) {}

    /**
     * Retries bind 300 ms later in the fragment's coroutine scope, but only if the same aweme is
     * still bound and neither a SparkView nor a fallback view has a parent. A failed fallback
     * attach therefore retries every 300 ms until a view attaches or the aweme changes.
     */
    fun checkCardDisplayed(aweme: Aweme?) {
        LifecycleUtils2.launchInFragment(params.fragment) {
            delay(300)
            if (currentAweme == aweme &&
                (sparkView == null || sparkView?.parent == null) &&
                (fallbackCard == null || fallbackCard?.view?.parent == null)
            ) {
                bind(aweme)
            }
        }
    }

    override fun getBoundAweme(): Aweme? {
        return getAweme()
    }

    override fun onViewAttached() {}

    /**
     * A null aweme returns at once and leaves all existing state untouched.
     */
    override fun bind(aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        currentAweme = aweme

        /**
         * 插卡前置过滤
         */
        if (cardInsertChecker.isFiltered(aweme)) {
            return
        }

        /**
         * 已展示过 Native 兜底卡的 aid，直接重新创建兜底卡
         */
        val shownFallbackAids = FeedFallbackCardFactory.displayedAids
        // Aids recorded after a successful fallback attach skip Spark entirely. If the factory
        // returns no card or a card without a view, control falls through to the Spark path below.
        if (shownFallbackAids.contains(aweme.aid)) {
            val card = FeedFallbackCardFactory.createFallbackCard(
                aweme, itemView as? ViewGroup, aweme.cardInsertInfo?.cardType
            )
            fallbackCard = card
            val cardView = card?.view
            if (cardView != null) {
                (itemView as? ViewGroup)?.addView(cardView)
                fallbackCard?.onBind(aweme)
                isNativeCardShown = true
                return
            }
        }

        /**
         * 获取插卡缓存，仅在加载成功时复用缓存中的 SparkView
         */
        val wrapper = DynamicCardCache.getWrapper(aweme.cardInsertInfo?.cardType ?: -1, aweme.aid)
        // Only a SUCCESS wrapper replaces sparkView; in every other state the field keeps whatever
        // it already held, normally null after unBind.
        val cachedSparkView = wrapper?.sparkView
        if (cachedSparkView != null && wrapper?.loadState == DynamicCardCache.LoadState.SUCCESS) {
            sparkView = cachedSparkView
        }
        // Opens a start/end pair with the end event at the bottom, which is sent on every path
        // that gets past the filters.
        DynamicCardTracker.reportStageEvent(aweme, "lynx", "start", null)
        // The preloaded map is keyed by aid, so an aweme without an aid always counts as not
        // preloaded.
        val isPreloaded = if (aweme.aid != null) {
            DynamicCardCache.preloadedCards[aweme.aid] == true
        } else {
            false
        }
        // Codes set below, by branch: 0 for an attached reused SparkView, 1 for LOADING, 2 for
        // LOAD_FAIL, a missing wrapper or a view that already has a parent, 3 for INIT_ERROR, and
        // 200 once a fallback card is shown; otherwise -1 and "unknown" stay.
        var tracerResultCode = -1
        var tracerResultMessage = "unknown"
        if (isPreloaded) {
            // A preloaded aid always gets a fresh SparkView that overrides any cached one, and the
            // tracer code stays -1.
            val spark = DynamicCardCache.createSparkView(
                itemView.context, System.currentTimeMillis(), "homepage_hot", aweme, null, null
            )
            sparkView = spark
            (itemView as? ViewGroup)?.addView(spark)
        } else {
            val currentSparkView = sparkView
            // With no SparkView, the wrapper's load state is only recorded for tracing; a fallback
            // card is attempted in every case, including a SUCCESS wrapper whose view was null,
            // which leaves the code at -1.
            if (currentSparkView == null) {
                if (wrapper != null) {
                    DynamicCardCache.markCardLoaded(aweme)
                    when (wrapper.loadState) {
                        DynamicCardCache.LoadState.LOADING -> {
                            tracerResultMessage = "loading"
                            tracerResultCode = 1
                        }

                        DynamicCardCache.LoadState.INIT_ERROR -> {
                            // The default message is replaced only when the wrapper carries a
                            // non-null error message.
                            wrapper.errorMsg?.let { tracerResultMessage = it }
                            tracerResultCode = 3
                        }

                        DynamicCardCache.LoadState.LOAD_FAIL -> {
                            wrapper.errorMsg?.let { tracerResultMessage = it }
                            tracerResultCode = 2
                        }

                        else -> {
                        }
                    }
                } else {
                    tracerResultMessage = "no_spark_view"
                    tracerResultCode = 2
                }
                val card = FeedFallbackCardFactory.createFallbackCard(
                    aweme, itemView as? ViewGroup, aweme.cardInsertInfo?.cardType
                )
                var fallbackShown = false
                if (card != null) {
                    // A null card view makes the !! throw inside the try. The catch detaches the
                    // view if it had already been added to itemView, so a half-attached card never
                    // stays. The aid is recorded only after onBind succeeds, so the next bind
                    // takes the early fallback path.
                    try {
                        (itemView as? ViewGroup)?.addView(card.view!!)
                        card.onBind(aweme)
                        // 记录已展示兜底卡的 aid
                        aweme.aid?.let { shownFallbackAids.add(it) }
                        fallbackCard = card
                        isNativeCardShown = true
                        tracerResultCode = 200
                        fallbackShown = true
                    } catch (e: Exception) {
                        card.view?.let { if (it.parent === itemView) (itemView as? ViewGroup)?.removeView(it) }
                    }
                }
                // Reached when the factory returned null or attaching threw.
                if (!fallbackShown) {
                    checkCardDisplayed(aweme)
                }
            } else if (currentSparkView.parent != null) {
                /**
                 * SparkView 已挂在其他父容器上
                 */
                checkCardDisplayed(aweme)
                // A view that already has a parent is not added again, since Android's addView
                // rejects it. The scheduled retry only rebinds once that parent is gone.
                tracerResultMessage = "has_view_parent"
                tracerResultCode = 2
            } else {
                // The open_time event is posted before attaching and is skipped when the SparkView
                // has no context or container id.
                currentSparkView.sparkContext?.containerId?.let {
                    ContainerEventCenter.post(it, ContainerEvent("open_time", System.currentTimeMillis()))
                }
                (itemView as? ViewGroup)?.addView(currentSparkView)
                tracerResultCode = 0
            }
        }

        val pagerAbility: IViewPagerAbility? = FeedAbilityFinder.findViewPagerAbility(params.fragment)
        val currentPosition = pagerAbility?.getCurrentPosition() ?: 0
        val insertPosition = wrapper?.insertPosition ?: 0
        // With current pager position 5 and insert position 3 this is true; without a pager or a
        // wrapper both values default to 0, so it is false.
        val isLast = currentPosition > insertPosition

        // With dedup on, the appear event fires only if the wrapper is absent or not yet marked.
        // The mark is shared by anything reading the same cached wrapper, and a skipped report
        // leaves pendingReport true. With dedup off, the first bind reports and pendingReport is
        // only restored by an unBind that runs with dedup on.
        if (pendingReport) {
            if (FeedLynxCardConfigHolder.enableDedupReport) {
                if (wrapper == null || !wrapper.reported) {
                    DynamicCardTracker.reportAppearEventIfNeed(aweme, tracerResultCode, tracerResultMessage, isNativeCardShown, isLast)
                    pendingReport = false
                    if (wrapper != null) {
                        wrapper.reported = true
                    }
                }
            } else {
                DynamicCardTracker.reportAppearEventIfNeed(aweme, tracerResultCode, tracerResultMessage, isNativeCardShown, isLast)
                pendingReport = false
            }
        }
        // Sends the final code and message as strings, matching what the appear report received.
        DynamicCardTracker.reportStageEvent(
            aweme, "lynx", "end",
            mapOf("code" to tracerResultCode.toString(), "msg" to tracerResultMessage)
        )
    }

    override fun onViewDetached() {}

    /**
     * Records ON_SELECTED for unBind's compensating disappear. The Spark path sends on_card_appear
     * with show_type draw and queues an async task; the native path forwards the position and
     * aweme. The default event is reported on both paths.
     */
    override fun onViewHolderSelected(itemPosition: Int) {
        selectState = SelectState.ON_SELECTED
        if (!isNativeCardShown) {
            val data = JSONObject().apply {
                put("show_type", "draw")
            }
            sparkView?.kitView?.sendKitCustomEvent("on_card_appear", data)
            // Takes the aweme current at selection time, which is null if nothing is bound.
            AsyncTaskRunner.execute(ACallableS58S1100000_6(currentAweme, "draw", 3))
        } else {
            fallbackCard?.onSelected(itemPosition, currentAweme)
        }
        DynamicCardTracker.reportDefaultEvent(currentAweme, "lynx", null)
    }

    override fun onUserVisibleChanged(visible: Boolean) {}

    override fun findChildHolder(key: String?): FeedCardPresent? {
        return null
    }

    override fun onTabSwitchEvent(eventFeed: AdVisibilityEvent?) {
        FLog.d(TAG, "onTabSwitchEvent: isFeedPage ${eventFeed?.isFeedPage}")
    }

    override fun getPlayerController(): PlayerController? {
        return null
    }

    override fun onFragmentVisibleChanged(visible: Boolean) {}

    override fun onHolderReused() {
        throw NullPointerException()
    }

    override fun onTabChangeEvent(eventFeed: FeedEvent2?) {
        FLog.d(TAG, "onTabChangeEvent: to ${eventFeed?.toTab} from ${eventFeed?.fromTab}")
    }

    override fun onBindItem(actionType: Int, aweme: Aweme?) {
        bind(aweme)
    }

    override fun onPlayProgress(positionMs: Long) {}

    override fun onPlayTimeUpdate(type: Int, time: Long) {}

    override fun isContentVisible(): Boolean {
        return true
    }

    override fun onFeedAction(action: FeedAction?) {}

    /**
     * Only the Spark path gets a payload, with hide_type other; the fallback card just receives
     * onPause.
     */
    override fun onViewHolderPause(hiddenType: Int) {
        if (!isNativeCardShown) {
            val data = JSONObject().apply {
                put("hide_type", "other")
            }
            sparkView?.kitView?.sendKitCustomEvent("on_card_disappear", data)
        } else {
            fallbackCard?.onPause()
        }
    }

    override fun onPlayError(what: Int, extra: Int, errorCode: Int, message: String?, url: String?) {}

    override fun getHolderState(): HolderState {
        return HolderState.INITIALIZED
    }

    override fun onPlayStateChanged(playing: Boolean, fromUser: Boolean) {}

    override fun isPlaying(): Boolean {
        return false
    }

    override fun setMute(mute: Boolean) {}

    override fun stopPlay() {}

    override fun onEvent(event: Any?) {}

    override fun setPlayerVisible(visible: Boolean) {}

    override fun onPlayerInfo(info: String?) {}

    override fun isVideo(): Boolean {
        return false
    }

    override fun isAd(): Boolean {
        return false
    }

    override fun setHolderListener(listener: HolderListener?) {}

    override fun onLongPressChanged(pressed: Boolean) {}

    override fun onPlayStart() {}

    override fun onFirstFrameRendered() {}

    override fun onVolumeChanged(volume: Int, fromKey: Boolean) {}

    override fun onPlayPrepared(sourceId: String?) {}

    override fun onPlayCompleted() {}

    override fun setDisplayLocked(locked: Boolean) {}

    override fun onCommentPanelChanged(shown: Boolean, animate: Boolean) {}

    override fun onSharePanelChanged(shown: Boolean, animate: Boolean) {}

    override fun onPlayDurationChanged(duration: Long?) {}

    override fun onPreloadFail(code: Int, message: String?, url: String?) {}

    override fun onPreloadStart() {}

    /**
     * Only becoming visible is handled; a hide does nothing here, and disappear events come from
     * pause and unselect instead.
     */
    override fun onHolderVisibleChanged(visible: Boolean) {
        if (visible) {
            if (!isNativeCardShown) {
                val data = JSONObject().apply {
                    put("show_type", "other")
                }
                sparkView?.kitView?.sendKitCustomEvent("on_card_appear", data)
                AsyncTaskRunner.execute(ACallableS58S1100000_6(currentAweme, "other", 3))
            } else {
                fallbackCard?.onResume()
            }
        }
    }

    override fun onBufferingStart() {}

    override fun onRenderFail(code: Int, message: String?, url: String?) {}

    override fun onBufferingEnd() {}

    override fun onPlayPaused() {}

    override fun getParentHolder(): FeedCardPresent? {
        return null
    }

    override fun getVideoView(): View? {
        return null
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onSeek(position: Int) {}

    override fun onPlayStop() {}

    override fun onDecoderError(code: Int, message: String?) {}

    override fun onPlayStatistics(
        startTime: Long,
        endTime: Long,
        playCount: Int,
        firstFrameTime: Long,
        bufferTime: Long,
        playTime: Long,
        errorCount: Int
    ) {}

    override fun onPlayRetry(code: Int, message: String?) {}

    override fun getVideoInfo(): VideoInfo? {
        return null
    }

    override fun isDetached(): Boolean {
        return false
    }

    override fun setCanPlay(canPlay: Boolean) {}

    override fun onResolutionChanged() {}

    override fun getCoverView(): View? {
        return null
    }

    override fun needReportShow(): Boolean {
        return true
    }

    override fun isLongVideo(): Boolean {
        return false
    }

    override fun onMobParams(mobParams: Map<*, *>?) {}

    override fun supportsSwipe(): Boolean {
        return true
    }

    override fun onSurfaceReady() {}

    override fun isLive(): Boolean {
        return false
    }

    override fun onPageScrolled(offset: Int) {}

    override fun findViewByTag(tag: String?): View? {
        return null
    }

    /**
     * Registers under the hash code of the activity that owns itemView; onDestroyView unregisters
     * by this instance, so both calls depend on the same activity lookup succeeding.
     */
    override fun onItemViewCreated(view: View?) {
        val activity = TuxDialogHelper.findActivity(itemView.context)
        if (activity != null) {
            ConfigurationObserverRegistry.register(activity.hashCode(), this)
        }
    }

    override fun onSpeedChanged(speed: Int) {}

    override fun onPlayerProgressEvent(event: PlayerProgressEvent?) {}

    override fun isPreloaded(): Boolean {
        return false
    }

    override fun onFeedPageParamsUpdated(pageParams: FeedPageParams?) {
        throw NullPointerException()
    }

    /**
     * Records UN_SELECTED so a later unBind sends no extra disappear. page_down is passed to the
     * Spark payload and to the fallback card alike.
     */
    override fun onViewHolderUnSelected(pageDown: Boolean) {
        selectState = SelectState.UN_SELECTED
        if (!isNativeCardShown) {
            val data = JSONObject().apply {
                put("hide_type", "draw")
                put("page_down", pageDown)
            }
            sparkView?.kitView?.sendKitCustomEvent("on_card_disappear", data)
        } else {
            fallbackCard?.onUnselected(pageDown)
        }
    }

    override fun isCardInserted(): Boolean {
        return true
    }

    override fun onPlayerTypeChanged(type: String?, async: Boolean) {}

    override fun findView(name: String?, create: Boolean): View? {
        return null
    }

    /**
     * Sends the same appear payload as a visibility change, but queues no async task.
     */
    override fun onViewHolderResume() {
        if (!isNativeCardShown) {
            val data = JSONObject().apply {
                put("show_type", "other")
            }
            sparkView?.kitView?.sendKitCustomEvent("on_card_appear", data)
        } else {
            fallbackCard?.onResume()
        }
    }

    override fun interceptsPageScroll(): Boolean {
        return false
    }

    override fun isDataReady(): Boolean {
        throw NullPointerException()
    }

    override fun isPaused(): Boolean {
        return false
    }

    override fun onAwemeUpdated(aweme: Aweme?) {}

    override fun onAwemeRefreshed(aweme: Aweme?) {}

    override fun onPlayerReady() {}

    override fun setPlayerManager(manager: PlayerManager?) {}

    override fun setPlayImmediately(immediately: Boolean) {}

    override fun getDisplayedAweme(): Aweme? {
        return getAweme()
    }

    override fun onPlayerPrepare() {}

    override fun onNetworkChanged(connected: Boolean) {}

    override fun onMobEvent(eventName: String?, enterFrom: String?) {}

    override fun onHolderDetached() {}

    override fun getVideoViewHelper(): VideoViewHelper? {
        return null
    }

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun getAweme(): Aweme? {
        return currentAweme
    }

    override fun getAwemeType(): Int {
        return 105
    }

    override fun onDiggEvent(event: DiggEvent?) {}

    override fun onRenderStatistics(
        startTime: Long,
        endTime: Long,
        firstFrameTime: Long,
        bufferTime: Long,
        playCount: Int,
        playTime: Long,
        errorCount: Int
    ) {}

    override fun onPreRender(success: Boolean, info: RenderInfo?) {}

    override fun onStopEvent() {}

    override fun setAutoPlay(autoPlay: Boolean) {
        throw NullPointerException()
    }

    override fun onPlayFailed(reason: String?) {}

    override fun getCoverImageView(): ImageView? {
        return null
    }

    /**
     * Only Spark cards receive rotation events, and only for landscape or portrait; any other
     * orientation value sends nothing.
     */
    override fun onConfigurationChanged(activity: Activity?, newConfig: Configuration) {
        if (!isNativeCardShown) {
            val data = JSONObject()
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    data.put("orientation", "landscape")
                    sparkView?.kitView?.sendKitCustomEvent("on_screen_rotate", data)
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    data.put("orientation", "vertical")
                    sparkView?.kitView?.sendKitCustomEvent("on_screen_rotate", data)
                }
            }
        }
    }

    /**
     * Unregistering only happens when the activity can still be found from itemView's context.
     */
    override fun onDestroyView() {
        fallbackCard?.onDestroyView()
        val activity = TuxDialogHelper.findActivity(itemView.context)
        if (activity != null) {
            ConfigurationObserverRegistry.unregister(this)
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun setTouchListener(listener: View.OnTouchListener?) {}

    override fun onItemChanged(position: Int, aweme: Aweme?) {}

    override fun getPlayerCallback(): PlayerCallback? {
        return null
    }

    override fun onPlayRequested() {
        throw NullPointerException()
    }

    override fun setFeedContext(context: FeedContext?) {}

    override fun onHolderCreated() {}

    /**
     * Clears everything bind set up so the holder can show a different aweme.
     */
    override fun unBind() {
        FLog.d(TAG, "unBind: ${currentAweme?.aid}")

        // 选中状态下解绑时补发一次 on_card_disappear
        val isUseNewEventBus = ExperimentSetting4315.value
        // Sends the compensating disappear only while the experiment flag is on and the last
        // select event was a select; selectState itself is not reset here.
        if (isUseNewEventBus && selectState == SelectState.ON_SELECTED) {
            val data = JSONObject().apply {
                put("hide_type", "other")
            }
            // Must run before sparkView is nulled below, or the event would have no target.
            sparkView?.kitView?.sendKitCustomEvent("on_card_disappear", data)
        }

        currentAweme = null
        sparkView = null
        if (FeedLynxCardConfigHolder.enableDedupReport) {
            // With dedup on, the next bind may report appear again, still gated by the wrapper's
            // reported mark.
            pendingReport = true
        }
        fallbackCard?.onUnbind()
        fallbackCard = null
        isNativeCardShown = false
        // Removes the Spark and fallback views alike, which is why bind can add views without
        // detaching earlier ones.
        ViewUtils5.removeAllChildren(itemView as ViewGroup)
    }

    override fun getFeedPlayerView(): BaseFeedPlayerView? {
        return null
    }
}
