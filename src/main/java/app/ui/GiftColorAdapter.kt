/*
 * Turns GiftColorItem rows into colour swatch views, diffed by GiftColorDiffCallback. Holders get
 * a swatch size taken from the first item in the current list. Binding shows selection through the
 * background and label visibility, loads the colour image, and attaches a ColorItemClickListener
 * that refers back to this adapter. GiftColorPicker creates the adapter with onSelect and sets
 * selectedItem.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import listeners.ColorItemClickListener

class GiftColorAdapter(
    val onSelect: (GiftColorItem, Boolean) -> Unit
) : BaseListAdapter<GiftColorItem>(GiftColorDiffCallback) {

    var selectedItem: GiftColorItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ViewUtils5.inflate(
            ViewUtils5.layoutInflaterFor(parent.context), R.layout.gza, parent, false
        )

        // Only the first item's colorImageSize is read, so every holder gets the same size; e.g.
        // 40 sets both sides to dpToPx(40f). An empty list, a null size or 0 keeps the layout's
        // own size.
        val firstItem = ListUtils17.firstOrNull(differ.currentList)
        val colorInfo = firstItem?.info
        val imageSize = colorInfo?.colorImageSize

        if (imageSize != null && imageSize != 0L) {
            val avatarView = itemView.findViewById<AvatarView>(R.id.qqi)
            val params = avatarView.layoutParams
            params.width = DisplayUtils3.dpToPx(imageSize.toFloat()).toInt()
            params.height = DisplayUtils3.dpToPx(imageSize.toFloat()).toInt()
            ViewUtils5.applyLayoutParams(avatarView, params)
        }

        val holder: RecyclerView.ViewHolder = GiftColorViewHolder(itemView)
        try {
            val createdView: View? = holder.itemView
            if (createdView != null) {
                // Tags the view with parent data, and below with the parent's hash code; a failure
                // while tagging is ignored.
                createdView.setTag(R.id.ec2, ViewHolderTagHelper.parentTag(parent))
            }
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach the new item view if it is still attached to another parent
        try {
            // RecyclerView rejects a freshly created holder whose itemView already has a parent,
            // so the view is removed from that parent before it is returned.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    // The setting defaults to true and stays true if reading it throws, so the
                    // view is detached unless the setting is explicitly false.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter22.logMessage(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(GiftColorViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashMonitor.report(e)
            ExceptionLogger.log(e)
        }
        HolderCreationTracker.lastHolderClassName = GiftColorViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GiftColorViewHolder
        val item = getItem(position)

        // Label visibility follows selection, except that a selected item with a null or empty
        // colorName gets the same visibility value as an unselected one.
        if (item.isSelected) {
            viewHolder.container.background = viewHolder.selectedBackground
            ViewUtils5.setVisibility(0, viewHolder.label)
        } else {
            viewHolder.container.background = viewHolder.unselectedBackground
            ViewUtils5.setVisibility(8, viewHolder.label)
        }

        if (item.info.colorName.isNullOrEmpty() && item.isSelected) {
            ViewUtils5.setVisibility(8, viewHolder.label)
        }

        viewHolder.label.text = item.info.colorName

        if (DeviceHelper.isEnabled()) {
            viewHolder.label.typeface = TextStyleHelper.createTypeface(
                viewHolder.label.textSize, 500, viewHolder.label.context
            )
        }

        val avatarImage = viewHolder.avatar
        val imageUrl = item.info.colorImage
        val drawableListener = OvalBackgroundFallback(item, viewHolder)

        avatarImage.measuredWidth
        viewHolder.avatar.measuredHeight
        // The OvalBackgroundFallback built from this item and holder is passed as the image load
        // listener.
        GiftImageLoader.loadImageWithListener(avatarImage, imageUrl, -1, drawableListener)

        // The listener captures the position at bind time and this adapter.
        val clickListener = ColorItemClickListener(position, this, 1)
        val itemViewToClick = viewHolder.itemRoot
        ViewUtils5.setClickListener(clickListener, itemViewToClick)
    }

}
