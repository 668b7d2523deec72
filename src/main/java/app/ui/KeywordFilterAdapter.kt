/*
 * Shows keywords as toggleable text items and counts how many are selected. Two numbers are read
 * from the cache store at construction: a required count and a limit. The count decides when the
 * caller is told that enough keywords are selected, and the limit decides when unselected items
 * stop being selectable. A click flips the item's selected flag, restyles the holder and passes
 * the change on through the holder. The holder carries the change callback built in
 * onCreateViewHolder, which adjusts selectedCount and reports the result.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class KeywordFilterAdapter(
    val onSelectionChanged: Function1<Boolean, Unit>
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    val keywordCount: Int
    val keywordLimit: Int
    val keywords = mutableListOf<HashtagItem>()
    /**
     * Changed only by the holder callback: +1 on a select and -1 on an unselect.
     */
    var selectedCount = 0

    init {
        val storeHolder = CacheStoreHolder.instance
        // Text that does not parse gives 0, and the selectable check below treats a count of 0 or
        // less as having no limit.
        keywordCount = try {
            CastIntegerProtector.parseInt(storeHolder.getString("tns_filter_keyword_count", "0"))
        } catch (e: NumberFormatException) {
            0
        }
        val storeHolder2 = CacheStoreHolder.instance
        keywordLimit = try {
            // A positive value is used as is, and zero or negative becomes 100, so the default "0"
            // gives 100. Text that does not parse gives 0 instead.
            val parseInt = CastIntegerProtector.parseInt(storeHolder2.getString("tns_filter_keyword_limit", "0"))
            if (parseInt > 0) parseInt else 100
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * Names of the items whose flag is set, in list order, recomputed on every read.
     */
    val selectedKeywords: List<String>
        get() = this.keywords
            .filter { it.selected }
            .map { it.name }

    override fun getItemCount(): Int = keywords.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SelectableViewHolder
        val item = ListProtector.get(keywords, position)
        vh.textView.text = item.name
        // The listener is rebound on every bind and captures this position's item, so a recycled
        // holder toggles the item it shows now.
        ViewUtils5.bindClick(vh.textView) {
            // Items marked CANT_SELECT ignore clicks entirely, including clicks that would
            // unselect them.
            if (vh.state == KeywordState.CANT_SELECT) return@bindClick

            item.selected = !item.selected
            vh.state = if (item.selected) KeywordState.SELECTED else KeywordState.UNSELECTED
            vh.updateStyle()

            vh.onSelectionChanged()
        }

        // set state
        vh.state = when {
            item.selected -> KeywordState.SELECTED
            vh.isSelectable() -> KeywordState.UNSELECTED
            else -> KeywordState.CANT_SELECT
        }
        vh.updateStyle()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = SelectableViewHolder(
            ViewUtils5.inflate(
                ViewUtils5.getInflater(parent.context),
                R.layout.be5,
                parent,
                false
            ) as TuxTextView,
            { changed ->
                selectedCount += if (changed) 1 else -1
                // Reports true once selectedCount reaches keywordCount. With a count of 3, the
                // third selection sends true, and unselecting one afterwards sends false.
                onSelectionChanged(selectedCount >= keywordCount)
            },
            {
                // With keywordCount at 0 or less, every item stays selectable. Otherwise an item
                // is selectable while fewer than keywordLimit are selected, so a limit of 100
                // allows 100 selections.
                keywordCount <= 0 || selectedCount < keywordLimit
            }
        )
        try {
            val itemView: View? = holder.itemView
            // Tags the item view with the parent's tag; any error here is swallowed so that holder
            // creation goes on.
            itemView?.setTag(R.id.ec2, RecyclerTagHelper.getParentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Guards against an item view that is already attached to a parent.
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // The detach below runs only when this setting is on. It defaults to true and
                    // stays true if the lookup throws.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SelectableViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        // Records the last holder class created, after the checks have run.
        ViewHolderCreateTracker.lastHolderClassName = SelectableViewHolder::class.java.name
        return holder
    }
}
