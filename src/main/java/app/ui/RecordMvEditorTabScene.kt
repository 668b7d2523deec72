/*
 * Places the record MV scene in the editor tab container, sizes it to the remaining screen height,
 * wires its tab strip panel and top bar, and republishes scroll alpha, scroll events and tab
 * bounds. onCreate subscribes to the BottomBarPresenter2 holders and registers a scroll listener.
 * layoutScene adds and binds the scene once, then shows it on every call. updateScrollAlpha feeds
 * two alpha holders: one always, the other only while the tab entry may be shown.
 */
package app.ui

import Y.ARunnableS31S0101000_21
import Y.AObjectS230S0100000_21
import Y.AObserverS207S0100000_21
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.LiveEvent
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.bytedance.als.g0
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS548S0100000_21

/**
 * Hosts the record MV scene inside the editor tab and exposes the tab's
 * scroll alpha, scroll events and bounds.
 */
class RecordMvEditorTabScene(
    val sceneHost: SceneHost3,
    override val diContainer: DiContainer,
    private val secondaryDiContainer: DiContainer,
    private val heightProvider: () -> Int?,
) : BaseComponent3(),
    TemplateHelpApi,
    ApiComponentOwner {

    /**
     * Created on the first updateScrollAlpha that has a content view, then reused.
     */
    private var alphaAnimator: AlphaAnimator? = null
    /**
     * Assigned in layoutScene; computeTabBounds returns null until then.
     */
    private var sceneContainer: ViewGroup? = null
    private var tabBottomView: View? = null
    private var anchorView: View? = null
    val recordMvScene: MvTemplateHolder by lazy(AwS548S0100000_21(this, 75))
    val editTabStateApi: BottomBarPresenter2 by DiInjector.inject(diContainer, BottomBarPresenter2::class.java, null)
    private val topBarApi: EditorTopBarContract by DiInjector.inject(diContainer, EditorTopBarContract::class.java, null)
    private val bannerApi: EditorTabBannerApi by DiInjector.inject(diContainer, EditorTabBannerApi::class.java, null)
    val editorTabPresenter: EditorTabPanel? by lazy(AwS548S0100000_21(this, 72))
    private val templateViewport: TemplateViewport? by lazy(AwS548S0100000_21(this, 74))
    val bannerApiComponent: BannerComponent? by lazy(AwS548S0100000_21(this, 73))
    private val scrollAlpha = g0<Float>(null)
    private val scrollAlphaState = g0<Float>(null)
    private val scrollEvent = MutableEvent<Unit>()
    /**
     * The two values are summed into topPadding in layoutScene and also passed to setupTopBar.
     */
    private val tabPadding =
        TitleBarUiParam(DimenUtils3.toPx(DpConverter.toPx(4)), DimenUtils3.toPx(DpConverter.toPx(32)))

    fun layoutScene() {
        // The isAdded guard makes sizing, adding and binding run only once; later calls just show
        // the scene.
        if (!sceneHost.isAdded(recordMvScene)) {
            val topPadding = tabPadding.paddingTop + tabPadding.paddingBottom
            val context = sceneHost.getSceneContext() ?: ServiceLocator13.appContext
            val previewBaseline = topBarApi.getTopBarHeight()
            val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
            val navigationBarHeight = ScreenUtils.
            com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                context,
            )
            val screenHeight = ScreenUtils6.screenHeight()
            // The current tab position value is subtracted as the tab bar height.
            val tabBottomViewHeight = (editTabStateApi.getTabPosition().currentValue() as Number).toInt()
            // Screen height left below the top bar, status bar, navigation bar and tab bar.
            val height = (screenHeight - previewBaseline - statusBarHeight - navigationBarHeight - tabBottomViewHeight) + topPadding
            sceneContainer = sceneHost.findViewById(R.id.gg0) as? ViewGroup
            // If the container or its layout params are missing, the scene is added without
            // sizing.
            sceneContainer?.layoutParams?.height = height
            sceneHost.add(R.id.gg0, recordMvScene, "RecordMVScene")
            bindSceneViews()
            if (SettingHolderAu.flagValue.value) {
                LifecycleOwnerExtensionsKt.LIZ(
                    this@RecordMvEditorTabScene,
                    ARunnableS31S0101000_21(topPadding, this@RecordMvEditorTabScene, 2),
                )
            }
            bannerApi.getBannerVisibility().observe(this@RecordMvEditorTabScene, AObserverS207S0100000_21(this@RecordMvEditorTabScene, 11))
        }
        // Runs on every call, so the scene reappears after hideScene.
        sceneHost.show(recordMvScene)
        recordMvScene.show()
    }

    override fun getAlphaFlow(): Observes<Float> {
        return scrollAlpha
    }

    private fun bindSceneViews() {
        (sceneHost.findViewById(R.id.gfn) as TabStripView?)
            ?.let { editorTabPresenter?.bindTabStrip(it) }
        editorTabPresenter?.initPanel()
        val anchor = sceneHost.findViewById(R.id.aut)
        val tabBody = sceneHost.findViewById(R.id.auq)
        // A pair is passed only when both views are found; otherwise setupTopBar gets null.
        val tabPair = if (anchor == null || tabBody == null) {
            null
        } else {
            anchor to tabBody
        }
        editorTabPresenter?.setupTopBar(TopBarUiType.EDITOR_TAB, tabPair, tabPadding)
        editorTabPresenter?.setPanelEnabled(true)
        editorTabPresenter?.getPanelEvent()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 51)
        )
        templateViewport?.let { api ->
            api.getPreviewState()
                ?.observe(this, AObjectS230S0100000_21(this, 52))
        }
    }

    override fun isTopBarVisible(): Boolean {
        // Returns false when the viewport, its preview state or that state's value is missing.
        return templateViewport?.getPreviewState()?.currentValue()?.first ?: false
    }

    fun getScrollAlphaState(): g0<Float> {
        return scrollAlphaState
    }

    override fun getBannerOffsetFlow(): Observes<EditorTabStateData>? {
        return bannerApiComponent?.getBannerState()?.offsetState
    }

    override fun getScrollAlphaFlow(): Observes<Float> {
        return scrollAlphaState
    }

    override fun getScrollEventLive(): LiveEvent<Unit> {
        return scrollEvent
    }

    override fun setPanelVisible(isVisible: Boolean) {
        editorTabPresenter?.setPanelShown(isVisible)
    }

    override fun onSceneRefresh() {
        editorTabPresenter?.refresh()
    }

    override fun getApiComponent(): ApiComponent {
        return this
    }

    private fun canShowTabEntry(): Boolean {
        // Both the experiment and the setting must be on.
        return TabEntryExperiment.isHit() && TabEntrySetting.isOn()
    }

    fun hideScene() {
        // Checking isShowing first makes repeated calls harmless.
        if (sceneHost.isShowing(recordMvScene)) {
            sceneHost.hide(recordMvScene)
            recordMvScene.hide()
        }
    }

    fun updateScrollAlpha(offset: Int) {
        // Nothing is published without a content view or when computeAlpha yields null.
        val view = editorTabPresenter?.getContentView() ?: return
        if (alphaAnimator == null) {
            alphaAnimator = AlphaAnimator(view)
        }
        val alpha = alphaAnimator?.computeAlpha() ?: return
        scrollAlpha.LJII(alpha)
        // The filtered state only carries the alpha while the tab entry may be shown.
        scrollAlphaState.LJII(
            if (canShowTabEntry()) alpha else null
        )
        editorTabPresenter?.onScrollAlphaChanged(alpha, offset)
    }

    fun getTabBottom(): Int? {
        // Null whenever computeTabBounds is null.
        return computeTabBounds()?.second
    }

    fun getScrollAlpha(): g0<Float> {
        return scrollAlpha
    }

    fun getScrollUnitEvent(): MutableEvent<Unit> {
        return scrollEvent
    }

    override fun onCreate() {
        super.onCreate()
        // Subscribing here sets up the presenter observers before layoutScene creates any views.
        observeViewModel()
    }

    private fun observeViewModel() {
        editTabStateApi.getScrollVisibleLive().observe(this, AObserverS207S0100000_21(this, 7))
        editTabStateApi.addScrollListener(
            ScrollListenerLambda(this)
        )
        editTabStateApi.getScrollEventChannel().LIZ(this, AObjectS230S0100000_21(this, 50))
        editTabStateApi.getShowDisplayLive().observe(this, AObserverS207S0100000_21(this, 8))
        editTabStateApi.getScrollNotEndLive().observe(this, AObserverS207S0100000_21(this, 9))
        editTabStateApi.getBottomScrollStateLive().observe(this, AObserverS207S0100000_21(this, 10))
    }

    fun asScene(): TemplateHelpApi {
        return this
    }

    override fun computeTabBounds(): Pair<Int, Int>? {
        // Content view bounds are offset by the container's top, and the bottom margin is added to
        // the bottom. For example, container top 500, view top 40, bottom 900 and margin 20 give
        // (540, 1420).
        val container = sceneContainer ?: return null
        val containerTop = container.top
        val recyclerTop = editorTabPresenter?.getContentView()?.top ?: return null
        val recyclerBottom = editorTabPresenter?.getContentView()?.bottom ?: return null
        val lp = editorTabPresenter?.getContentView()?.layoutParams as? ViewGroup.MarginLayoutParams ?: return null
        return containerTop + recyclerTop to containerTop + recyclerBottom + lp.bottomMargin
    }

    companion object
}
