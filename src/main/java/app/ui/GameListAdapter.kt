/*
 * Shows a list of integer choices as text rows with a check box, and checks the row whose value
 * matches selectedPosition. Rows are built through FanTicketViewHolder. Each inflated item view is
 * tagged with its fragment and its parent's hash, and a settings-gated hook detaches a view that
 * is already attached elsewhere.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class GameListAdapter(
    val onDismiss: () -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning items or selectedPosition here does not notify the adapter by itself.
     */
    var items: List<Int> = emptyList()
    /**
     * Compared with item values, not row indexes: with items [5, 10, 15] and selectedPosition 10,
     * only the second row is checked; the default NO_POSITION (-1) checks no row unless an item is
     * -1.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) {
            // Throws ClassCastException for a holder of another type; onCreateViewHolder only ever
            // creates FanTicketViewHolder.
            holder as FanTicketViewHolder
            val text =
                ResourceUtils4.getStringFormatted(R.string.w8u, ListProtector.get(items, position))
            val isSelected = (ListProtector.get(items, position) as Number).toInt() == selectedPosition
            holder.textView.text = text
            holder.checkBox.isChecked = isSelected
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        val inflater = ViewUtils2.getLayoutInflater(group.context)
        val holder = FanTicketViewHolder(
            this,
            ViewUtils2.inflate(inflater, R.layout.dta, group, false)
        )
        // If finding the fragment fails, the error is swallowed and that tag stays unset.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(group))
            }
        } catch (t: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        // An item view that still has a parent is detached from it instead of crashing.
        try {
            if (holder.itemView.parent != null) {
                var caughtOnCreateViewHolderCrash = true
                // The hook stays on when reading the setting throws, since the flag starts as
                // true.
                try {
                    SettingsManager.getInstance()
                    caughtOnCreateViewHolderCrash =
                        SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash",
                            true)
                } catch (e: Exception) {
                }
                if (caughtOnCreateViewHolderCrash) {
                    ErrorReporter19.reportMessage(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(FanTicketViewHolder::class.java.name)
                            .append(" parent ")
                            .append(group.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils2.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while reporting or detaching is reported and logged, and the holder is
            // still returned.
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        CrashContext.viewHolderName = FanTicketViewHolder::class.java.name
        return holder
    }
}
