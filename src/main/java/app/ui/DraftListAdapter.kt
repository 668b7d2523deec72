/*
 * Shows MAEDraftItem rows in a RecyclerView. A row tap on the avatar reports the item and its
 * current adapter position, and a long press reports the item's zip URL. onCreateViewHolder
 * inflates each row, tags it with its parent, and detaches it if it already has a parent, behind a
 * setting. onBindViewHolder fills the texts from the item.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class DraftListAdapter(
    private val onSelected: (String) -> Unit,
    private val onItemClick: (MAEDraftItem, Int) -> Unit,
) : BaseRecyclerAdapter<PovTagViewHolder>() {
    /**
     * Callers fill this list; getItemCount and onBindViewHolder read it directly.
     */
    val items = mutableListOf<MAEDraftItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PovTagViewHolder {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val holder = PovTagViewHolder(
            ViewUtils.inflate(inflater, R.layout.czz, parent, false)
        )
        try {
            val itemView: View? = holder.itemView
            // Tagging failures are swallowed so holder creation still succeeds.
            itemView?.setTag(R.id.ec2, ViewTags.parentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach an item view that is still attached to a parent before handing it out
        try {
            // Detaching is on unless the setting says otherwise; if reading the setting throws,
            // the default of true is kept. The event is logged before the view is removed from its
            // current parent.
            if (holder.itemView.parent != null) {
                var enabled = true
                try {
                    enabled = SettingsManager.INSTANCE().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (enabled) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PovTagViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while detaching is reported to both reporters and the holder is still
            // returned.
            CrashReporter.report(e)
            ExceptionMonitor.report(e)
        }
        // Records the class name of the most recently created holder.
        ViewHolderTracker.lastHolderName = PovTagViewHolder::class.java.name
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PovTagViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        // An empty index falls back to the 1-based position, e.g. position 0 shows "1".
        holder.titleText.text = if (item.index.isNotEmpty()) item.index else (position + 1).toString()
        holder.nameText.text = item.templateName
        // Both branches set visibility so a recycled holder never keeps the previous item's video
        // type label.
        if (item.videoType != null) {
            holder.videoTypeText.text = item.videoType
            ViewUtils.setVisibility(holder.videoTypeText, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(holder.videoTypeText, View.GONE)
        }
        holder.avatar.text = "Render"
        // bindingAdapterPosition is read at click time, so it reflects moves after binding rather
        // than the bound position.
        ViewUtils.setOnClick(holder.avatar) { onItemClick(item, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press so no click follows it.
            onSelected(item.zipUrl)
            true
        }
    }
}
