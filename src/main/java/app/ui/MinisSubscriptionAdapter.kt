/*
 * Shows a RecyclerView list that mixes header rows and subscription rows, each with its own view
 * type and layout. The caller fills the public items list, and getItemViewType maps each item to a
 * view type. onCreateViewHolder builds the holder for that type, and onBindViewHolder casts the
 * holder back by item type, so these three methods must agree on the codes 0 and 2. A click on a
 * subscription row passes that row's info to onItemClick. Each new item view is also tagged with
 * data about its parent, and it is detached from an existing parent when a setting permits.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo
import com.ss.android.ugc.tiktok.lite.R

class MinisSubscriptionAdapter(
    val onItemClick: (MinisSubscriptionInfo) -> Unit,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in this class calls a notify method, so code that changes this list must notify the
     * adapter itself.
     */
    val items = mutableListOf<SubscriptionListItem>()

    override fun getItemCount() = items.size

    /**
     * Headers map to 0 and content to 2, and onCreateViewHolder accepts only these two codes; any
     * other item subtype throws here.
     */
    override fun getItemViewType(position: Int): Int = when (ListProtector.get(items, position)) {
        is HeaderItem -> 0
        is ContentItem -> 2
        else -> throw NoWhenBranchMatchedException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = ListProtector.get(items, position)) {
            is HeaderItem -> (holder as SubscriptionHeaderViewHolder).apply {
                textView.text = item.title
            }
            is ContentItem -> (holder as MinisSubscriptionViewHolder).apply {
                val info = item.itemInfo
                label.text = info.clientName
                descView.text = info.minisDesc
                val url = info.clientIcon
                val iconView = avatar
                // The icon request runs only when both the avatar view and the icon URL are
                // non-null.
                if (iconView != null) {
                    if (url != null) {
                        val request = ImageLoader.load(url)
                        request.targetView = iconView
                        request.callerId("MinisStatusView")
                        request.display(IconLoadListener(url))
                    }
                }
                // The listener is set again on each bind, so a recycled view reports the info for
                // the row it now shows.
                itemView.setOnClickListener {
                    onItemClick(info)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            0 -> SubscriptionHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.drb, parent, false)
            )
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dra, parent, false)
                // Rounds all four corners of the content card to the same 8 dp radius.
                CornerUtils.setCornerRadius(
                    view,
                    DimenUtils.dpToPx(8),
                    DimenUtils.dpToPx(8),
                    DimenUtils.dpToPx(8),
                    DimenUtils.dpToPx(8),
                    null,
                )
                MinisSubscriptionViewHolder(view, onItemClick)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
        // Copying the parent's tag is best-effort, so any throwable is ignored and creation goes
        // on.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, ViewHolderTagHelper.getTag(parent))
        } catch (e: Throwable) {
        }
        // Stores the hash code of the creating RecyclerView on the item view.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()))
        try {
            // A freshly created item view must not already be attached; detach it if the setting allows
            if (holder.itemView.parent != null) {
                // Starts as true, so if reading the setting throws, the view is still detached.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLog.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // Android refuses to add a view that already has a parent to another
                    // ViewGroup, so removing it here lets RecyclerView attach it.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        itemParent.removeView(holder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors here are printed and reported, but the holder is still returned.
            ExceptionPrinter.print(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolder = holder.javaClass.name
        return holder
    }
}
