/*
 * Shows IM quick replies in a vertical list whose rows can start a drag through a touch helper.
 * The RecyclerView, adapter, drag helper and attach listener are wired once in init. The adapter's
 * replyItems list is the one store that addOrUpdate, removeItems, setData and setMode edit in
 * place before telling the adapter what changed. Row actions go through a lazy forwarding lambda
 * to whatever listener is set at that moment, so setActionListener may be called after
 * construction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.b2c.replies.model.IMQuickReply
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class QuickReplyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), app.ui.QuickReplyContract {
    val recyclerView: RecyclerView
    val adapter: QuickReplyAdapter
    var onViewAttach: Function0<Unit>? = null
    private var actionListener: Function2<DragAction, IMQuickReply, Unit>? = null
    /**
     * Handed to the adapter once; it reads actionListener on every call, so a listener set or
     * cleared later takes effect without rewiring.
     */
    private val quickActionLazy = lazyFactory.lazy {
        { action: DragAction, reply: IMQuickReply ->
            this@QuickReplyView.actionListener?.invoke(action, reply)
            Unit
        }
    }
    private val itemTouchCallbackLazy = lazyFactory.lazy { MusicDragCallback() }
    /**
     * The helper is built from itemTouchCallback, so reading it first also creates the callback.
     */
    private val itemTouchHelperLazy = lazyFactory.lazy { DragTouchHelper(this@QuickReplyView.itemTouchCallback) }
    val itemTouchCallback: MusicDragCallback
        get() = itemTouchCallbackLazy.value as MusicDragCallback
    val itemTouchHelper: DragTouchHelper
        get() = itemTouchHelperLazy.value as DragTouchHelper

    init {
        val color = ThemeAttrResolver.resolveColor(R.attr.a0o, context)
        // The background is set only when the theme attribute resolves to a color.
        if (color != null) {
            this.setBackgroundColor(color)
        }
        val recyclerView = RecyclerView(context)
        this.recyclerView = recyclerView
        val adapter = QuickReplyAdapter()
        // quickAction reads quickActionLazy, which is declared above init and so is already
        // initialised here.
        adapter.quickAction = this.quickAction
        // The adapter asks for drags through this; startDrag depends on attachToRecyclerView,
        // which runs a few lines later in the same init.
        adapter.resetAction = { viewHolder: RecyclerView.ViewHolder ->
            this.itemTouchHelper.startDrag(viewHolder)
        }
        this.adapter = adapter
        this.recyclerView.adapter = this.adapter
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView)
        this.recyclerView.layoutManager = LinearLayoutManager(context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewUtils5.applyLayoutParams(this.recyclerView, ViewGroup.MarginLayoutParams(-1, -2))
        this.addView(recyclerView)
        EventLogger5.start("quick_reply_list", false).attach(this.recyclerView)

        // Handle child attach state changes
        this.recyclerView.addOnChildAttachStateChangeListener(ActionClickListener(this@QuickReplyView))
    }

    @Suppress("UNCHECKED_CAST")
    private val quickAction: Function2<DragAction, IMQuickReply, Unit>
        get() = quickActionLazy.value as Function2<DragAction, IMQuickReply, Unit>

    override fun addOrUpdate(item: IMQuickReplyItem) {
        this.adapter?.let { adapter ->
            val data = adapter.replyItems
            // Matches by reply id: an existing entry gets the new reply and one changed row (id 7
            // at index 2 refreshes row 2); a new id is inserted at the top as row 0.
            val find = data.find { it.reply.id == item.reply.id }
            if (find != null) {
                val index = data.indexOf(find)
                find.reply = item.reply
                adapter.notifyItemRangeChanged(index, 1)
            } else {
                ListProtector.add(data, 0, item)
                adapter.notifyItemInserted(0)
            }
        }
        // Records the current user id with the item count, or -1 when there is no adapter.
        PerfTimeBase.lastState = Pair(CurrentUserHelperKt.getCurrentUserId(), if (this.adapter != null) this.adapter?.itemCount else -1)
    }

    override fun getData(): List<IMQuickReplyItem> {
        return this.adapter?.replyItems ?: EmptyList2
    }

    override fun removeItems(replies: List<IMQuickReply>) {
        this.adapter?.let { adapter ->
            for (reply in replies) {
                val data = adapter.replyItems
                // Each reply is looked up again after earlier removals, so indices stay right as
                // the list shrinks; ids not present give -1 and are skipped.
                val index = data.indexOfFirst { it.reply.id == reply.id }
                val currentData = adapter.replyItems
                val isValid = index >= 0 && index < currentData.size
                if (isValid) {
                    ListProtector.remove(data, index)
                    adapter.notifyItemRemoved(index)
                }
            }
        }
    }

    override fun setActionListener(listener: Function2<DragAction, IMQuickReply, Unit>?) {
        actionListener = listener
    }

    override fun setData(data: List<IMQuickReplyItem>) {
        this.adapter?.let { adapter ->
            val replyItems = adapter.replyItems
            replyItems.clear()
            replyItems.addAll(data)
            adapter.notifyDataSetChanged()
        }
        PerfTimeBase.lastState = Pair(CurrentUserHelperKt.getCurrentUserId(), if (this.adapter != null) this.adapter?.itemCount else -1)
    }

    override fun setMode(panelMode: PanelMode) {
        this.adapter?.let { adapter ->
            val items = adapter.replyItems
            // Rebuilds every item with the new mode and its existing reply, then redraws all rows.
            val mapped = items.map { IMQuickReplyItem(panelMode, it.reply) }
            adapter.replyItems.clear()
            adapter.replyItems.addAll(mapped)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setOnViewAttachLister(listener: Function0<Unit>?) {
        onViewAttach = listener
    }
}
