/*
 * Fragment that shows the layer items of a free layer panel in a RecyclerView, supporting drag
 * gestures and scroll listening. Its height and layout depend on the pro feature flag and on
 * whether a navigation bar is present. In onActivityCreated it finds its views, reports the panel
 * height to the view model, sets up the list and then observes three fields of the state flow. The
 * item list is refreshed through submitList, single rows are refreshed through icon update events,
 * and the selected slot is passed to the adapter. Tapping the footer asks the view model to hide
 * the panel.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class FreeLayerPanelFragment : BaseFragment2<FreeLayerPanelSceneState, LayerPanelActions>() {

    companion object {
        /**
         * With the pro flag on, both heights are 212 dp. Without it, this 294 dp value is used
         * when a navigation bar is present, and compactHeightPx (360 dp) is used when none is
         * present.
         */
        private val fullHeightPx =
            if (CurveFeatureFlags.isProEnabled()) {
                DimensionUtils.roundToPx(DpConverter.toPx(212))
            } else {
                DimensionUtils.roundToPx(DpConverter.toPx(294))
            }
        private val compactHeightPx =
            if (CurveFeatureFlags.isProEnabled()) {
                DimensionUtils.roundToPx(DpConverter.toPx(212))
            } else {
                DimensionUtils.roundToPx(DpConverter.toPx(360))
            }
    }

    init {
        setTheme(R.style.x2)
    }

    private var recyclerView: RecyclerView? = null
    private var footerView: View? = null
    private val adapter = TrackAdapter()
    /**
     * Cleared after the first list arrives, so only that first submission scrolls the list to the
     * top.
     */
    private var isFirstBind = true
    private val adapterListener = TimelineHostBridge(this)
    private val scrollListener = MultiScrollListener(this, 7)
    private val touchAttacher = DragTouchHelper(LayerPanelDragCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        return if (CurveFeatureFlags.isProEnabled()) {
            ViewUtils.inflate(inflater, R.layout.c2o, container, false) as ViewGroup
        } else {
            ViewUtils.inflate(inflater, R.layout.c2n, container, false) as ViewGroup
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        recyclerView = requireView().findViewById(R.id.i6p)
        footerView = requireView().findViewById(R.id.i6g)

        // Report the panel height once the root view has been laid out.
        if (!CurveFeatureFlags.isProEnabled()) {
            val rootView = requireView()
            // When a finished layout already exists, its height is reported at once. Otherwise the
            // listener reports v.height on each layout change it receives, not just the first.
            if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                (viewModel as LayerPanelActions).onPanelHeightChanged(rootView.height)
            } else {
                rootView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    (viewModel as LayerPanelActions).onPanelHeightChanged(v.height)
                }
            }
        }
        // A nonzero navigation bar height selects fullHeightPx. For example, without the pro flag
        // the list is 294 dp tall with a bar and 360 dp without one.
        if (ScreenUtils.getNavigationBarHeight(mActivity) != 0) {
            recyclerView?.layoutParams?.height = fullHeightPx
        } else {
            recyclerView?.layoutParams?.height = compactHeightPx
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            if (!CurveFeatureFlags.isProEnabled()) {
                addItemDecoration(BottomSpaceDecoration())
            }
            touchAttacher.attachToRecyclerView(this)
            addOnScrollListener(scrollListener)
            setAdapter(adapter)
            // The item listener is attached only after the adapter is set on this RecyclerView.
            adapter.itemListener = adapterListener
        }
        footerView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener {
                (viewModel as LayerPanelActions).hide()
            }, it)
        }
        // Collected only while at least STARTED. A new list is diffed by submitList rather than
        // fully rebound.
        observeState(stateFlow(), FreeLayerPanelSceneState::curShowItemList, Lifecycle.State.STARTED) { list ->
            adapter.submitList(list)
            if (isFirstBind) {
                isFirstBind = false
                recyclerView?.scrollToPosition(0)
            }
        }

        // A null event does nothing. Otherwise each listed adapter position is redrawn on its own,
        // without resubmitting the list.
        observeState(stateFlow(), FreeLayerPanelSceneState::updateItemIconEvent) { event ->
            event?.getContentIfNotHandled()?.forEach { position ->
                adapter.notifyItemChanged(position)
            }
        }
        // Pushes the current selection, possibly null, to the adapter so it can mark the matching
        // row.
        observeState(stateFlow(), FreeLayerPanelSceneState::curSelectSlot, Lifecycle.State.STARTED) { slot ->
            adapter.updateSelectedSlot(slot)
        }
    }
}
