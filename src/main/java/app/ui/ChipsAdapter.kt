/*
 * Binds chip models to title-and-icon rows and tracks one selected position. A click reports the
 * chip, its position and whether its panel is "system", then moves the selection by notifying the
 * old and new rows with a "sel" payload. The payload overload of onBindViewHolder then refreshes
 * only isSelected instead of reloading text and image. onCreateViewHolder inflates and tags each
 * holder and detaches an item view that already has a parent.
 */
package app.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel
import com.ss.android.ugc.tiktok.lite.R

class ChipsAdapter(private val onChipClick: InspirationChipClickFunction) : BaseListAdapter<AIPlaygroundChipsModel, TitleViewHolder>(ChipDiffCallback) {

    /**
     * Starts as NO_POSITION, so no row is selected until the first click.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val chip = getItem(position)
        holder.titleView.text = chip.title
        val coverPath = chip.coverPath
        // An empty or null cover path binds a null request instead of building one.
        ImageLoader.bindImage(
            holder.iconView,
            if (!TextUtils.isEmpty(coverPath)) ImageLoader.createImageRequest(Bitmap.Config.RGB_565, coverPath) else null,
            null,
            true,
            null
        )
        holder.itemView.isSelected = position == selectedPosition

        ViewProxy.setOnClickListener(View.OnClickListener {
            onChipClick(chip, position, chip.panel == "system")
            // Example: with row 2 selected, clicking row 5 notifies rows 2 and 5 with "sel" and
            // stores 5; the rebinds run on a later layout pass and read the stored 5. Clicking the
            // already selected row changes nothing.
            if (selectedPosition != position) {
                notifyItemChanged(selectedPosition, "sel")
                notifyItemChanged(position, "sel")
                selectedPosition = position
            }
        }, holder.itemView)
        holder.itemView.contentDescription = chip.title
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int, payloads: MutableList<Any>) {
        // A "sel" payload only refreshes the selection state
        if (payloads.isNotEmpty() && ListProtector.get(payloads, 0) == "sel") {
            holder.itemView.isSelected = position == selectedPosition
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = ViewProxy.inflate(ViewProxy.layoutInflater(parent.context), R.layout.k5, parent, false)
        val holder = TitleViewHolder(view)
        try {
            holder.itemView?.setTag(R.id.ec2, ViewHolderTagHelper.tagFor(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere is detached before use
            if (holder.itemView.parent != null) {
                // Stays true if the settings lookup throws, so detaching is the default.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TitleViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // A view can have only one parent, and RecyclerView would throw when adding a
                    // view still attached elsewhere.
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewProxy.removeView(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the detach path is reported and logged rather than thrown, so holder
            // creation still returns a holder.
            ExceptionMonitor.report(e)
            ExceptionLogger.log(e)
        }
        LastViewHolderRecord.className = TitleViewHolder::class.java.name
        return holder
    }
}
