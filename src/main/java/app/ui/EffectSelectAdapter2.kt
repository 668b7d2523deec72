/*
 * Shows a single-choice list of effects, marking the row whose info is the same object as
 * selectedInfo. submitList diffs the old and new list together with the old and new selection,
 * replaces the data, and then dispatches the updates. The payload overload handles the
 * "payload_selection" payload by redrawing only the check mark.
 */
package app.ui

import Y.ViewClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS583S0100000_21

class EffectSelectAdapter2(
    onItemClick: AwS583S0100000_21
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Selection is checked by identity, so an equal but separate EffectInfo8 is not marked.
     */
    var selectedInfo: EffectInfo8? = null
    val onItemClick: Function1<EffectListItem, Unit> = onItemClick
    val items = mutableListOf<EffectListItem>()

    override fun getItemCount(): Int = items.size

    fun submitList(
        list: List<EffectListItem>,
        selectedInfo: EffectInfo8?
    ) {
        // The old list is copied before items is cleared, because the diff callback still reads
        // it.
        val oldList = ArrayList(items)
        val oldSelectedInfo = this.selectedInfo
        val result = DiffCalculator.calculateDiff(SelectOptionDiffCallback(oldList, list, oldSelectedInfo, selectedInfo), true)
        // Items and the selection are replaced before dispatching, so rows rebound by the dispatch
        // see the new data.
        items.clear()
        items.addAll(list)
        this.selectedInfo = selectedInfo
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ShareHeaderViewHolder
        val item = ListProtector.get(items, position)
        val isSelected = item.info === selectedInfo
        viewHolder.titleView.text = item.title
        val descView = viewHolder.descView
        // A null description is shown as empty text.
        var desc = item.desc
        if (desc == null) {
            desc = ""
        }
        descView.text = desc
        val descView2 = viewHolder.descView
        val desc2 = item.desc
        // A null or blank description hides the view. For example, "  " is blank, so it gets 8.
        val visibility = if (desc2 != null && !desc2.isBlank()) 0 else 8
        ViewUtils5.setTextVisibility(descView2, visibility)
        val checkView = viewHolder.checkView
        val visibility2 = if (isSelected) 0 else 4
        ViewUtils5.setIconVisibility(checkView, visibility2)
        val itemView = viewHolder.itemView
        // The click listener gets this adapter, the holder and code 6, and it is set again on
        // every bind.
        ViewUtils5.setClickListener(ViewClickListener(this, viewHolder, 6), itemView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(parent.context),
            R.layout.c68, parent, false
        )
        val holder = ShareHeaderViewHolder(view)
        try {
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach the item view if it is already attached to another parent
        try {
            if (holder.itemView.parent != null) {
                var isOpen = true
                try {
                    SettingsManager.LIZLLL()
                    isOpen = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (isOpen) {
                    ErrorReporter22.logMessage(
                        StringBuffer("onCreateViewHolder").append(" ").append("getParent() != null")
                            .append(" ").append("crash hook, holder").append(" ")
                            .append(ShareHeaderViewHolder::class.java.name).append(" ")
                            .append("parent").append(" ").append(parent.javaClass.name)
                            .append(" ").append("viewType").append(" ").append(viewType).toString()
                    )
                    val parentView = holder.itemView.parent as? ViewGroup
                    parentView?.let { ViewUtils5.detachFromParent(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.lastHolderName = ShareHeaderViewHolder::class.java.name
        return holder
    }

    /**
     * If the payload list contains the selection marker, only the check mark is refreshed, even
     * when other payloads come with it. Any other payload list goes to the superclass bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ShareHeaderViewHolder
        // A selection payload only refreshes the check mark
        if (payloads.contains("payload_selection")) {
            val item = ListProtector.get(items, position)
            val isSelected = item.info === selectedInfo
            val checkView = viewHolder.checkView
            val visibility = if (isSelected) 0 else 4
            ViewUtils5.setIconVisibility(checkView, visibility)
            return
        }
        super.onBindViewHolder(viewHolder, position, payloads)
    }
}
