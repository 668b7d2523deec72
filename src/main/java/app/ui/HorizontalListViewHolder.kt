/*
 * Row holder whose item view is itself a horizontal RecyclerView of selectable colors. The list is
 * configured once in init, and the parent adapter feeds it through adapter.selectedItem.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.gamora.editorpro.adjustfilter.HorizontalCenterLayoutManager

class HorizontalListViewHolder(
    val recyclerView: RecyclerView
) : RecyclerView.ViewHolder(recyclerView) {

    val adapter = SelectableIndexAdapter(this.recyclerView.context)

    var clickListener: ((CutoutPanelProperties) -> Unit)? = null

    val layoutManager = lazy {
        HorizontalCenterLayoutManager(this.recyclerView.context)
    }

    init {
        recyclerView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 36.dp().toPx())
        recyclerView.updateMargins(bottom = 2.dp().toPx())
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = HorizontalCenterLayoutManager(recyclerView.context)
        // With no item animator, diff updates from the parent adapter apply without animation.
        recyclerView.itemAnimator = null
        recyclerView.updatePadding(left = 14.dp().toPx(), right = 14.dp().toPx())
        // With clipToPadding off, items scroll through the 14dp side padding instead of being cut
        // off at it.
        recyclerView.clipToPadding = false
        // Forwards selections from the inner adapter to whatever listener is bound at that time
        adapter.selectionListener = { selectItem ->
            clickListener?.invoke(selectItem)
        }
    }
}
