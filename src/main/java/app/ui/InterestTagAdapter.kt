/*
 * Shows each list item as a grid of interest tags that is two columns wide and rowCount rows tall.
 * onCreateViewHolder builds an InterestTagViewHolder2 from the inflated layout and passes on the
 * toggle callback, with isLastItem as the holder's compact flag. onBindViewHolder clears the grid,
 * adds one cell per tag, then adds inert placeholder cells until every slot is filled.
 */
package app.ui

import android.view.ViewGroup
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.service.interest.model.InterestTag
import com.ss.android.ugc.tiktok.lite.R

class InterestTagAdapter(
    private val rowCount: Int,
    private val onTagToggle: Function2<String, Boolean, Unit>,
    private val isLastItem: Boolean
) : BaseListAdapter(EffectItemComparator) {

    /**
     * Must stay 2, because the holder places cells with index / 2 and index % 2 whatever column
     * count it is given.
     */
    private val columnCount: Int = 2

    override fun getItemCount(): Int {
        return this.state.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagHolder = holder as InterestTagViewHolder2
        val tags: List<InterestTag> = ListProtector.get(this.state.items, position).tags
        val gridLayout: GridLayout? = tagHolder.gridLayout
        if (gridLayout != null) {
            // Holders are recycled, so cells left over from an earlier binding are removed before
            // the new ones are added.
            ViewUtils2.clearChildViews(gridLayout)
        }
        // Number of slots in the grid; with rowCount 3 this is 6.
        val cellCount: Int = tagHolder.rowCount * tagHolder.columnCount
        if (!tags.isEmpty()) {
            val size: Int = tags.size
            for (index: Int in 0 until size) {
                // Every tag is bound, including any that fall past cellCount.
                tagHolder.bindTagCell(index, tagHolder.rowCount, ListUtils.getItemAt(index, tags) as InterestTag?, false)
            }
        }
        // Fill the remaining cells with placeholder tags
        if (tags.size < cellCount) {
            // With 4 tags and 6 slots, placeholders go into indexes 4 and 5.
            var placeholderIndex: Int = tags.size
            if (placeholderIndex >= cellCount) {
                return
            }
            do {
                // The placeholder needs a non-null id, or bindTagCell would add nothing.
                tagHolder.bindTagCell(placeholderIndex, tagHolder.rowCount, InterestTag("fake", "", null), true)
                placeholderIndex++
            } while (placeholderIndex < cellCount)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = InterestTagViewHolder2(this.rowCount, this.columnCount, ViewUtils2.inflate(ViewUtils2.getLayoutInflater(viewGroup.getContext()), R.layout.b85, viewGroup, false), this.onTagToggle, this.isLastItem)
        try {
            val itemView = holder.itemView
            // Tags the item view with the fragment found from the parent; any failure here is
            // ignored.
            itemView?.setTag(R.id.ec2, FragmentFinder.findFragment(viewGroup))
        } catch (unused: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()))
        try {
            // A freshly inflated view should have no parent. If it has one and the setting is on,
            // the case is reported and the view is detached. The setting defaults to true,
            // including when reading it throws.
            if (holder.itemView.getParent() != null) {
                var booleanValue = true
                try {
                    booleanValue = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (unused2: Exception) {
                }
                if (booleanValue) {
                    ErrorReporter19.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(InterestTagViewHolder2::class.java.name).append(" parent ").append(viewGroup.javaClass.name).append(" viewType ").append(viewType).toString())
                    val parent = holder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        ViewUtils2.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (th: Exception) {
            ExceptionReporter.report(th)
            ErrorLogger3.log(th)
        }
        // Records the class of the last created holder for crash context.
        CrashContext.lastViewHolderName = InterestTagViewHolder2::class.java.name
        return holder
    }
}
