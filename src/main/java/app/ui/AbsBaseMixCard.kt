/*
 * Base class for a card on the mixed game detail page. It parses the card's JSON into a typed
 * model, puts the card's view into a host container, and tracks a load state that drives the
 * skeleton, retry and hide handling and the trace reports. The host calls bindView to store the
 * createView result, then layoutView to insert it and fire onAttach, then unbindView to remove it
 * and fire onDetach. Subclasses call onLoadingStarted, onLoadingSucceeded or onLoadingFailed. Each
 * of these is ignored if the card is already in that state, and otherwise pushes the new state to
 * the host content view.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AbsBaseMixCard<M>(
    val context: Context,
    val initialData: MixCardInitialData,
    @JvmField val pageHost: GameDetailMixPageHostView,
) : MixPageCard, KeyedListener, MixEventReceiver {
    /**
     * Resolves the model type once, on first use, for parseDataModel. It is declared above the
     * init block, so it is ready when the constructor parses the data.
     */
    private val dataTypeLazy = LazyFactory.create(TypeArgumentResolver(this))
    var dataModel: M? = null
    private var cardView: View? = null
    private var parentNode: TreeNodeView? = null
    private var isAttached = false
    private var loadStartTime = 0L
    private var loadDuration = 0L

    /**
     * Moves 0 to 1 in onLoadingStarted, then to 2 or 3 in onLoadingSucceeded or onLoadingFailed.
     * Any change goes through setLoadState so the host content view stays in step.
     */
    private var loadState = 0 //0:未开始加载, 1:正在加载, 2:加载成功, 3:加载失败

    /**
     * Set only by onViewAppeared and onPageChanged. Overrides that skip super leave it stale, and
     * notifyCardAppeared then fires again or not at all.
     */
    private var viewAppeared = false

    private var hidden = false
    /**
     * Random per instance, so two cards built from the same data still get different uids.
     */
    private val cardUid = UUID.randomUUID().toString()
    private val extras = mutableMapOf<String, Any>()
    private val cardIdLazy = LazyFactory.create(CardTraceNameProvider(this))

    companion object {
        // A single map shared by every card instance. ConcurrentHashMap allows concurrent access
        // from several threads.
        @JvmField
        val typeCache = ConcurrentHashMap<Class<*>, Type>()
    }

    init {
        // Runs inside the base constructor, before any subclass property is initialized, so a
        // parseDataModel override must not rely on subclass fields.
        parseDataModel(initialData.dataString)
    }

    /**
     * Computed on first access from CardTraceNameProvider, then cached for the card's lifetime.
     */
    final override fun getCardId() = cardIdLazy.value

    override fun getPageHost() = pageHost

    final override fun getCardUid() = cardUid

    final override fun getCardContent() = initialData.cardInfo.tab

    override fun getCardClass() = initialData.cardInfo.cardClass.orEmpty()

    final override fun getCardKeys() = initialData.cardInfo.dataKeyPath.orEmpty()

    override fun isCardReady() = true

    final override fun getCardIndex() = loadState

    final override fun isHidden(): Boolean = hidden

    final override fun setCardKey(path: String) {
        // An identical string returns early, so the model is not reparsed and no reload is posted.
        if (initialData.dataString == path) {
            return
        }
        initialData.dataString = path
        parseDataModel(path)
        // A reload is posted to the main thread only once a view exists. Before bindView, the new
        // model is simply picked up later.
        if (cardView != null) {
            runOnMainThread(CardReloadAction(this))
        }
    }

    override fun bindView(mExpandContainer: ViewGroup) {
        createView(mExpandContainer)?.let {
            setView(it)
        }
    }

    final override fun layoutView(mExpandContainer: ViewGroup) {
        // Guards against double insertion. onAttach runs at most once per attach/detach cycle.
        if (isAttached) {
            return
        }
        isAttached = true
        cardView?.let {
            if (it.parent == null) {
                // addView throws for an index above childCount, so the stored position is clamped.
                // For example, position 5 with 3 children gives index 3, which appends.
                val index = initialData.cardInfo.position.let { position ->
                    if (position > mExpandContainer.childCount) {
                        mExpandContainer.childCount
                    } else {
                        position
                    }
                }
                mExpandContainer.addView(it, index)
            } else if (it.parent != null && it.parent != mExpandContainer) {
                ViewUtils.removeFromParent(it, it.parent as ViewGroup)
                val index = initialData.cardInfo.position.let { position ->
                    if (position > mExpandContainer.childCount) {
                        mExpandContainer.childCount
                    } else {
                        position
                    }
                }
                mExpandContainer.addView(it, index)
            }
        }
        onAttach()
    }

    final override fun unbindView(mExpandContainer: ViewGroup?) {
        // Only an attached card is removed and receives onDetach, so repeated calls are harmless.
        if (isAttached) {
            isAttached = false
            cardView?.let {
                ViewUtils.removeFromParent(it, mExpandContainer)
            }
            onDetach()
        }
    }

    final override fun onCreate() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onCreate")
        logCard(this, cardClass, "onCreate")
    }

    final override fun addChild(part: TreeNodeView?) {
        parentNode = part
    }

    final override fun getView(): View? {
        return cardView
    }

    final override fun getParent(): TreeNodeView? {
        return parentNode
    }

    final override fun setSize(size: Size) {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass refreshSize: $size")
    }

    final override fun refresh() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "card retry")
        onRetry()
    }

    final override fun destroy() {
        onDestroy()
    }

    final override fun onMixEvent(key: String?, marker: MixMarker?) {
    }

    final override fun onRegistryEvent(receiver: Any?, action: String?) {
        onReceiveEvent(receiver, action)
    }

    final override fun getNodeId(): Long {
        return loadDuration
    }

    final override fun notifyCardAppeared(VisibleMaxHeight: Int, appeared: Boolean) {
        // Fires only on a real change in visibility and only after a successful load. A card still
        // loading or failed gets no appear or disappear callbacks.
        if (viewAppeared != appeared && loadState == 2) {
            if (appeared) {
                onViewAppeared(VisibleMaxHeight)
            } else {
                onPageChanged(VisibleMaxHeight)
            }
        }
    }

    final override fun toString(): String {
        return "cardClass = $cardClass, cardInTab =${getTabName(this)}"
    }

    open fun onReceiveEvent(receiver: Any?, action: String?) {
    }

    /**
     * 卡片添加到容器时调用
     */
    open fun onAttach() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onAttach")
        logCard(this, cardClass, "onAttach")
        // A margin of 0 or less leaves the existing margin untouched. Only LinearLayout params are
        // adjusted, and other container types are ignored.
        getTopMargin().takeIf { it > 0 }?.let { mTopMargin ->
            when (cardView?.layoutParams) {
                is LinearLayout.LayoutParams -> {
                    (cardView?.layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.topMargin = mTopMargin
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 卡片销毁时调用
     */
    open fun onDestroy() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onDestroy")
        logCard(this, cardClass, "onDestroy")
        // Detaches from both the page event center and the global one, so no events reach a
        // destroyed card.
        pageHost.eventCenter.removeListener(this)
        GlobalMixEventCenter.removeListener(this)
    }

    /**
     * 卡片从容器移除时调用
     */
    open fun onDetach() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onDetach")
        logCard(this, cardClass, "onDetach")
        // Marks the card as off screen, so a later attach can report it appearing again.
        onPageChanged(1)
        // Leaving while still loading counts as a user cancel. The duration is 0 if no start time
        // was recorded, and the seconds value truncates, so 2500 ms is sent as 2.
        if (loadState == 1) {
            val duration = if (loadStartTime > 0L) SystemClock.elapsedRealtime() - loadStartTime else 0L
            MixLoadTraceReporter.reportTrace(
                pageHost = pageHost,
                card = this,
                status = "user_cancel",
                extraMaps = mapOf(
                    "load_duration_ms" to duration,
                    "load_duration" to duration / 1000,
                    "tab_class" to getTabName(this),
                    "card_class" to cardClass,
                )
            )
        }
    }

    /**
     * 卡片进入屏幕
     */
    open fun onViewAppeared(visibleMaxHeight: Int) {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onViewAppeared")
        logCard(this, cardClass, "onViewAppeared")
        viewAppeared = true
    }

    /**
     * 卡片离开屏幕
     */
    override fun onPageChanged(visibleMaxHeight: Int) {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onViewDisAppeared")
        logCard(this, cardClass, "onViewDisAppeared")
        viewAppeared = false
    }

    /**
     * 重试
     */
    open fun onRetry() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onRetry")
    }

    /**
     * 加载失败，在声明周期中添加logCard和cancelSkeletonView
     */
    fun onLoadingFailed() {
        // Repeated failure calls are ignored. The fail trace is reported only when a load was
        // actually in progress.
        if (loadState == 3) {
            return
        }
        if (loadState == 1) {
            MixLoadTraceReporter.reportTrace(
                pageHost = pageHost,
                card = this,
                status = "fail",
                extraMaps = mapOf(
                    "tab_class" to getTabName(this),
                    "card_class" to cardClass,
                )
            )
        }
        // The failed state is stored and pushed to the content view before the state controller
        // picks how to react.
        setLoadState(3)
        // 0 shows the retry view and 1 collapses the card. Any other result leaves the view as it
        // is and only clears the skeleton below.
        when (pageHost.stateController.resolveState(this)) {
            0 -> {
                showRetryView()
            }
            1 -> {
                hideCard()
            }
            else -> {
            }
        }
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onLoadingFailed")
        logCard(this, cardClass, "onLoadingFailed")
        cancelSkeletonView()
        // Kept as the load time for this attempt, measured from the last onLoadingStarted.
        loadDuration = SystemClock.elapsedRealtime() - loadStartTime
    }

    /**
     * 加载开始，在声明周期中添加logCard和showSkeletonView
     */
    fun onLoadingStarted() {
        // A second start while already loading is ignored, so loadStartTime keeps the first start
        // and the begin trace is sent once.
        if (loadState == 1) {
            return
        }
        setLoadState(1)
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onLoadingStarted")
        logCard(this, cardClass, "onLoadingStarted")
        // Taken before the skeleton is shown. This time is the base for the duration measured on
        // success, failure or cancel.
        loadStartTime = SystemClock.elapsedRealtime()
        cancelRetryView()
        showSkeletonView()
        val trace = MixLoadTraceReporter.createTrace(
            pageHost = pageHost,
            stage = "begin",
            source = "mix_card",
            extraMaps = mapOf(
                "tab_class" to getTabName(this),
                "card_class" to cardClass,
            ),
        )
        val trackingHandle = MixDataHelper.getTrackingHandle(this)
        // The card's tracking params are appended only when it has a tracking handle; otherwise
        // null is passed.
        trace.appendParams(if (trackingHandle != null) TrackParamsHelper.toParams(MixDataHelper.getBaseData(trackingHandle)) else null)
        trace.send()
    }

    /**
     * 加载成功，在声明周期中添加logCard和cancelSkeletonView
     */
    fun onLoadingSucceeded() {
        if (loadState == 2) {
            return
        }
        // Coming from state 0 or 3 (never started, or failed) sends no success load trace, but the
        // duration event below is still sent.
        if (loadState == 1) {
            MixLoadTraceReporter.reportTrace(
                pageHost = pageHost,
                card = this,
                status = "success",
                extraMaps = mapOf(
                    "tab_class" to getTabName(this),
                    "card_class" to cardClass,
                )
            )
        }
        // Computed before the state changes. For example, a start at 10000 ms and success at 10750
        // ms gives 750, sent as fmp.
        loadDuration = SystemClock.elapsedRealtime() - loadStartTime
        setLoadState(2)
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onLoadingSucceeded")
        logCard(this, cardClass, "onLoadingSucceeded")
        cancelSkeletonView()
        cancelRetryView()
        // 上报卡片加载耗时
        val duration = loadDuration
        val trace = EventTracker.newEvent("livesdk_game_partnership_mix_card_duration")
        // Each extras entry is added with the value first and the key second, matching the
        // putValue argument order used below.
        for ((key, value) in extras) {
            trace.putValue(value, key)
        }
        // Page-level tracking params go in first, then the card's own params.
        trace.appendParams(TrackParamsHelper.toParams(MixDataHelper.getBaseData(MixDataHelper.getPageTrackingHandle(getPageHost()))))
        trace.appendParams(TrackParamsHelper.toParams(MixDataHelper.getBaseData(MixDataHelper.getTrackingHandle(this))))
        trace.putValue(getPageHost()?.mixPageTag ?: "", "mix_page_tag")
        trace.putValue(cardClass, "card_class")
        trace.putValue(getTabName(this), "tab_class")
        trace.putValue(duration, "fmp")
        // The sample is appended on the IO dispatcher, and the launch is not awaited before send
        // on the next line.
        CoroutineScope(Dispatchers.IO).launch {
            PerformanceSampleGate.appendSample(trace, this@AbsBaseMixCard)
        }
        trace.send()
    }

    open fun onModelDataUpdated() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass onModelDataUpdated")
        logCard(this, cardClass, "onModelDataUpdated")
    }

    open fun showSkeletonView() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass showSkeletonView")
    }

    open fun showRetryView() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass showRetryView")
    }

    open fun cancelSkeletonView() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass cancelSkeletonView")
    }

    open fun cancelRetryView() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass cancelRetryView")
    }

    open fun parseDataModel(data: String) {
        kotlin.runCatching {
            // Empty data and "{}" leave dataModel as it was, which is null for a new card.
            if (data.isNotEmpty() && data != "{}") {
                // The cast to M is unchecked because of erasure, so a model of the wrong shape
                // fails only where a subclass uses it. Parse errors are logged and swallowed, and
                // the previous model is kept.
                dataModel = GsonHolder.get().let {
                    return@let it.fromJson(data, dataTypeLazy.value as Type)
                } as M
            }
        }.onFailure {
            LogWrapper.error("AbsBaseMixCard", "genDataModel error", it)
        }
    }

    open fun setView(view: View) {
        cardView = view
    }

    fun unregisterListener(action: String) {
        // Removes this card for one action only. onDestroy removes it from every action at once.
        pageHost.eventCenter.unregisterListener(action, this)
    }

    fun registerListener(action: String) {
        pageHost.eventCenter.registerListener(action, this)
    }

    fun sendEvent(receiver: Any?, action: String?) {
        pageHost.eventCenter.sendEvent(receiver, action)
    }

    fun getTopMargin(): Int {
        // A missing top margin counts as 0 dp, which onAttach then skips.
        return DisplayUtils.dp2px(initialData.cardInfo.topMargin ?: 0f).toInt()
    }

    fun hideCard() {
        LogWrapper.info(AbsBaseMixCard::class.java.simpleName, "$cardClass hideCard")
        // The view is gone from layout, and hidden makes isHidden report true from now on.
        cardView?.setGone()
        getPageHost()
        hidden = true
    }

    fun setHeight(height: Int) {
        // With no view yet, fallback params are built but never applied, so the call has no
        // effect. Existing params are changed in place and then set again.
        val layoutParams = cardView?.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = height
        cardView?.let {
            ViewUtils.setLayoutParams(it, layoutParams)
        }
    }

    fun reportError(code: Int, msg: String) {
        val trace = MixLoadTraceReporter.createTrace(
            pageHost = pageHost,
            stage = "error",
            source = "mix_card",
            extraMaps = mapOf(
                "tab_class" to getTabName(this),
                "card_class" to cardClass,
            ),
        )
        val trackingHandle = MixDataHelper.getTrackingHandle(this)
        trace.appendParams(if (trackingHandle != null) TrackParamsHelper.toParams(MixDataHelper.getBaseData(trackingHandle)) else null)
        trace.putValue(code, "error_code")
        trace.putValue(msg, "error_msg")
        trace.send()
    }

    fun setLoadState(state: Int) {
        // Same-state calls return early, so the content view is told only about real transitions.
        if (loadState == state) {
            return
        }
        loadState = state
        pageHost.contentView.updateLoadState(this, state)
    }

    fun isCurrentTab(): Boolean {
        val currentTab = pageHost.contentView.currentTab
        // Returns false when there is no current tab. A card with no content compares against -1.
        return currentTab != null && currentTab.index == (getCardContent()?.index ?: -1)
    }

}
