/*
 * Tracks which list items are on screen and reports changes in each item's visibility. A
 * HistoryData2 stored under tag R.id.sb5 keeps one entry per item key. Each call marks every entry
 * unseen, walks the visible positions marking them partly or fully visible, then drops entries
 * still unseen and notifies listeners for every entry whose state changed. Nothing happens unless
 * the list uses a LinearLayoutManager and carries that tag.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

fun RecyclerView?.updateExposureState() {
    if (this == null) {
        return
    }
    val layoutManager = this.layoutManager
    if (layoutManager !is LinearLayoutManager) {
        return
    }
    val holder = getTag(R.id.sb5)
    if (holder is HistoryData2) {
        // Copying state into lastState before clearing it lets the last pass compare old and new;
        // position -1 means not seen in this pass.
        holder.entries.forEach {
            it.position = -1
            it.lastState = it.state
            it.state = 0
        }
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstCompletePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition()
        (firstVisibleItemPosition..lastVisibleItemPosition).forEach { index ->
            val longValue = holder.identifier?.getValue(index) ?: index.toLong()
            // Entries are matched by the identifier's key for the position, or by the position
            // itself when there is no identifier.
            val entry = holder.entries.find { entry ->
                longValue == entry.key
            } ?: run {
                HistoryEntry(13, longValue).also {
                    holder.entries.add(it)
                }
            }
            // Example: visible 3..7 with 4..6 complete gives states 1, 2, 2, 2, 1.
            entry.position = index
            // 2 = fully visible, 1 = partly visible
            entry.state = when (index) {
                in firstCompletePosition..lastCompletePosition -> 2
                else -> 1
            }
        }
        val onScrollPositionListener = getTag(R.id.sb6) as? OnScrollPositionListener
        holder.entries.listIterator().apply {
            while (hasNext()) {
                val position = next()
                // An entry left at -1 has scrolled out of view. It is removed but still reported
                // with state 0, and only the list-level listener hears it because it has no view
                // or holder; a previously full entry yields onScrolled(2, 0).
                if (position.position == -1) {
                    remove()
                }
                if (position.state != position.lastState) {
                    val viewHolder = if (position.position == -1) {
                        null
                    } else {
                        findViewHolderForAdapterPosition(
                            position.position
                        )
                    }
                    val tag = if (position.position == -1) {
                        null
                    } else {
                        layoutManager.findViewByPosition(position.position)?.getTag(R.id.sb6)
                    }
                    (tag as? OnScrollPositionListener)?.onScrolled(position.lastState, position.state)
                    onScrollPositionListener?.onScrolled(position.lastState, position.state)
                    (viewHolder as? OnScrollPositionListener)?.onScrolled(position.lastState, position.state)
                }
            }
            return
        }
    }
}

const val DEFAULT_VALUE: Int = 0
