/*
 * Shows prompt entries in a RecyclerView as thumbnails, with an optional trailing add tile. Both
 * the tile and a thumbnail's label call onAddClick. Callers fill items directly, set isLoading,
 * and append addImageItem themselves, since getItemViewType recognises it only in the last slot.
 * Holder creation uses the same parent tagging and stray-parent detach as ListAdapter4.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class ImageMaterialAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {
    val items: MutableList<PromptEntry> = mutableListOf()
    var onAddClick: (() -> Unit)? = null
    var isLoading: Boolean = false

    override fun getItemCount(): Int = items.size

    // The trailing add entry uses view type -1, every other entry 0.
    override fun getItemViewType(position: Int): Int = when (position) {
        // Example: items [a, b, addImageItem] give types 0, 0 and -1; an addImageItem at any
        // earlier position gets type 0 and is bound as a thumbnail.
        items.size - 1 -> if (ListUtils10.getOrNull(position, items) == addImageItem) -1 else 0
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            -1 -> {
                val view = ViewUtils2.inflate(ViewUtils2.inflaterFrom(parent.context), R.layout.eom, parent, false)
                PlaceholderViewHolder17(view).also {
                    ViewUtils2.setOnClick({ onAddClick?.invoke() }, it.itemView)
                }
            }

            else -> {
                val view = ViewUtils2.inflate(ViewUtils2.inflaterFrom(parent.context), R.layout.jx, parent, false)
                ThumbnailViewHolder(view).also { thumbnail ->
                    thumbnail.labelView?.let { label ->
                        ViewUtils2.setClickListener(label, { onAddClick?.invoke() })
                    }
                }
            }
        }
        // Tags the view with a value derived from the parent and with the parent's hash code
        // before it is returned.
        try {
            holder.itemView.setTag(R.id.ec2, ParentTagProvider.tagFor(parent))
        } catch (e: Throwable) {
            // Tagging is best-effort.
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // Detach an item view that is unexpectedly still attached to a parent.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // The remote setting defaults to true, so when it cannot be read a stray
                    // parent is still logged and the view detached.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Keep the default when the setting can't be read.
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils2.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception in the detach path is sent to both reporters, and creation continues
            // with the holder as it is.
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        ViewHolderCreateTracker.lastHolderName = holder.javaClass.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of items returns without binding, which leaves the holder's old
        // content in place.
        val item = ListUtils10.getOrNull(position, items) ?: return
        when (holder) {
            is PlaceholderViewHolder17 -> holder.item = addImageItem
            is ThumbnailViewHolder -> {
                holder.labelView?.text = item.text
                holder.loadingView?.setLoading(isLoading)
                if (isLoading) {
                    // While loading, the label gets a fixed 108 dp width converted to pixels;
                    // otherwise it wraps its text.
                    holder.labelView?.layoutParams?.width = 108.dpToPx().resolvePx()
                } else {
                    holder.labelView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                holder.item = item
            }
        }
    }

    companion object {
        val addImageItem = PromptEntry(id = -1001)
    }
}
