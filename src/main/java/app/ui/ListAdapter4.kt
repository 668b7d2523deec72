/*
 * Binds SelectImageItem lists from a diffing list adapter into one card layout. For each item it
 * decides whether to show the empty slot or a loaded image, and whether to show the start/end
 * title, the add icon and the close tag. Taps, and long-presses on the close tag, are turned into
 * adapter positions and passed to the two constructor callbacks, which ListPresenter turns into
 * events. closeEnabled is set from outside and read at bind time through the holder's adapter
 * reference.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class ListAdapter4(
    val onItemClick: (Int) -> Unit,
    val onRemove: (Int) -> Unit
) : BaseListAdapter<SelectImageItem>(SelectImageDiffCallback()) {
    /**
     * When true, the close tag stays hidden even for items with showCloseIcon; ListPresenter sets
     * this to the inverse of showImageRemoveIcon.
     */
    var closeEnabled = false

    var interactive: Boolean = true

    /**
     * Tags the view with its parent. If the inflated view still has a parent and
     * catch_onCreateViewHolder_crash (default true) allows it, the view is logged and detached;
     * errors there are reported, not thrown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils2.inflate(ViewUtils2.inflaterFrom(parent.context), R.layout.c6c, parent, false)
        val holder: RecyclerView.ViewHolder = InspirationViewHolder(this, view)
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
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Keep the default when the setting can't be read.
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(InspirationViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils2.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        ViewHolderCreateTracker.lastHolderName = InspirationViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only InspirationViewHolder is created here, so the cast holds for every holder this
        // adapter binds.
        holder as InspirationViewHolder
        val item = getItem(position)
        if (item.filePath.isNullOrEmpty()) {
            ViewUtils2.setVisibility(View.VISIBLE, holder.rootContent)
            ViewUtils2.setVisibility(View.GONE, holder.ivInspirationType)
        } else {
            ViewUtils2.setVisibility(View.GONE, holder.rootContent)
            ViewUtils2.setVisibility(View.VISIBLE, holder.ivInspirationType)
            holder.imageView.apply {
                // Remote URLs and local paths use different request builders; only the local-file
                // request takes skipCache as its animation autoplay flag.
                val request = if (FileUtils3.isRemoteUrl(item.filePath.orEmpty())) {
                    ImageRequestFactory.fromUrl(item.filePath.orEmpty())
                } else {
                    ImageRequestFactory.fromFile(LocalFile(item.filePath.orEmpty())).apply {
                        isAutoPlayAnimations = item.skipCache
                    }
                }
                request.target = this
                ViewUtils2.loadImage(request)
            }
        }

        if (item.showStartEndLabel) {
            ViewUtils2.setViewVisibility(holder.titleView, View.VISIBLE)
            ViewUtils2.setVisibility(View.VISIBLE, holder.labelView)
            // Position 0 gets the iot string as its title, and any other position gets the ios
            // string.
            if (holder.absoluteAdapterPosition == 0) {
                holder.titleView.text = AppContextHolder4.getStringOrEmpty(R.string.iot)
            } else {
                holder.titleView.text = AppContextHolder4.getStringOrEmpty(R.string.ios)
            }
        } else {
            ViewUtils2.setViewVisibility(holder.titleView, View.GONE)
            ViewUtils2.setVisibility(View.GONE, holder.labelView)
        }

        // This runs after the path branch, so a shown add icon hides the rootContent
        // made visible above.
        if (item.showAddImageIcon) {
            ViewUtils2.setViewVisibilityAlt(View.VISIBLE, holder.addIconView)
            ViewUtils2.setVisibility(View.GONE, holder.rootContent)
        } else {
            ViewUtils2.setViewVisibilityAlt(View.GONE, holder.addIconView)
        }

        // Example: showCloseIcon true with closeEnabled false shows the tag; either flag the other
        // way hides it.
        if (item.showCloseIcon && !holder.adapter.closeEnabled) {
            ViewUtils2.setViewVisibilityAlt(View.VISIBLE, holder.tagContainer)
        } else {
            ViewUtils2.setViewVisibilityAlt(View.GONE, holder.tagContainer)
        }

        // Both listeners read absoluteAdapterPosition when the event fires, so they report the
        // holder's current position, which is -1 (NO_POSITION) once the holder has been removed.
        ViewUtils2.setOnClick({
            holder.adapter.onItemClick(holder.absoluteAdapterPosition)
        }, holder.itemView)
        ViewUtils2.setLongClickListener(holder.tagContainer, {
            holder.adapter.onRemove(holder.absoluteAdapterPosition)
        })
    }
}
