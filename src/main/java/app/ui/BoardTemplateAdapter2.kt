/*
 * A RecyclerView adapter shows board templates as text rows and keeps track of a single selected
 * template. setData diffs the current list against the incoming one, replaces the contents and
 * then dispatches the changes. A click on a row stores that template as selected, tells the
 * listener and rebinds every row so the indicators stay in step. onCreateViewHolder inflates and
 * tags each row view, and when a setting allows it, detaches a freshly created view that already
 * has a parent.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.model.BoardItemTemplate
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

open class BoardTemplateAdapter(
    private val listener: BoardTemplateCallback
) : RecyclerView.Adapter<BulletinWordViewHolder>() {
    /**
     * Backing list for every position. setData clears and refills it in place.
     */
    private val mTemplates: MutableList<BoardItemTemplate> = mutableListOf()
    /**
     * Stays null until the first click, so no row shows as selected before then. It is compared
     * with ==.
     */
    private var lastSelectedTemplate: BoardItemTemplate? = null

    @LayoutRes
    private val layoutId: Int = R.layout.h4v

    /**
     * The bind step uses this single result for both the indicator and the text selection flags.
     */
    open fun isTemplateSelected(template: BoardItemTemplate): Boolean {
        return template == lastSelectedTemplate
    }

    final override fun getItemCount(): Int {
        return mTemplates.size
    }

    fun setData(templates: List<BoardItemTemplate>) {
        // The diff is computed while mTemplates still holds the old rows. The list is replaced
        // before the dispatch, so rebinding reads the new data.
        DiffCalculator.calculate(BoardItemDiffCallback(mTemplates, templates), true).run {
            mTemplates.clear()
            mTemplates.addAll(templates)
            dispatchUpdatesTo(this@BoardTemplateAdapter)
        }
    }

    override fun onBindViewHolder(holder: BulletinWordViewHolder, position: Int) {
        // A position outside the list leaves the holder with whatever it showed before.
        if (position in mTemplates.indices) {
            val data = ListProtector.get(mTemplates, position)
            holder.wordTemplate.text = data.templateContent
            val isSelected = isTemplateSelected(data)
            holder.indicator.isSelected = isSelected
            holder.wordTemplate.isSelected = isSelected
            holder.itemView.bindClick {
                lastSelectedTemplate = data
                listener.onTemplateSelected(data)
                // Rebinds every row, so the previously selected row loses its highlight and the
                // clicked row gains it.
                notifyItemRangeChanged(0, mTemplates.size)
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletinWordViewHolder {
        val view = inflateView(layoutInflaterOf(parent.context), layoutId, parent, false)
        val holder = BulletinWordViewHolder(view)
        // A failure while setting the tag is swallowed, so view creation goes on.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, parentTagOf(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // itemView 已挂在父布局上时，按开关上报并将其移除
        try {
            // A view inflated without attaching to its root normally has no parent; this branch
            // covers the case where it does.
            if (holder.itemView.parent != null) {
                // Defaults to true, so if reading the setting throws, the report and the removal
                // still happen.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                // When the switch is off, the view is left attached to its current parent.
                if (catchCrash) {
                    reportHookMessage(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(BulletinWordViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        removeChildView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors here are reported and logged, and the holder is still returned.
            reportException(e)
            logException(e)
        }
        lastCreatedViewHolderName = BulletinWordViewHolder::class.java.name
        return holder
    }
}
