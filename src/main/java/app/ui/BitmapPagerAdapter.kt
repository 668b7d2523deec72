/*
 * Shows a list of bitmaps in a RecyclerView, where each row has an image and an indicator that is
 * visible only at the selected position. A click moves the selection, rebinds the old and new
 * rows, then passes the bitmap and its index to the callback. Creating a holder inflates the item
 * layout and tags the item view with values taken from the parent. If the new item view already
 * has a parent, it is detached, but only when a boolean setting (default true) allows it.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2

class BitmapPagerAdapter(
    context: Context,
    private val bitmaps: List<Bitmap>,
    private val onItemClick: Function2<Bitmap, Int, Unit>
) : RecyclerAdapter() {
    private val inflater: LayoutInflater = ViewUtils5.inflaterOf(context)
    /**
     * Starts at 0, so the first row shows its indicator at first. Assigning this from outside
     * triggers no rebind.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BitmapViewHolder
        holder.imageView.setImageBitmap(ListProtector.get(bitmaps, position))
        ViewUtils5.setVisibility(if (position == selectedPosition) View.VISIBLE else View.GONE, holder.indicator)
        ViewUtils5.setOnClickListener(holder.imageView) {
            // The old position is kept so both rows rebind; with row 1 selected, clicking row 3
            // hides the indicator at 1 and shows it at 3.
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            onItemClick(bitmaps[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = ViewUtils5.inflate(inflater, R.layout.dnv, parent, false)
        val holder: RecyclerView.ViewHolder = BitmapViewHolder(view)
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // Any failure while tagging is swallowed, so holder creation goes on.
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view must not already be attached; detach it if it is.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    // If reading the setting throws, catchCrash stays true and the view is still
                    // detached.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(BitmapViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here is logged and reported, and the holder is still returned.
            ExceptionLogger.log(e)
            ExceptionReporter.report(e)
        }
        ViewHolderCreateRecord.lastHolderClassName = BitmapViewHolder::class.java.name
        return holder
    }
}
