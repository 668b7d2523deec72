/*
 * Keeps the interest tag items shown in a RecyclerView. setTags turns contents into items marked
 * selected, blocked or plain, and getSelectedContents turns the selected items back into contents.
 * bindRecyclerView attaches the adapter and registers a binder. When auto-scroll is on, the
 * binder's clicks scroll the tapped tag into full view.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent

class CohostTagListManager {
    var recyclerView: RecyclerView? = null
    var isLayoutReady: Boolean = false
    var autoScrollEnabled: Boolean = false
    val tagAdapter = EmoteAdapter3()
    val tagItems: MutableList<CoHostInviteItem> = ArrayList()
    val onTagClick: (Int) -> Unit = { position -> scrollToPositionIfNeeded(position) }

    fun setTags(list: List<QuickCohostContent>?) {
        if (list == null) {
            return
        }
        tagItems.clear()
        // Once three or more tags are selected, every unselected item gets state 2 instead of 0,
        // and selected ones get 1. The selection is read again for each content.
        val overLimit = LinkmicLogger.selectedTagIds().size >= 3
        for (content in list) {
            // The last flag is true only for the final content: with 4 contents, tagItems.size is
            // 3 when the fourth is added.
            tagItems.add(
                    CoHostInviteItem(
                            if (LinkmicLogger.selectedTagIds().contains(content.contentId)) 1 else if (overLimit) 2 else 0,
                            content.contentId, content.displayText, tagItems.size == list.size - 1))
        }
        tagAdapter.items = tagItems
        tagAdapter.notifyDataSetChanged()
    }

    fun getSelectedContents(): List<QuickCohostContent> {
        val contents = ArrayList<QuickCohostContent>()
        for (item in tagItems) {
            // Rank 1 marks a selected item. userId and label carry the content id and text back,
            // in list order.
            if (item.rank == 1) {
                val content = QuickCohostContent()
                content.contentId = item.userId
                content.displayText = item.label
                contents.add(content)
            }
        }
        return contents
    }

    /**
     * A null recyclerView leaves the layout manager and adapter unset, but the binder is still
     * registered and the auto-scroll choice is still stored.
     */
    fun bindRecyclerView(recyclerView: RecyclerView?, layoutManager: RecyclerView.LayoutManager?, marginDp: Int, rank: Int, autoScroll: Boolean) {
        this.recyclerView = recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = layoutManager
        }
        val recyclerView2 = this.recyclerView
        if (recyclerView2 != null) {
            recyclerView2.adapter = tagAdapter
        }
        this.autoScrollEnabled = autoScroll
        this.tagAdapter.registerBinder(CoHostInviteItem::class.java,
                InteractRandomLinkMicUnselectedInterestTagViewBinder(marginDp, rank, onTagClick))
    }

    /**
     * Scrolls only when auto-scroll is on, there is a LinearLayoutManager and the position lies
     * outside the completely visible range. With items 2 to 5 fully shown, position 6 scrolls and
     * position 3 does not.
     */
    fun scrollToPositionIfNeeded(position: Int) {
        if (!autoScrollEnabled) {
            return
        }
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (position < findFirstCompletelyVisibleItemPosition || layoutManager.findLastCompletelyVisibleItemPosition() < position) {
                recyclerView?.smoothScrollToPosition(position)
            }
        }
    }
}
