package app.event

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AwS555S0100000_28

import observer.RecordToolbarObserver

import app.ui.BoundsConstants
import app.ui.BulletinItemState
import app.ui.ToolbarDataManager
import app.ui.DefaultEventProvider
import app.ui.DimensionUtils2
import app.ui.DismissCallback
import app.ui.DistinctLiveData
import app.ui.DpConverter2
import app.ui.EventChannel
import app.ui.FeatureFlags105
import app.ui.GestureListener8
import app.ui.GuideFlag
import app.ui.KeyedState
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.LiveDataSourceAdapter
import app.ui.MappedViewHolderFactory
import app.ui.NoneCommand
import app.ui.PixelUtils
import app.ui.PreloadHelper3
import app.ui.PromoteConfig2
import app.ui.PropResourceJob
import app.ui.RecordMode3
import app.ui.ShowEffect3
import app.ui.SpeedTouchListener
import app.ui.StatusBarUtils
import app.ui.TipManager
import app.ui.TipType3
import app.ui.ToolbarCallbackWithShootContext
import app.ui.ToolbarHost
import app.ui.ToolbarLayoutListener
import app.ui.ToolbarOptimizeHelper
import app.ui.ToolbarViews
import app.ui.ValueTriple
import app.ui.ViewExtensions
import app.ui.ViewUtils5

import record.AnalyticsHolder

import toolbar.ToolbarListView

class RecordToolbarScene : Scene, ToolbarHost {
    @JvmField
    var textGuideShown = false
    @JvmField
    var guideAnimating = false
    lateinit var toolbarListView: ToolbarListView
    @JvmField
    var job: PropResourceJob? = null
    @JvmField
    var toolbarStateHolder: ToolbarLayoutListener? = null
    @JvmField
    val toolbarDataManager: ToolbarDataManager
    @JvmField
    val extraViews: MutableList<View>
    @JvmField
    val onDismiss: () -> Unit
    @JvmField
    val toolbarEvent: LiveEvent<PromoteConfig2>?
    @JvmField
    val tripleEvent: LiveEvent<ValueTriple<Boolean, Boolean, Boolean>>?
    @JvmField
    val enabledData: LiveDataSourceAdapter<Boolean>?
    @JvmField
    val shortVideoContext: ShortVideoContext
    @JvmField
    val sizeEvent: LiveEvent<Pair<Boolean, Boolean>>
    @JvmField
    val guideVisibleEvent: LiveEvent<Boolean>?
    @JvmField
    val pairEvent: LiveEvent<Pair<TipType3, Boolean>>?
    @JvmField
    var offsetPair: Pair<Int, Int>
    @JvmField
    var toolbarHeight: Int
    @JvmField
    var bottomInset: Int
    @JvmField
    val showToolbarEvent: LiveEvent<Boolean>
    @JvmField
    val visibilityData: LiveDataSourceAdapter<Boolean>
    @JvmField
    val stateEvent: LiveEvent<Boolean>
    @JvmField
    val resetEvent: LiveEvent<Unit>
    @JvmField
    val adapterLazy: LazyValue
    @JvmField
    val viewModelLazy: LazyValue
    @JvmField
    val isFullScreen: Boolean
    @JvmField
    val sceneConfig: MappedViewHolderFactory

    constructor(
        toolbarDataManager: ToolbarDataManager,
        showToolbarEvent: EventChannel<Boolean>,
        shortVideoContext: ShortVideoContext,
        visibilityData: LiveDataSourceAdapter<Boolean>,
        sizeEvent: EventChannel<Pair<Boolean, Boolean>>,
        guideVisibleEvent: EventChannel<Boolean>?,
        stateEvent: LiveEvent<Boolean>,
        extraViews: MutableList<View>,
        resetEvent: EventChannel<Unit>,
        enabledData: DistinctLiveData<Boolean>?,
        toolbarEvent: EventChannel<PromoteConfig2>?,
        pairEvent: EventChannel<Pair<TipType3, Boolean>>?,
        tripleEvent: EventChannel<ValueTriple<Boolean, Boolean, Boolean>>?,
        onDismiss: DismissCallback,
        sceneConfig: MappedViewHolderFactory
    ) : super() {
        this.toolbarDataManager = toolbarDataManager
        this.showToolbarEvent = showToolbarEvent
        this.shortVideoContext = shortVideoContext
        this.visibilityData = visibilityData
        this.sizeEvent = sizeEvent
        this.guideVisibleEvent = guideVisibleEvent
        this.stateEvent = stateEvent
        this.extraViews = extraViews
        this.resetEvent = resetEvent
        this.enabledData = enabledData
        this.toolbarEvent = toolbarEvent
        this.pairEvent = pairEvent
        this.tripleEvent = tripleEvent
        isFullScreen = false
        this.onDismiss = onDismiss
        this.sceneConfig = sceneConfig
        DpConverter2.ensureInitialized()
        offsetPair = Pair(0, 0)
        toolbarHeight = BoundsConstants.minSize
        bottomInset = BoundsConstants.bottomInset
        adapterLazy = LazyFactory2.create(AwS555S0100000_28(this, 1208))
        viewModelLazy = LazyFactory2.create(AFwS208S0000000_28.`get$arr$`(260))
    }

    fun computeMaxHeight(): Int {
        return ScreenUtils.getFullScreenHeight(requireSceneContext()) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(requireSceneContext()) -
            toolbarHeight - bottomInset
    }

    fun viewHolderFactory(): TipManager {
        return viewModelLazy.value as TipManager
    }

