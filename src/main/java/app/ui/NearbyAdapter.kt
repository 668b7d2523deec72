/*
 * Adapts up to four nearby feed items into a RecyclerView row: room card holders fill the first
 * slots, and the fourth slot gets a title holder. Binding hands each holder its item, the shared
 * extra and its position, and the holder keeps the room for show-event reporting. Attach and
 * detach toggle the holder flags that limit that event to once per visible stint. View creation
 * also tags each item view. If an item view arrives that still has a parent, it is detached, and
 * the case is reported unless a setting turns that off.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class NearbyAdapter(
    private val enterFrom: String,
    private val positionProvider: () -> Int,
    private val onPositionClick: (Int) -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Read fresh on every count and bind; null counts as empty.
     */
    var items: List<FeedItem>? = null
    
    var extra: FeedExtra? = null

    override fun getItemCount(): Int {
        val items = items

        return if (items != null) {
            val size = items.size
            // Caps the row at four: 6 items give a count of 4, and 2 items give 2.
            if (size > 4) 4 else size
        } else 0
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is NearbyViewHolder) {
            holder?.let {
                // Set before reporting, because reportModuleShow sends only for attached holders.
                it.attached = true
                it.reportModuleShow()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is NearbyViewHolder) {
            holder?.let {
                it.attached = false
                // Clearing reported lets the show event fire again the next time this holder is
                // attached.
                it.reported = false
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = items
        // The item may be null; the holder still binds, but its room is then null, so no show
        // event is sent for it.
        val item: FeedItem? = if (items != null) ListProtector.get(items, position) else null

        if (holder is NearbyItemBinder) {
            holder?.bindItem(item, extra, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                NearbyCardViewHolder(ViewUtils.inflate(
                    ViewUtils.wrapInflater(InflaterFactory.getInflater(parent.context)),
                    R.layout.dlz, parent, false), onPositionClick, enterFrom, positionProvider, this)
            }

            1 -> {
                NearbyTitleViewHolder(ViewUtils.inflate(
                    ViewUtils.wrapInflater(InflaterFactory.getInflater(parent.context)),
                    R.layout.dly, parent, false), onPositionClick, enterFrom, positionProvider, this)
            }

            else -> EmptyViewHolder(View(parent.context))
        }

        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2,
                    ScrollHeightOptimizer.createTag(parent))
            }
        } catch (unused: Throwable) {
        }

        val parentHash = parent.hashCode()
        holder.itemView.setTag(R.id.xrv, parentHash)

        // Defaults to true, so a failing settings read still leaves the detach-and-report path on.
        var catchCrash = true

        try {
            // A view that already has a parent cannot be added to another ViewGroup. Such a view
            // is therefore reported and removed from its parent before the holder is returned.
            if (holder.itemView.parent != null) {
                try {
                    val settingsManager = SettingsManager.LIZLLL()

                    catchCrash = settingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }

                if (catchCrash) {
                    val message = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(holder.javaClass.name)
                        .append(" parent ")
                        .append(parent.javaClass.name)
                        .append(" viewType ")
                        .append(viewType)
                        .toString()

                    ErrorReporter.report(message)

                    val itemParent = holder.itemView.parent as ViewGroup?

                    if (itemParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionMonitor.report(e)
        }

        // Records the class name of the most recently created holder.
        CrashContext.holderName = holder.javaClass.name

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Position 3, the last of at most four slots, gets the title layout; positions 0 to 2 get
        // room cards.
        return if (position == 3) 1 else 0
    }

}
