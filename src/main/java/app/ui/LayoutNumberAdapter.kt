/*
 * Adapter that shows a list of integers, with each row's text set to the number. A row's check
 * mark is visible only when its number equals selectedNumber, and clicking a row passes its number
 * to onNumberClick. layoutName, isNumberEnabled, onNumberBound and onAttached are stored but not
 * used by these methods. Changing selectedNumber does not redraw any row by itself, so the caller
 * has to notify the adapter.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class LayoutNumberAdapter(
    val layoutName: String,
    val numbers: MutableList<Int>,
    var selectedNumber: Int,
    val onNumberClick: (Int) -> Boolean,
    val isNumberEnabled: (Int) -> Boolean,
    val onNumberBound: (Int) -> Unit,
    val onAttached: () -> Unit
) : RecyclerAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false, so RecyclerView attaches it later.
        val holder: RecyclerView.ViewHolder = IconViewHolder2(
            ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(parent.context),
                R.layout.h9o,
                parent,
                false
            )
        )
        // Any Throwable raised while setting this tag is swallowed, so view creation continues.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, RecyclerTagHelper.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        // The parent's hashCode is stored under a second tag for every holder.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach an item view that already has a parent
        try {
            if (holder.itemView.parent != null) {
                // Detaching defaults to on and stays on if the settings lookup throws. Only an
                // explicit false from the setting leaves the view attached.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(IconViewHolder2::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType)
                            .toString()
                    )
                    // The inflated row is detached from its existing parent so RecyclerView can
                    // add it without a parent conflict.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception goes to both reporters and is then swallowed, so the holder is still
            // returned.
            ErrorReporter.report(e)
            CrashReporter.report(e)
        }
        // The class name of the last created holder is recorded before the holder is returned.
        ViewHolderTracker.lastCreatedHolder = IconViewHolder2::class.java.name
        return holder
    }

    /**
     * The item count tracks the live size of numbers, so edits to the list show up after a notify
     * call.
     */
    override fun getItemCount(): Int = numbers.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as IconViewHolder2).run {
            // The element is read as a Number and converted to Int before being displayed and
            // compared.
            val number = (ListProtector.get(numbers, position) as Number).toInt()
            ticketView.text = number.toString()
            ViewUtils5.setVisibility(
                checkView,
                if (number == selectedNumber) View.VISIBLE else View.GONE
            )
            // The Boolean returned by onNumberClick is ignored by the click listener.
            ViewUtils5.setOnClickListener(
                View.OnClickListener { onNumberClick(number) },
                itemView
            )
        }
    }
}
