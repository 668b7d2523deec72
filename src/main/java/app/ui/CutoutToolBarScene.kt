/*
 * Fragment hosting the cutout toolbar: a title, a RecyclerView of tools and a confirm/cancel bar
 * taken from the logic container. onActivityCreated wires these in order: VM and transition setup,
 * view lookups, the adapter, and then property bindings. The bindings push dataSet, panelVisible
 * and showTips into the views while the lifecycle is at least STARTED. Item clicks leave through
 * CutoutItemClickAdapter and confirm/cancel through ConfirmCancelAdapter, both given this scene.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.adjustfilter.HorizontalCenterLayoutManager
import com.ss.android.ugc.tiktok.lite.R

class CutoutToolBarScene : BaseFragment2<CutoutToolBarNewState, CutoutToolBarCallbacks>() {
    /**
     * Created on first use in onActivityCreated, where the scene context is required.
     */
    private val adapter by lazyFactory { CutoutToolBarAdapter(requireSceneContext()) }
    /**
     * Chooses between 20dp icons (compact) and 24dp icons in the bottom bar.
     */
    private val compactMode by lazyFactory { isAlmostThousandSeriesPhone(context) }
    private var recyclerView: RecyclerView? = null
    private var toolBar: InboxView? = null

    private var titleView: TuxTextView? = null

    init {
        // Set at construction, before onCreateView_2 inflates the layout.
        setTheme(R.style.x2)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        configureAlsVm(this) { scenesVM(CutoutTitleScene::class) }
        setupScene("CutoutToolBarNewScene") { env, _, _ ->
            setupPanelTransitionAgent1(HorizontalTransition())
        }
        // Issues three separate commits: animation off, then tips off, then panel hidden. The
        // panel-visible binding below turns the last commit into dismissPanel.
        attachToScene("CutoutToolBarNewScene") { ass, vm ->
            vm.execute("panel contracted transition") { commit, _ ->
                commit.copy(enableShowHideAnim = false)
            }
            vm.execute("panel contracted transition") { commit, _ ->
                commit.copy(showTips = false)
            }
            vm.execute("panel contracted transition") { commit, _ ->
                commit.copy(panelVisible = false)
            }
        }
        (findLogicContainer(this) as FeatureAlsLogicContainer).let {
            // requireNotNull throws if LLJILLL is null.
            toolBar = requireNotNull(it.LLJILLL).getComponent(null, InboxView::class.java)
            toolBar?.let {
                it.setTitle("")
                // For example, a compact phone gets 20dp and any other gets 24dp, each with a 16dp
                // offset.
                val size: Int = (if (compactMode) 20 else 24).dp.px
                val offset = 16.dp.px
                it.setEmptyView(BottomUIConfig(size, offset, R.raw.icon_tick, R.raw.icon_arrow_counter_clockwise))
            }
        }

        // 初始化title
        titleView = findViewById(R.id.x9v) as TuxTextView?

        // 设置指导语
        val conditional = getString(R.string.ilc)
        titleView?.setText(conditional)

        // 初始化 RecyclerView
        recyclerView = findViewById(R.id.xgf) as RecyclerView?
        recyclerView?.adapter = adapter

        recyclerView?.layoutManager = HorizontalCenterLayoutManager(requireSceneContext())
        // With no animator, rebinding after a data change runs no item animations.
        recyclerView?.itemAnimator = null

        adapter.itemClickListener = CutoutItemClickAdapter(this)

        // Each new dataSet replaces the adapter items and rebinds every cell, so a selection
        // change must arrive as a new list with updated isSelect flags.
        bindProperty(stateStore(), PanelDataSetProperty, Lifecycle.State.STARTED) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        bindProperty(stateStore(), PanelVisibleProperty, Lifecycle.State.STARTED) {
            if (it) {
                showPanel()
            } else {
                dismissPanel()
            }
        }
        // Does nothing while toolBar is null.
        bindProperty(stateStore(), ShowTipsProperty, Lifecycle.State.STARTED) {
            if (it) {
                toolBar?.setToolBarVisibility(true)
            } else {
                toolBar?.setToolBarVisibility(false)
            }
        }

        toolBar?.setUserInfo(ConfirmCancelAdapter(this))
    }

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        // The cast throws if the layout root is not a ViewGroup.
        return inflater.inflate(R.layout.c2b, container, false) as ViewGroup
    }
}
