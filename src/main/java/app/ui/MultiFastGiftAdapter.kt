/*
 * Shows a list of gifts, binding each row's content description to the gift name, a click callback
 * and a WebP icon load. updateGifts swaps the whole backing list and derives range notifications
 * by comparing only the old and new sizes. onCreateViewHolder inflates the row, tags it with the
 * parent's fragment and hash, and detaches the item view if it already has a parent, reporting
 * that case.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * RecyclerView adapter for the multi fast gift list.
 */
class MultiFastGiftAdapter(private val onGiftClick: (Gift, View) -> Unit) : RecyclerAdapter() {

    /**
     * Sole backing list; only updateGifts changes it, while getItemCount and onBindViewHolder read
     * it.
     */
    private val gifts: MutableList<Gift> = ArrayList()

    /**
     * Replace all gifts and notify adapter of changes
     * with range notifications instead of notifyDataSetChanged().
     */
    fun updateGifts(newGifts: List<Gift>) {
        val oldCount = gifts.size
        val newCount = newGifts.size

        gifts.clear()
        gifts.addAll(newGifts)

        // Items are compared by count only, so the overlapping prefix is always reported as
        // changed. Example: 5 old and 3 new gives changed 0..2 then removed 3..4; 2 old and 6 new
        // gives changed 0..1 then inserted 2..5.
        if (oldCount == 0 && newCount > 0) {
            notifyItemRangeInserted(0, newCount)
        } else if (newCount == 0 && oldCount > 0) {
            notifyItemRangeRemoved(0, oldCount)
        } else if (oldCount == newCount) {
            // Also reached when both lists are empty, which sends a zero-length change.
            notifyItemRangeChanged(0, newCount)
        } else if (oldCount > newCount) {
            notifyItemRangeChanged(0, newCount)
            notifyItemRangeRemoved(newCount, oldCount - newCount)
        } else {
            notifyItemRangeChanged(0, oldCount)
            notifyItemRangeInserted(oldCount, newCount - oldCount)
        }
    }

    override fun getItemCount(): Int = gifts.size

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val holder = vh as GiftViewHolder
        val gift = ListProtector.get(gifts, position)
        holder.itemView.contentDescription = gift.name
        // The listener captures the gift bound at this position, so each bind installs one for the
        // gift currently shown.
        ViewUtils5.bindClick(View.OnClickListener { v ->
            onGiftClick(gift, v)
        }, holder.itemView)
        Logger.i(TAG, "loadGiftIcon for giftId=${gift.id},giftname = ${gift.name}")
        val imageModel = gift.image
        // Without an image the method returns after logging, leaving holder.imageView as it was.
        if (imageModel == null) {
            Logger.w(TAG, "loadGiftIcon imageModel null for giftId=${gift.id}")
            return
        }
        val request = ImageLoader2.newBuilder().withModel(imageModel)
        request.asWebp = true
        request.into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = ViewUtils5.from(parent.context)
        val view = ViewUtils5.inflate(layoutInflater, R.layout.gpi, parent, false)

        val holder: RecyclerView.ViewHolder = GiftViewHolder(view, onGiftClick)

        // Failures of the fragment lookup are swallowed, so they never stop holder creation.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.getFragment(parent))
        } catch (ignored: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // If the item view is already attached, the case is reported and the view is detached
            // from that parent; the settings flag decides whether to do so and falls back to true
            // when reading it throws.
            if (holder.itemView.parent != null) {
                var shouldReport = true
                try {
                    SettingsManager.LIZLLL()
                    shouldReport = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e2: Exception) {
                    shouldReport = true
                }
                if (shouldReport) {
                    ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder ${GiftViewHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                    val parentView = holder.itemView.parent as ViewGroup?
                    if (parentView != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parentView)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in this check goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Records the holder class name in CrashContext on every creation.
        CrashContext.holderClassName = GiftViewHolder::class.java.name
        return holder
    }

    companion object {
        private const val TAG = "MultiFastGiftViewHolder"
    }
}
