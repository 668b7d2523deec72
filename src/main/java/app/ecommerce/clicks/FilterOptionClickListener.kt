/*
 * Routes a throttled click to one of three handlers picked by caseIndex, which is fixed at
 * construction, while host, item and position are mutable and can be rebound before the click.
 * Each handler casts host and item to the types its branch expects, so a wrong pairing throws
 * ClassCastException at click time. Cases 0 and 1 pass position and the cast item to a callback.
 * Case 2 toggles an option inside a SkuChooseGroupView, pushes the rebuilt list to its adapter,
 * scrolls the RecyclerView toward the selection and reports the change through selectListener.
 */
package app.ecommerce.clicks

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem

import app.ui.CpfInfoAdapter
import app.ui.IconHolder
import app.ui.IconListener
import app.ui.RtlUtils
import app.ui.SkuChooseGroupView
import app.ui.SkuSelectable
import app.ui.ThrottledClickListener

import kotlin.math.abs

/**
 * Single ThrottledClickListener subclass handling 3 click variants.
 *
 * Fields:
 *   host — the holder / adapter / view providing listener + context
 *   item — the bound item or view passed from the call site
 *   position — adapter position
 *   caseIndex — which branch to run (0..2)
 */
class FilterOptionClickListener(
    var host: Any?,
    var item: Any?,
    var position: Int,
    val caseIndex: Int
) : ThrottledClickListener(700L) {

    /**
     * Any caseIndex outside 0..2 falls back to the base ThrottledClickListener behaviour.
     */
    override fun onThrottledClick(view: View?) {
        when (caseIndex) {
            0 -> onIconClick(view)
            1 -> onCpfClick(view)
            2 -> onSelectionClick(view)
            else -> super.onThrottledClick(view)
        }
    }

    private fun onIconClick(view: View?) {
        // A null view is ignored here and in each handler below, so no callback runs.
        if (view == null) return
        (host as IconListener).onIconClick(
            position,
            (item as IconHolder).iconView
        )
    }

    private fun onCpfClick(view: View?) {
        // onCpfElemClick is nullable; when it is unset, the safe call makes the click a no-op.
        if (view == null) return
        (host as CpfInfoAdapter)
            .onCpfElemClick?.invoke(position, item as CpfElem)
    }

    private fun onSelectionClick(view: View?) {
        if (view == null) return
        // Disabled options ignore clicks entirely; an already selected option takes the deselect
        // path in the else branch.
        if (!(host as SkuSelectable).isEnable) return
        if (!(host as SkuSelectable).isSelected) {
            val itemGroup = item as SkuChooseGroupView
            val selectedId = (host as SkuSelectable).id
            // selectedIndex = index of newly selected; other enabled options are unselected
            itemGroup.options = itemGroup.options
                .mapIndexed { idx, option ->
                    if (option.isEnable) {
                        // Options are matched by id, not by position; every other enabled option
                        // is cleared, and disabled options keep their current state.
                        if (option.id == selectedId) {
                            itemGroup.selectedIndex = idx
                            option.withSelected(true)
                        } else {
                            option.withSelected(false)
                        }
                    } else option
                }
            // The rebuilt list must be handed to the adapter, or the rows keep showing the old
            // selection.
            itemGroup.optionAdapter?.setItems(itemGroup.options)
            // scroll the selected option toward the middle of the visible range
            val layoutManager = itemGroup.recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val manager: LinearLayoutManager = layoutManager
                // Both calls return NO_POSITION (-1) when nothing is laid out.
                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastVisibleItemPosition()
                val selectedPosition = itemGroup.options.size
                // Scrolling is tried only when the option count exceeds the distance between the
                // first and last visible positions; for example, 8 options with positions 2..6
                // visible gives 8 > 4.
                if (selectedPosition > abs(firstVisible - lastVisible)) {
                    if (itemGroup.recyclerView.childCount > 0) {
                        if (itemGroup.selectedIndex != -1) {
                            val selectItemMiddlePosition = (firstVisible + lastVisible) / 2
                            // The first child's width stands in for every option, so the offset
                            // assumes equal-width items.
                            val width = itemGroup.recyclerView.getChildAt(0).width
                            // direction is +1 for left-to-right layouts and -1 for right-to-left,
                            // which flips both the scroll checks and the sign of the offset.
                            val direction = if (!RtlUtils.isRtl(itemGroup.context)) 1 else -1
                            // Scrolls only if the list can still move toward the option: an option
                            // past the middle needs room in direction, and one before the middle
                            // needs room in -direction.
                            if ((itemGroup.selectedIndex <= selectItemMiddlePosition || itemGroup.recyclerView.canScrollHorizontally(direction)) &&
                                (itemGroup.selectedIndex >= selectItemMiddlePosition || itemGroup.recyclerView.canScrollHorizontally(-direction))
                            ) {
                                // Example: with positions 2..6 visible the middle is 4; with width
                                // 100 and selectedIndex 7 in left-to-right, the offset is
                                // (100*(0.5+3)).toInt() = 350, scrolled as +350, while
                                // selectedIndex 1 gives -350.
                                val offset = ((width * (0.5 + abs(itemGroup.selectedIndex - selectItemMiddlePosition))).toInt()) *
                                    if (itemGroup.selectedIndex <= selectItemMiddlePosition) -direction else direction
                                itemGroup.recyclerView.smoothScrollBy(offset, 0)
                            }
                        }
                    }
                }
            }
            val sl = itemGroup.selectListener
            // Reports the selection with true only after the list and the scroll are updated.
            if (sl != null) sl.onSelect(host as SkuSelectable, true, position)
        } else {
            val itemGroup = item as SkuChooseGroupView
            // Deselecting works only when the group is clickable; otherwise the click does nothing
            // and no listener fires.
            if (itemGroup.clickable) {
                val selectedId = (host as SkuSelectable).id
                if (itemGroup.clickable) {
                    itemGroup.options = itemGroup.options.mapIndexed { _, option ->
                        if (option.isEnable && option.id == selectedId) {
                            // Clearing the matched option resets selectedIndex to -1, the value
                            // the scroll code treats as no selection.
                            itemGroup.selectedIndex = -1
                            option.withSelected(false)
                        } else option
                    }
                    itemGroup.optionAdapter?.setItems(itemGroup.options)
                }
                val sl = itemGroup.selectListener
                // Reports the deselection with false, passing the same host and position.
                if (sl != null) sl.onSelect(host as SkuSelectable, false, position)
            }
        }
    }
}
