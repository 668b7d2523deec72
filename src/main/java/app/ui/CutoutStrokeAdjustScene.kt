/*
 * Fragment scene that shows the stroke adjustment panel. onCreateView_2 inflates the layout, and
 * onActivityCreated then looks up the views and wires the toolbar, the title, the faded header and
 * a RecyclerView. The toolbar callback, the adapter listener, the layout manager and the
 * layout-change listener are all built with this scene, so they act on the views through its
 * public fields. State subscriptions on the panel overlay, the activity visibility and a selector
 * are registered against the state store and are bounded by STARTED.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CutoutStrokeAdjustScene : BaseFragment2<CutoutStrokeAdjustState, CutoutStrokeCallbacks>() {

    var panelList: RecyclerView? = null
    var titleView: TuxTextView? = null
    var headerView: StyleEdgeTransparentView? = null
    var toolbar: InboxView? = null
    var adapter: ConsoleBarAdapter? = null

    var shouldAnimate: Boolean = true

    init {
        setTheme(R.style.x2)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        SceneLogicProvider.requireAlsLogicContainer(this) { }

        AlsSceneBinder.bindLiveData(this, "CutoutStrokeAdjustScene") { }
        AlsSceneHost.attachToScene(this, "CutoutStrokeAdjustScene") { }
        // requireNotNull throws if the container's field is null, and the cast throws if the
        // container is not a FeatureAlsLogicContainer.
        val ft = requireNotNull((AlsSceneHost.requireFtContainer(this) as FeatureAlsLogicContainer).LLJILLL)
        toolbar = ft.resolve(null, InboxView::class.java)?.also { tabLayout ->
            tabLayout.setTitle("")
            tabLayout.showTab(ButtonAction.RESET, false)
            // The tick icon is 24dp by 16dp, converted to pixels and rounded to whole pixels.
            val iconWidth = DimensionUtils2.roundToPx(DpConverter2.dpToPx(24))
            val iconHeight = DimensionUtils2.roundToPx(DpConverter2.dpToPx(16))
            tabLayout.setEmptyView(
                BottomUIConfig(iconWidth, iconHeight, 2, R.raw.icon_tick)
            )
        }
        headerView = findViewById<StyleEdgeTransparentView>(R.id.vr2)
        titleView = findViewById<TuxTextView>(R.id.uxa)?.also {
            it.background = BackgroundBuilder().apply {
                colorAttrId = R.attr.a0n
                cornerRadius = DpConverter2.dpToPx(200)
            }.build(requireView().context)
        }
        val ctx = requireSceneContext()
        // The adapter takes titleView, so the title has to be looked up first, and the adapter
        // must exist before the list is given it.
        adapter = ConsoleBarAdapter(ctx, titleView)
        panelList = findViewById<RecyclerView>(R.id.vp8)
            ?.also { list ->
                list.adapter = adapter
                list.layoutManager = StrokeLayoutManager(this@CutoutStrokeAdjustScene, requireSceneContext())
                // A null item animator means item updates show in place, with no change animation.
                list.itemAnimator = null
            }

        // Only the second and fourth edges fade, by 14dp and 32dp. The first and third stay at 0.
        headerView?.setFadingEdges(
            0f,
            DpConverter2.dpToPx(14),
            0f,
            DpConverter2.dpToPx(32)
        )

        toolbar?.setUserInfo(ConfirmOnlyCallback(this@CutoutStrokeAdjustScene))
        val hostingPanel = stateStore()
        val key = PanelVisibleOverlayProperty.PANEL_VISIBLE_OVERLAY
        // With STARTED, these callbacks run only while the scene is at least started.
        selectSubscribe(hostingPanel, key, Lifecycle.State.STARTED) { }
        val statusFlow = stateStore()
        val statusKey = ActivityVisibilityMapper
        selectSubscribe(statusFlow, statusKey, Lifecycle.State.STARTED) { }
            bindState(
                stateStore(), StateSelector
            ) { }
        // The listener is set after the adapter is attached to the list.
        adapter?.listener = CutoutPanelHolder(this@CutoutStrokeAdjustScene)
        panelList?.addOnLayoutChangeListener(
            ViewLayoutChangeListener(
                this@CutoutStrokeAdjustScene,
                3
            )
        )
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // attachToRoot is false because the caller attaches the returned view. The cast requires
        // the layout root to be a ViewGroup.
        return ViewUtils5.inflate(inflater, R.layout.c28, container, false) as ViewGroup
    }
}