    fun computeTopInset(): Int {
        val layoutProvider = AnalyticsHolder.layoutProvider
        val context = requireSceneContext()
        if (FeatureFlags105.isEnabled() && layoutProvider != null && getSceneContext() != null) {
            return layoutProvider.getLayoutParams(context).topMargin + PixelUtils.toIntPx(DimensionUtils2.dpToPx(12)) +
                if (layoutProvider.needsStatusBarOffset()) ScreenUtils.getStatusBarHeight(context) else 0
        }
        return BoundsConstants.minSize + ScreenUtils.getStatusBarHeight(context)
    }

    override fun asScene(): Scene {
        return this
    }

    override fun onBindSlide(recordMode: RecordMode3) {}

    override fun findViewByKey(key: KeyedState<*>): View? {
        return toolbarListView.findItemViewById(key.key)
    }

    override fun onDismissHook() {}

    override fun addTouchInterceptor(onDown: () -> Unit, predicate: () -> Boolean) {
        val gestureDetector = GestureDetector(getSceneContext(), GestureListener8(this, 2))
        val listener = SpeedTouchListener(this, predicate, gestureDetector, onDown)
        (toolbarListView.touchInterceptors as ArrayList<SpeedTouchListener>).add(listener)
    }

    fun hideTextGuide(animated: Boolean) {
        job?.LIZ(null)
        toolbarListView.setShowingTextGuideFlag(GuideFlag(false, false))
        if (!toolbarListView.isExpanded()) {
            toolbarListView.setBackground(null)
            toolbarDataManager.updateItem(DefaultEventProvider, if (animated) NoneCommand else ShowEffect3)
        }
    }

    override fun handleBackPress(): Boolean {
        if (toolbarListView.isExpanded()) {
            toolbarListView.collapse()
            return true
        }
        return false
    }

    override fun setToolbarHeight(height: Int) {
        if (isFullScreen) {
            return
        }
        toolbarHeight = height
        // the last argument marks which of the four values keep their defaults
        ViewUtils5.updatePadding(mView, null, height, null, null, 29)
        toolbarListView.setMaxHeight(computeMaxHeight())
    }

    override fun findSlideState(key: KeyedState<*>): ToolbarViews? {
        return toolbarListView.findItemStateById(key.key)
    }

    override fun onSlideStart() {}

    override fun notifyDataSetChanged() {
        // only makes sure the lazy value has been created
        adapterLazy.value
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (ToolbarOptimizeHelper.getMaxCollapseSlideFixTotalCnt() != -1) {
            toolbarListView.setMaxCollapseSlideFixTotalCnt(ToolbarOptimizeHelper.getMaxCollapseSlideFixTotalCnt())
        }
        toolbarListView.addCallback(ToolbarCallbackWithShootContext(this))
        resetEvent.observe(this, RecordToolbarObserver(this, 97))
        PreloadHelper3.preload()
        enabledData?.observe(this, RecordToolbarObserver(this, 98))
        showToolbarEvent.observe(this, RecordToolbarObserver(this, 99))
        visibilityData.observe(this, RecordToolbarObserver(this, 100))
        toolbarEvent?.observe(this, RecordToolbarObserver(this, 101))
        tripleEvent?.observe(this, RecordToolbarObserver(this, 102))
        guideVisibleEvent?.observe(this, RecordToolbarObserver(this, 103))
        pairEvent?.observe(this, RecordToolbarObserver(this, 104))
        stateEvent.observeWithState(this, Lifecycle.State.CREATED, RecordToolbarObserver(this, 95))
        sizeEvent.observe(this, RecordToolbarObserver(this, 96))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val largestHeightCount = 150
        val expanded = if (isFullScreen) {
            ToolbarListView(requireSceneContext()).apply {
                toolbarListView = this
                setMinimumWidth(PixelUtils.toIntPx(DimensionUtils2.dpToPx(largestHeightCount)))
                orientation = 1
                val topInsetAction = StatusBarUtils.getTopInset(ViewExtensions.findActivity(context))
                val widthAction = ScreenUtils.getScreenWidth(context)
                val params = FrameLayout.LayoutParams(-2, widthAction)
                params.gravity = 8388613
                params.topMargin = topInsetAction
                ViewExtensions.applyLayoutParams(this, params)
                gravity = 16
            }
        } else {
            ToolbarListView(requireSceneContext()).apply {
                toolbarListView = this
                setMinimumWidth(PixelUtils.toIntPx(DimensionUtils2.dpToPx(largestHeightCount)))
                ViewUtils5.updatePadding(this, null, computeTopInset(), null, PixelUtils.toIntPx(DimensionUtils2.dpToPx(210)), 21)
                orientation = 1
                val params = FrameLayout.LayoutParams(-2, -1)
                params.gravity = 8388613
                ViewExtensions.applyLayoutParams(this, params)
            }
        }
        return expanded
    }

    override fun onPause() {
        super.onPause()
        this.textGuideShown = false
        this.guideAnimating = false
    }

    override fun isCollapsed(): Boolean {
        return !toolbarListView.isExpanded()
    }

    override fun getToolbarModel(index: Int): BulletinItemState {
        throw IllegalStateException("Do not access RecordToolbarModel directly")
    }

    companion object {

        @JvmStatic
        fun computeScrollOffset(position: Int, scene: RecordToolbarScene, rect: Rect): Int {
            return position + rect.top - scene.toolbarListView.getSlideRegionScrollY()
        }
    }
}
