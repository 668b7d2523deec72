/*
 * Binds BaseCardInfo cards into SocialItemViewHolder rows. Creation, tagging and the
 * detach-if-attached step work as in DemandListAdapter, but this adapter inflates a different
 * layout. Each row's title joins the card type with the formatted retry count. A bottom label
 * shows when the card's expiry time is one day or less away. Taps pass the bound item to
 * onItemClick.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class DemandTipAdapter(
    val onItemClick: (BaseCardInfo) -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>(), ItemListRenderer {
    val items = ArrayList<BaseCardInfo>()
    override fun getItemCount() = items.size

    /**
     * Replaces the rows with a copy of dataList; an empty list yields zero rows.
     */
    override fun setItems(dataList: List<BaseCardInfo>) {
        items.clear()
        items.addAll(dataList)
    }

    override fun createViewHolderFactory(): RecyclerAdapter<out RecyclerView.ViewHolder> {
        return this
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SocialItemViewHolder
        // A position past the end binds nothing.
        val item = items.getOrNull(position) ?: return
        DemandBadgeSetting.isEnabled()
        // Picks the RTL or LTR format string and fills it with retryCount as text.
        val countTxt = if (!DisplayUtils.isRtl()) DisplayUtils.getStringFormatted(R.string.p7x, item.retryCount.toString())
            else DisplayUtils.getStringFormatted(R.string.p7y, item.retryCount.toString())
        // Coupon items use the right icon and other items the left one. The unused icon is
        // INVISIBLE, so both sides keep their space.
        if (item is PromoteCouponItem) {
            holder.rightIcon?.setImageVisibility(View.VISIBLE)
            holder.leftIcon?.setImageVisibility(View.INVISIBLE)
            ImageLoader.load(holder.rightIcon, "tiktok_live_broadcast_demand_2", item.imageUrls)
        } else {
            holder.rightIcon?.setImageVisibility(View.INVISIBLE)
            holder.leftIcon?.setImageVisibility(View.VISIBLE)
            ImageLoader.load(holder.leftIcon, "tiktok_live_broadcast_demand_2", item.imageUrls)
        }
        // Title text is cardType, then one space, then the formatted count.
        holder.titleView?.text = newBuilder().append(item.cardType).append(" ").append(countTxt).build()
        // Compares milliseconds left against 86,400,000. A card two hours from expiry has
        // 7,200,000 left and shows the label. A card already past expiry has a negative difference
        // and also shows it.
        if (item.expireTime - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(1)) {
            holder.bottomLabel.setVisible()
        } else {
            holder.bottomLabel.setGone()
        }
        // Rebinding sets a fresh listener, so recycled rows report their current item.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(obtainInflater(parent.context), R.layout.h0h, parent, false)
        val holder: RecyclerView.ViewHolder = SocialItemViewHolder(view)
        try {
            val itemView: View? = holder.itemView
            // Tagging failures of any kind are ignored.
            itemView?.setTag(R.id.ec2, ViewParentTag.from(parent))
        } catch (e: Throwable) {
            // Tagging is best effort.
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly inflated item view must not be attached yet; detach it if it is.
            if (holder.itemView.parent != null) {
                // Defaults to detaching when reading the setting throws.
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
                            .append(SocialItemViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(type).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        // Frees the view from its current parent so RecyclerView can attach it.
                        removeChildView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in the detach path are reported and logged, and the holder is still returned.
            ExceptionReporter.report(e)
            ThrowableLogger.log(e)
        }
        ViewHolderTracker.lastHolderName = SocialItemViewHolder::class.java.name
        return holder
    }
}
