/*
 * Shows a horizontal strip of local image files as fixed-size thumbnails, with a mark on the item
 * at selectedIndex. A full bind loads the thumbnail only when its file URI differs from the one
 * already tagged on the ImageView, and it wires the click callback. A bind that carries an Int
 * payload of 1 only refreshes the selection mark. Holders are created with the same tagging and
 * stale-parent detach steps used by the other adapters here.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * selectedIndex is compared with each bound position. Changing it has no visible effect until the
 * affected rows are bound again.
 */
class ImageStripAdapter(
    var selectedIndex: Int,
    val onItemClick: (ImageView, Int) -> Unit
) : RecyclerAdapter<SelectableItem>() {

    /**
     * Each entry is treated as a file path. Replacing the list does not notify the adapter by
     * itself.
     */
    var paths: List<String> = arrayListOf()

    override fun getItemCount(): Int {
        return paths.size
    }

    override fun onBindViewHolder(holder: SelectableItem, position: Int) {
        // The mark is set in both branches because holders are reused and may still show the mark
        // from a previous row.
        if (selectedIndex == position) {
            UiHelpers.setViewVisibility(View.VISIBLE, holder.selectedMark)
        } else {
            UiHelpers.setViewVisibility(View.GONE, holder.selectedMark)
        }
        val uri = Uri.fromFile(
            ProtectedFile(ListProtector.get(paths, position))
        )
        // The ImageView tag holds the URI string last loaded into it. A rebind of the same path
        // skips a new load, while a different path replaces both the tag and the image.
        uri.toString().let { imageWaitBind ->
            if (imageWaitBind != holder.image.tag) {
                holder.image.tag = imageWaitBind
                val context = holder.image.context
                val request = ImageLoader.loadUrl(imageWaitBind)
                // The request is sized to 38 by 50 dp in pixels, for example 76 by 100 px at a
                // density of 2.
                val width = UnitConverter.dpToPx(38f, context).toInt()
                val height = UnitConverter.dpToPx(50f, context).toInt()
                request.width = width
                request.height = height
                request.imageView = holder.image
                UiHelpers.loadImage(request)
            }
        }
        // The listener captures the position from this bind and passes it together with the
        // ImageView.
        UiHelpers.setOnClickListener(holder.image) {
            // 将选中的位置返回。
            onItemClick.invoke(holder.image, position)
        }
    }

    override fun onBindViewHolder(
        holder: SelectableItem,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, including the image load check and the click
        // listener.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (CollectionUtils.peek(payloads) as? Int)?.let { priority ->
                when (priority) {
                    1 -> {
                        if (selectedIndex == position) {
                            UiHelpers.setViewVisibility(View.VISIBLE, holder.selectedMark)
                        } else {
                            UiHelpers.setViewVisibility(View.GONE, holder.selectedMark)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableItem {
        val view = UiHelpers.inflate(UiHelpers.inflaterOf(parent.context), R.layout.pf, parent, false)
        val holder = SelectableItem(view)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                // Tagging errors are swallowed so holder creation continues.
                itemView.setTag(R.id.ec2, HolderTagger.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere is detached before use.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // catchCrash stays true if the settings calls throw; otherwise the returned
                    // value for catch_onCreateViewHolder_crash decides whether logging and
                    // detaching happen.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SelectableItem::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        UiHelpers.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // The holder is returned even when this block fails.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolder = SelectableItem::class.java.name
        return holder
    }
}
