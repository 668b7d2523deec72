/*
 * Backs a RecyclerView of moderators. rebuildItems flattens filtered admin entries, optional
 * section titles and an owner block into one mixed list of strings and AdminItem objects.
 * getItemViewType, onBindViewHolder and onCreateViewHolder then read that list by position. The
 * "empty" marker maps to a header row, other strings map to text rows, and everything else maps to
 * moderator rows. onCreateViewHolder also tags each new row view and detaches it from any earlier
 * parent before returning it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class EffectPanelAdapter2(
    private val userId: Long,
    private val dataChannel: DataChannel,
    private val panelType: String,
    private val isModerator: Boolean,
) : RecyclerAdapter() {

    /**
     * Passed to every ModeratorViewHolder; it is fixed at false here.
     */
    private val useFallback = false

    /**
     * Rows in display order: the "empty" marker, title strings and AdminItem objects. Adapter
     * positions index into this list.
     */
    private val displayItems = mutableListOf<Any>()
    /**
     * Keeps the filtered moderators in their incoming, unsorted order and is handed to each
     * ModeratorViewHolder.
     */
    private val adminEntries = mutableListOf<AdminItem>()

    /**
     * Pairs each AdminItem type code with its section title. The order here is the order in which
     * titles are inserted.
     */
    private val sectionTitles = listOf(
        1 to fetchString(R.string.vb1),
        2 to fetchString(R.string.vaz),
        3 to fetchString(R.string.vb0),
    )

    fun rebuildItems(moderators: List<AdminItem>?, owner: List<AdminItem>?, grouped: Boolean) {
        // A null moderator list leaves the current rows and owner block untouched and skips the
        // refresh.
        if (moderators == null) return

        adminEntries.clear()
        // Drops the current user and keeps only the entries whose flagB passes isFalse.
        adminEntries.addAll(
            moderators.filter { it.id != userId && isFalse(it.flagB) }
        )

        displayItems.clear()

        if (adminEntries.isEmpty()) {
            // getItemViewType matches this exact string to choose view type 2.
            displayItems.add("empty")
        } else {
            // sortedBy is stable, so entries of the same type keep their incoming order.
            adminEntries.sortedBy { it.type }.also { displayItems.addAll(it) }

            if (grouped) {
                for ((type, title) in sectionTitles) {
                    // Each title goes before the first item of its type, and the index is looked
                    // up again after earlier inserts. For example, sorted types [1,1,3] become
                    // [title1,1,1,title3,3]; type 2 gets no title.
                    val sectionIdx = displayItems.indexOfFirst { it is AdminItem && it.type == type }
                    if (sectionIdx >= 0) ListProtector.add(displayItems, sectionIdx, title)
                }
            }
        }

        // The owner block is appended under its own title even when the placeholder row was added.
        if (owner != null && owner.size > 0) {
            displayItems.add(fetchString(R.string.vay))
            displayItems.addAll(owner)
        }

        // Uses a full refresh because the list may change shape entirely.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = displayItems.size

    override fun getItemViewType(position: Int): Int {
        val item = ListProtector.get(displayItems, position)
        // The "empty" marker is type 2, any other string (a section or owner title) is type 0, and
        // all other items are type 1.
        return when {
            item is String && item == "empty" -> 2
            item is String -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder2).bind(ListProtector.get(displayItems, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            1 -> ModeratorViewHolder(
                dataChannel,
                UIUtils.inflate(UIUtils.layoutInflaterOf(parent.context), R.layout.go1, parent, false),
                panelType,
                userId,
                dataChannel.getChannelId(),
                isModerator,
                adminEntries,
                useFallback,
            )
            2 -> {
                // The placeholder layout depends on whether this is the moderator panel.
                val layoutRes = if (panelType == "moderator_panel") R.layout.go0 else R.layout.gpm
                ModeratorHeaderViewHolder(
                    UIUtils.inflate(UIUtils.layoutInflaterOf(parent.context), layoutRes, parent, false),
                    panelType,
                )
            }
            else -> TextViewHolder3(
                UIUtils.inflate(UIUtils.layoutInflaterOf(parent.context), R.layout.go2, parent, false)
            )
        }
        try {
            val itemView: View? = holder.itemView
            // Tagging the row with the parent's tag is best effort; any failure is ignored and
            // creation continues.
            itemView?.setTag(R.id.ec2, ParentTagProvider.tagOf(parent))
        } catch (e: Throwable) {
            // Tagging is best effort.
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // If the new view already has a parent, the hook logs it and detaches it before the
            // holder is returned.
            if (holder.itemView.parent != null) {
                var crashHookEnabled = true
                try {
                    SettingsManager.LIZLLL()
                    // LIZLLL is called first. The hook stays enabled by default when the setting
                    // cannot be read.
                    crashHookEnabled = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Keep the hook enabled when the setting cannot be read.
                }
                if (crashHookEnabled) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        UIUtils.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures inside the hook are logged and reported, and the holder is still returned.
            ExceptionLogger.log(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = holder.javaClass.name
        return holder
    }
}
