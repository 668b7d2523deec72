/*
 * Binds a list of BaseCardInfo cards into StyledItemViewHolder2 rows and reports row taps through
 * onItemClick. setItems replaces the backing list. getItemCount and onBindViewHolder then read
 * that list by position, and setItems itself sends no change notification. onCreateViewHolder
 * inflates each row and tags it with its parent. If the inflated view already has a parent, it
 * detaches the view, unless a remote setting turns this off.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class DemandListAdapter(
    val onItemClick: (BaseCardInfo) -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>(), ItemListRenderer {
    val items = ArrayList<BaseCardInfo>()
    override fun getItemCount() = items.size

    /**
     * Clears the list before copying, so each call replaces the rows instead of adding to them; an
     * empty dataList leaves zero rows.
     */
    override fun setItems(dataList: List<BaseCardInfo>) {
        items.clear()
        items.addAll(dataList)
    }

    /**
     * The adapter acts as its own view-holder factory.
     */
    override fun createViewHolderFactory(): RecyclerAdapter<out RecyclerView.ViewHolder> {
        return this
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates StyledItemViewHolder2, so this cast matches the holders
        // the adapter makes itself.
        val holder = holder as StyledItemViewHolder2
        // A position past the end returns early and binds nothing, so the holder keeps what it
        // last showed.
        val item = items.getOrNull(position) ?: return
        val badgeEnabled = DemandBadgeSetting.isEnabled()
        val isRtl = DisplayUtils.isRtl()
        // The visibility codes are View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        // With the setting on, the main badge is hidden but keeps its space and the alternate
        // badge shows, whatever hasBadge says. With it off, hasBadge decides the main badge and
        // the alternate badge takes no space.
        if (badgeEnabled) {
            holder.badge?.setTitleVisibility(4)
            holder.altBadge?.setTitleVisibility(0)
        } else {
            if (item.hasBadge) {
                holder.badge?.setTitleVisibility(0)
            } else {
                holder.badge?.setTitleVisibility(4)
            }
            holder.altBadge?.setTitleVisibility(8)
        }
        // RTL layouts use a separate format string, and both get retryCount as text; for example,
        // 3 is passed as "3".
        val countTxt = if (!isRtl) DisplayUtils.getStringFormatted(R.string.p7x, item.retryCount.toString())
            else DisplayUtils.getStringFormatted(R.string.p7y, item.retryCount.toString())
        holder.subtitleView?.text = countTxt
        // Coupon items draw their images in the right icon and other items in the left one. The
        // unused side is INVISIBLE rather than GONE, so the row keeps its layout.
        if (item is PromoteCouponItem) {
            holder.rightIcon?.setIconVisibility(0)
            holder.leftIcon?.setIconVisibility(4)
            ImageLoader.load(holder.rightIcon, "tiktok_live_broadcast_demand_2", item.imageUrls)
        } else {
            holder.rightIcon?.setIconVisibility(4)
            holder.leftIcon?.setIconVisibility(0)
            ImageLoader.load(holder.leftIcon, "tiktok_live_broadcast_demand_2", item.imageUrls)
        }
        holder.titleView?.text = item.cardType
        // The literal "{date}" placeholder in the resource string is replaced with dateText.
        holder.dateView?.text = DisplayUtils.getStringResource(R.string.xek).replace("{date}", item.dateText)
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(obtainInflater(parent.context), R.layout.h0f, parent, false)
        val holder: RecyclerView.ViewHolder = StyledItemViewHolder2(view)
        try {
            val itemView: View? = holder.itemView
            // Any Throwable from tagging is swallowed, so tagging never stops the holder from
            // being created.
            itemView?.setTag(R.id.ec2, ViewParentTag.from(parent))
        } catch (e: Throwable) {
            // Tagging is best effort.
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly inflated item view must not be attached yet; detach it if it is.
            if (holder.itemView.parent != null) {
                // Starts at true, so the view is still detached if the setting cannot be read.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Keep the default when the setting is unavailable.
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(StyledItemViewHolder2::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(type).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        // Detaching the view lets the RecyclerView attach it to itself later.
                        removeChildView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception on the detach path is reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ThrowableLogger.log(e)
        }
        ViewHolderTracker.lastHolderName = StyledItemViewHolder2::class.java.name
        return holder
    }
}
