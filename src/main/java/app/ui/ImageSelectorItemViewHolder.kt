/*
 * Adapts the listeners the same way as the empty holder, and adds a position label found by id
 * through a LazyFactory2 delegate instead of at construction.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class ImageSelectorItemViewHolder(
    itemView: View,
    removeListener: RemoveImageListener,
    replaceListener: ReplaceImageListener
) : ImageCardHolder2(itemView, { removeListener.onRemove(it) }, { replaceListener.onReplace(it) }) {
    val itemPositionLabelView: TextView by LazyFactory2.createLazy {
        itemView.findViewById(R.id.qb7)
    }
}
