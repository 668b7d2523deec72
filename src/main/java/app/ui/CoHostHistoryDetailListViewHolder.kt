/*
 * Binds an expandable co-host history section as a nested vertical list. The init block attaches
 * the adapter, a layout manager, an animator with change animations off and the shared view pool
 * to the lazily found recycler view, and registers two item binders. On a full bind,
 * updateExpandState swaps the chevron icon and replaces the adapter's items, announcing ranged
 * inserts or removals so that expanding and collapsing animate. A task is then posted on the empty
 * view. clear empties the adapter.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.LivingNoticeManager
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.AnimUtils3
import kotlin.jvm.internal.AwS540S0100000_13

class CoHostHistoryDetailListViewHolder(
    itemView: View,
    recycledViewPool: RecyclerView.RecycledViewPool
) : BaseViewHolder7<CoHostHistorySection>(itemView) {

    val emptyView by lazy(AwS540S0100000_13(itemView, 1))
    val chevronView by lazy(AwS540S0100000_13(itemView, 0))
    val recyclerView by lazy(AwS540S0100000_13(itemView, 2))
    /**
     * Owned by this holder. Its items list is replaced with a fresh copy on each expand or
     * collapse rather than edited in place.
     */
    val adapter = EmoteAdapter3()

    init {
        (recyclerView as RecyclerView?)?.adapter = adapter
        (recyclerView as RecyclerView?)?.let {
            val manager: LinearLayoutManager = LivingNoticeManager(itemView.context)
            // 1 is the vertical orientation constant of LinearLayoutManager.
            manager.orientation = 1
            it.layoutManager = manager
        }
        (recyclerView as RecyclerView?)?.let {
            val itemAnimator = InviteItemAnimator()
            // Change animations are off, so only the ranged inserts and removals from
            // updateExpandState animate.
            itemAnimator.isChangeAnimationEnabled = false
            it.itemAnimator = itemAnimator
        }
        (recyclerView as RecyclerView?)?.setRecycledViewPool(recycledViewPool)
        (recyclerView as RecyclerView?)?.let {
            MaterialLoyaltyView(it, null)
        }

        // Maps each item class to the binder that draws its rows.
        adapter.register(MatchRecordItem::class.java, CohostMatchViewBinder())
        adapter.register(TakeTheStageHistoryItem::class.java, CohostTakeTheStageViewBinder())
    }

    override fun getName(): String = "CoHostHistoryDetailListViewHolder"

    override fun bind(items: MutableList<Any?>?, position: Int, data: Any?) {
        // A null value or a value of another type throws here.
        val section = data as CoHostHistorySection

        // Only a full bind (no payloads) refreshes the list
        if (items == null || items.size <= 0) {
            updateExpandState(section)
            (emptyView as View?)?.let { v ->
                ViewUtils5.postOnView(AnimUtils3(section, this, 0), v)
            }
        }
    }

    /**
     * Treats hasMore as the expanded flag. When true it shows the up chevron and the extraItems
     * list; when false it shows the down chevron and the items list.
     */
    fun updateExpandState(section: CoHostHistorySection) {
        val currentIconRes: Int
        val tintColor = R.attr.esi

        if (section.hasMore) {
            currentIconRes = R.raw.icon_chevron_up
        } else {
            currentIconRes = R.raw.icon_chevron_down
        }

        (chevronView as ImageView?)?.let { iv ->
            val iconBuilder = InputMethodManagerHelper()
            // The icon is drawn as a 16 dp square.
            iconBuilder.width = ViewHider.dpToPx(16)
            iconBuilder.height = ViewHider.dpToPx(16)
            iconBuilder.iconRes = currentIconRes
            iconBuilder.tint = tintColor
            iv.setImageDrawable(iconBuilder.build(itemView.context))
        }

        // Update list data and animate changes
        val oldCount = adapter.items.size

        if (section.hasMore) {
            // Expanded state
            val totalCount = section.extraItems.size
            // The list only grows here, and an expanded list is never shrunk. Only the tail is
            // announced, so the first oldCount rows are assumed to match the start of extraItems.
            // For example, 3 shown rows and 8 extra items give an insert of 5 rows at position 3.
            if (totalCount > oldCount) {
                // Range insert for newly expanded items (with animation)
                val newCount = totalCount - oldCount
                // The section's list is copied, so later changes to the adapter's list do not
                // reach the section.
                val newData = ArrayList<Any?>()
                newData.addAll(section.extraItems)
                adapter.items = newData
                adapter.notifyItemRangeInserted(oldCount, newCount)
            }
        } else {
            // Collapsed state
            val newCount = section.items.size
            // If the counts are equal, nothing is updated, even when the contents differ. For
            // example, collapsing from 8 rows to 3 removes 5 rows at position 3, and going from 0
            // rows to 3 inserts 3 rows at position 0.
            if (oldCount != newCount) {
                val newData = ArrayList<Any?>()
                newData.addAll(section.items)
                adapter.items = newData
                // Range remove for collapsed items (with animation)
                if (oldCount > newCount) {
                    adapter.notifyItemRangeRemoved(newCount, oldCount - newCount)
                } else {
                    adapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
                }
            }
        }

    }

    override fun clear() {
        jumpCheckToPosition = false
        adapter.items.clear()
        // Rows are redrawn as a whole, without per-row animations.
        adapter.notifyDataSetChanged()
    }

}
