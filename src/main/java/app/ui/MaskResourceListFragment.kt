/*
 * Shows the mask list in a horizontal recycler view whose layout manager centers items.
 * onViewCreated wires the adapter, padding and three state observers, for list data, selection and
 * visibility. A tap sends SelectType for the tapped item's type. New data carrying an unconsumed
 * scroll request centers the selected item after the next layout.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.gamora.editorpro.adjustfilter.HorizontalCenterLayoutManager
import com.ss.android.ugc.tiktok.lite.R

class MaskResourceListFragment(
    diContainer: DiContainer
) : BaseEditorFragment<MaskResourceListSceneState, MaskPanelEvents>(diContainer) {
    private val adapter by LazyFactory2.createLazy {
        // 2. 创建适配器 (Create adapter)
        UploadItemAdapter(this@MaskResourceListFragment)
    }

    /**
     * Cached after the first lookup; it is cleared when the view is destroyed.
     */
    private var _recycleView: RecyclerView? = null

    // Looks up the recycler view once and caches it
    fun getRecyclerView(): RecyclerView? {
        val root = requireView()
        return _recycleView ?: root.findViewById<RecyclerView>(R.id.gv4).also { _recycleView = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // 1. 加载布局 (Load layout)
        return inflater.inflateLayout(R.layout.c4k, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        // Dropping the cached view here makes the next created view look up its own recycler view
        // instead of reusing the destroyed one.
        _recycleView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getRecyclerView()?.adapter = adapter
        // Set up the layout manager
        getRecyclerView()?.layoutManager = HorizontalCenterLayoutManager(requireSceneContext())
        getRecyclerView()?.itemAnimator = null
        adapter.listener = { item -> sendEvent(MaskPanelEvents.SelectType(item.type)) }
        // Horizontal padding: 16dp minus the adapter's item offset
        val stickyOffset = adapter.stickyOffset
        // Example: if 16dp is 48px and the adapter offset is 8px, start and end padding both
        // become 40px.
        val leftPadding = 16.dp.toIntPx() - stickyOffset

        getRecyclerView()?.updateRelativePadding(start = leftPadding, end = leftPadding)

        stateHolder().observeState(MaskListStateMapper, Lifecycle.State.STARTED) { state ->
            // 将数据设置到适配器 (Set data to adapter)
            adapter.submitList(state.dataSet)

            // The scroll runs only for a request not yet consumed, and is posted so it follows the
            // list submission above.
            state.scrollToSelectedPosition?.ifNotConsumed {
                getRecyclerView()?.post {
                    doScrollToPosition(state.dataSet)
                }
            }
        }
        stateHolder().bindState(MaskListSelectionMapper) {
            adapter.submitSelectionChange(it)
        }
        stateHolder().observeState(MaskListVisibilityMapper, Lifecycle.State.STARTED) {
            view.updateVisibility(it)
        }
    }

    // 4. 滚动到指定位置 (Scroll to a specific position)
    private fun doScrollToPosition(dataSet: List<MaskItemData>) {
        // The first selected item is the target. An index of -1, or one past the adapter's count,
        // drops the scroll.
        dataSet.indexOfFirst {
            it.isSelect
        }.takeIf {
            it in 0 until adapter.itemCount
        }?.let { position ->
            val recyclerView = getRecyclerView() ?: return
            recyclerView.doOnNextLayout {
                // Example: a width of 1080 gives a center of 540, and a holder at left 700 with
                // width 160 has its center at 780, so scrollBy(240, 0) moves it to the middle. If
                // no holder is laid out, nothing scrolls.
                val centerOffset = recyclerView.measuredWidth / 2
                recyclerView.findViewHolderForAdapterPosition(position)?.let {
                    it.itemView.left + it.itemView.measuredWidth / 2 - centerOffset
                }?.let {
                    recyclerView.scrollBy(it, 0)
                }
            }
        }
    }
}
