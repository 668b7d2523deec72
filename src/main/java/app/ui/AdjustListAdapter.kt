/*
 * Binds the adjust tool list, where each row shows an item's icon and title, a marker driven by
 * the item's selected flag, and a checked state for the row whose text equals selectedKey. Full
 * binds size and style the icon and title from the holder, while Bundle payload binds only refresh
 * the marker, which is what setItemChecked triggers after flipping an item's flag. Taps go through
 * a per-row icon click listener built from the adapter, item, holder and position.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AdjustListAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var toolbarHolder: ToolbarItemViewHolder? = null

    var indexCallback: IndexCallback? = null

    var compactMode: Boolean = false

    var items: List<TextStyleConfig> = ArrayList(0)

    var selectedKey: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(ViewUtils.from(parent.context), R.layout.cz2, parent, false)
        val holder: RecyclerView.ViewHolder = ToolbarItemViewHolder(view, this.compactMode)
        // Any failure while copying the parent's tags is swallowed, so holder creation carries on.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTags.of(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()))
        // A freshly created item view must not already be attached; detach it if the setting allows.
        try {
            if (holder.itemView.parent != null) {
                // Detaching defaults to on and stays on if the settings lookup throws; it is off
                // only when the setting returns false.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ToolbarItemViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the detach path are logged and reported rather than thrown, so the
            // holder is still returned.
            ExceptionLogger.log(e)
            EnsureManager.report(e)
        }
        ViewHolderTracker.lastCreatedHolder = ToolbarItemViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ToolbarItemViewHolder
        val item = ListProtector.get(items, position)
        val iconRes = item.iconRes
        if (iconRes != null) {
            itemHolder.icon.setIconRes(iconRes)
        }
        val textRes = item.textRes
        if (textRes != null) {
            itemHolder.title.setText(textRes)
        }
        val selected = item.selected
        val divider = itemHolder.divider
        if (selected) {
            ViewUtils.setVisibility(View.VISIBLE, divider)
        } else {
            // INVISIBLE keeps the marker's space, so toggling it does not shift the row's layout.
            ViewUtils.setVisibility(View.INVISIBLE, divider)
        }
        val icon: TuxIconView = itemHolder.icon
        icon.layoutParams.width = itemHolder.iconViewSize
        icon.layoutParams.height = itemHolder.iconViewSize
        if (itemHolder.compact) {
            val layoutParams = icon.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = MathUtils.roundToInt(UnitUtils.dp2px(4))
            }
        }
        icon.setIconHeight(itemHolder.iconSize)
        icon.setIconWidth(itemHolder.iconSize)
        // Checked is cleared first because holders are recycled, and otherwise a reused holder
        // would keep the previous row's checked state.
        itemHolder.setChecked(false)
        val title: TuxTextView = itemHolder.title
        title.layoutParams.width = itemHolder.titleWidth
        title.setTuxFont(itemHolder.titleFont)
        if (selectedKey == item.text) {
            itemHolder.setChecked(true)
        }
        ViewUtils.setClickListener(AdjustIconClickListener(this, item, itemHolder, position), itemHolder.icon)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind. Only Bundle payloads are handled, each one just
        // re-reading the item's selected flag, and other payload types are ignored.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position)
        } else {
            for (value in payloads) {
                if (value is Bundle) {
                    val itemHolder = holder as ToolbarItemViewHolder
                    val selected = ListProtector.get(items, position).selected
                    val divider = itemHolder.divider
                    if (selected) {
                        ViewUtils.setVisibility(View.VISIBLE, divider)
                    } else {
                        ViewUtils.setVisibility(View.INVISIBLE, divider)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItemChecked(key: String, shouldCheck: Boolean) {
        // An unknown key gives index -1, which getOrNull turns into null, so nothing happens; with
        // duplicate texts only the first item is updated.
        val index = items.indexOfFirst { key == it.text }
        val item = items.getOrNull(index)
        if (item != null && item.selected != shouldCheck) {
            // The change is posted with an empty Bundle payload only when the flag actually
            // changes, so the row gets the marker-only bind instead of a full rebind.
            item.selected = shouldCheck
            notifyItemChanged(index, Bundle())
        }
    }
}
