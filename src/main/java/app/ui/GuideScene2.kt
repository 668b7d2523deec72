/*
 * Hosts a vertical toolbar panel as a Scene. It builds a ToolbarListView, binds it to a
 * PanelItemFactory adapter and, once the activity is created, wires the events and live data
 * passed in to observers tied to this scene. Item models come from the shared itemStore, and the
 * toolbarLazy action registered there either clicks the speed component directly or starts a guide
 * job that seeds the speed item's state and refreshes the list. Touch handling goes to
 * PanelTouchListener2 instances added through addTouchInterceptor, which read and write
 * isDragging, isPanelShowing and lastTouchPoint on this scene. onCreateView must run before
 * onActivityCreated, setToolbarHeight or any item lookup, because listView is only assigned there.
 */
package app.ui

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import observers.ObserverLambda
import toolbar.ToolbarListView

class GuideScene2(
    private val itemStore: TipItemStoreApi,
    val attachedEvent: MutableEvent<Boolean>,
    val shortVideoContext: ShortVideoContext,
    val cameraLiveData: LiveDataSourceAdapter<Boolean>,
    var recordMode: RecordMode3,
    private val guideVisibleEvent: MutableEvent<Pair<Boolean, Boolean>>,
    private val stateEvent: LiveEvent<Boolean>,
    private val extraViews: List<View>? = null,
    private val toolbarEvent: MutableEvent<ViewHolderOptions>? = null,
    private val pairEvent: MutableEvent<Pair<TipType3, Boolean>>? = null,
    private val useAltLayout: Boolean = false,
    val touchCallback: () -> Unit,
) : Scene(), ToolbarHost {

    /**
     * Assigned inside onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var listView: ToolbarListView
    /**
     * Holds at most one guide job: it is cancelled before a new one replaces it, and again in
     * resetPanelItems.
     */
    private var guideJob: Job2? = null
    private val extraEvent: LiveEvent<Boolean>? = null
    private val tripleEvent: LiveEvent<ValueTriple<Boolean, Boolean, Boolean>>? = null
    private val enabledData: LiveDataSourceAdapter<Boolean>? = null

    var isDragging: Boolean = false
    /**
     * True only when SettingHolder49 is disabled and the camera was not entered from DM; evaluated
     * once, when the scene is constructed.
     */
    private var shouldShowHint = !SettingHolder49.isEnabled() && !shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
    var isPanelShowing = false
    /**
     * Position of the last scroll report; the touch listener measures each move against it and
     * overwrites it after each report.
     */
    var lastTouchPoint: Pair<Int, Int> = 0 to 0

    /**
     * Both offsets are subtracted from the usable screen height in computeMaxHeight;
     * setToolbarHeight replaces topOffset.
     */
    private var topOffset = BoundsConstants.minSize
    private var bottomOffset = BoundsConstants.defaultBottomOffset
    /**
     * Built on first access, so it keeps the recordMode value held at that moment; later
     * onBindSlide calls do not reach the factory.
     */
    private val panelAdapter by LazyFactory2.lazy { PanelItemFactory(this, shortVideoContext, itemStore, recordMode, touchCallback, extraViews) }
    private val resIds by LazyFactory2.lazy { IntArray(0) }
    /**
     * Does nothing in upload mode or when the store has no type-1 item. Once the guide has been
     * shown, it binds and clicks the speed component instead. Otherwise it seeds a new item state,
     * restarts the guide job on lifecycleScope and refreshes the adapter.
     */
    private val toolbarLazy by LazyFactory2.lazy {
        UnitCallbackAdapter3 {
            if (recordMode is RecordMode3.UploadMode) {
                return@UnitCallbackAdapter3
            }
            val speedItem = itemStore.findItem(1) ?: return@UnitCallbackAdapter3
            val itemListener = speedItem.itemListener
            if (itemStore.hasGuideShown()) {
                if (itemListener is SpeedComponent2) {
                    itemListener.bindData(speedItem.itemData)
                    itemListener.performClick()
                }
                return@UnitCallbackAdapter3
            }
            // The list's current height goes into the new state, so the value depends on listView
            // having been laid out when the action fires.
            speedItem.itemState = PanelSpeedViews2(0.0f, listView.height, 0.0f, 0, 0, 0, 0, 0.0f, 0, 0.0f, 1020, null)
            guideJob?.cancel(null)
            guideJob = GuideJob2(shortVideoContext, this).launch(lifecycleScope, false)
            notifyDataSetChanged()
        }
    }

    private fun getPanelAdapter(): PanelItemFactory {
        return panelAdapter
    }

    /**
     * With the surface-plan flag on and a planner present, the inset is the planner's surface top
     * margin plus 12dp, plus the status bar height only for bottom-aligned plans. Example: a 100
     * px margin and a 24 px status bar on a bottom-aligned plan give 100 + 12dp + 24. In all other
     * cases the inset is BoundsConstants.minSize plus the status bar height.
     */
    private fun computeTopInset(): Int {
        val planner = AnalyticsHolder.planner
        val ctx = requireSceneContext()
        return if (FeatureFlags105.isSurfacePlanEnabled() && planner != null) {
            if (sceneContext != null) {
                planner.getSurfaceViewLayoutParams(ctx).topMargin + DimensionUtils2.dimenToPx(DpConverter2.dpToPx(12)) + if (planner.isBottomAlignedPlan()) ScreenUtils.getStatusBarHeight(ctx) else 0
            } else {
                BoundsConstants.minSize + ScreenUtils.getStatusBarHeight(ctx)
            }
        } else {
            BoundsConstants.minSize + ScreenUtils.getStatusBarHeight(ctx)
        }
    }

    /**
     * Full screen height minus navigation bar, topOffset and bottomOffset; e.g. 2400 − 120 − 300 −
     * 500 = 1480 px.
     */
    private fun computeMaxHeight(): Int {
        return ScreenUtils.getFullScreenHeight(requireSceneContext()) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(requireSceneContext()) - topOffset - bottomOffset
    }

    /**
     * Only stores the mode; toolbarLazy reads it on each run, but panelAdapter keeps the mode it
     * was created with.
     */
    override fun onBindSlide(jd: RecordMode3) {
        recordMode = jd
    }

    /**
     * Both branches assign listView and set a 150dp minimum width and vertical orientation. The
     * alternate branch places the list below the status bar through its top margin. The default
     * branch pads the top by computeTopInset and the bottom by 210dp.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        if (useAltLayout) {
            return ToolbarListView(requireSceneContext()).apply {
                listView = this
                minimumWidth = DimensionUtils2.dimenToPx(DpConverter2.dpToPx(150))
                setOrientation(LinearLayout.VERTICAL)
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(ViewUtils5.getWindowView(context))
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val layoutParams = FrameLayout.LayoutParams(-2, screenWidth)
                layoutParams.gravity = 8388613
                layoutParams.topMargin = statusBarHeight
                ViewUtils5.setLayoutParams(this, layoutParams)
                setGravity(16)
            }
        }
        return ToolbarListView(requireSceneContext()).apply {
            listView = this
            minimumWidth = DimensionUtils2.dimenToPx(DpConverter2.dpToPx(150))
            RtlUtils4.setPadding(this@apply, top = computeTopInset(), bottom = DimensionUtils2.dimenToPx(DpConverter2.dpToPx(210)))
            setOrientation(LinearLayout.VERTICAL)
            val layoutParams = FrameLayout.LayoutParams(-2, -1)
            layoutParams.gravity = 8388613
            ViewUtils5.setLayoutParams(this, layoutParams)
        }
    }

    /**
     * Relies on onCreateView having run, since listView is used right away. Every observer is
     * registered with this scene as owner, the optional events are skipped when null, and
     * stateEvent is observed from the CREATED state through LJII.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // A count of -1 is never passed on to the list.
        if (EditFixHelper.getEditFixCount() != -1) {
            listView.setMaxCollapseSlideFixTotalCnt(EditFixHelper.getEditFixCount())
        }
        listView.addBatchViewStateListener(ToolbarCallbackForRecord(this))
        listView.bind(getPanelAdapter(), null)
        itemStore.registerAction(toolbarLazy)
        PreloadHelper3.preload()
        enabledData?.observe(this, ObserverLambda(this, 33))
        attachedEvent.LIZ(this, ObserverLambda(this, 34))
        cameraLiveData.observe(this, ObserverLambda(this, 35))
        toolbarEvent?.LIZ(this, ObserverLambda(this, 36))
        tripleEvent?.LIZ(this, ObserverLambda(this, 37))
        extraEvent?.LIZ(this, ObserverLambda(this, 38))
        pairEvent?.LIZ(this, ObserverLambda(this, 39))
        stateEvent.LJII(this, Lifecycle.State.CREATED, ObserverLambda(this, 40))
        guideVisibleEvent.LIZ(this, ObserverLambda(this, 32))
    }

    /**
     * Clears the drag and panel flags, so a drag cut off by pausing does not leave the touch
     * listener claiming later moves and ups.
     */
    override fun onPause() {
        super.onPause()
        isPanelShowing = false
        isDragging = false
    }

    override fun onSlideStart() {
        // Launched on lifecycleScope, so the coroutine is cancelled with the scene's lifecycle.
        CoroutineLauncher6.launch(lifecycleScope, block = MobIconShowInRetakeCoroutine(this, null))
    }

    override fun onDismissHook() {
    }

    override fun asScene(): Scene {
        return this
    }

    /**
     * Looks up by the state's key and returns whatever the list finds for it, which may be null.
     */
    override fun findViewByKey(b: KeyedState<*>): View? {
        return listView.findItemViewById(b.key)
    }

    override fun findSlideState(b: KeyedState<*>): ToolbarViews? {
        return listView.findItemStateById(b.key)
    }

    /**
     * Consumes back only to collapse an expanded list; otherwise it returns false so that back
     * handling continues elsewhere.
     */
    override fun handleBackPress(): Boolean {
        if (listView.isExpanded()) {
            listView.collapse()
            return true
        }
        return false
    }

    override fun isCollapsed(): Boolean {
        return false
    }

    override fun notifyDataSetChanged() {
        getPanelAdapter().notifyChanged()
    }

    /**
     * Stops any running guide and clears the text guide flag whether or not the list is expanded;
     * the background and item rewrite below happen only when it is collapsed.
     */
    fun resetPanelItems(animate: Boolean) {
        guideJob?.cancel(null)
        listView.setShowingTextGuideFlag(GuideFlag(false, false))
        if (!listView.isExpanded()) {
            listView.setBackground(null)
            getPanelAdapter().items?.let { items ->
                // Slide items lose their guide state once the panel is collapsed.
                getPanelAdapter().setItems(items.map { item ->
                    if (item.section == ToolbarSection.SLIDE) item.copy(showGuide = false) else item
                }, false, null)
            }
        }
    }

    override fun getToolbarModel(i: Int): BulletinItemState? {
        return itemStore.findItem(i)
    }

    /**
     * Has no effect in the alternate layout, whose position is fixed in onCreateView. Otherwise
     * the height becomes both topOffset and the top padding before the max height is recomputed,
     * so raising it by 50 px shrinks the max height by 50 px.
     */
    override fun setToolbarHeight(i: Int) {
        if (useAltLayout) {
            return
        }
        topOffset = i
        RtlUtils4.setPadding(mView, top = i)
        listView.setMaxHeight(computeMaxHeight())
    }

    /**
     * Each call adds another interceptor. function1 decides whether it may intercept, and function
     * runs when a drag ends.
     */
    override fun addTouchInterceptor(function: () -> Unit, function1: () -> Boolean) {
        val gestureDetector = GestureDetector(sceneContext, GestureListener8(this, 1))
        listView.touchInterceptors.add(PanelTouchListener2(this@GuideScene2, function1, gestureDetector, function))
    }
}
