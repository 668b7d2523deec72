/*
 * Wraps lookups of a grid row's eight child views so each findViewById runs on first use instead
 * of when the holder is created.
 */
package app.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class ItemHolderGrid(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This is a plain Lazy, not a delegate, so callers read .value, and a null lookup result is
     * cached too.
     */
    val titleView = lazy { view.findViewById<TextView>(R.id.spinner) }
    val iconView = lazy { view.findViewById<ImageView>(R.id.matrix) }
    val actionView = lazy { view.findViewById<ImageButton>(R.id.title_container) }
    val badgeView = lazy { view.findViewById<ImageView>(R.id.surfaces_fragmentHost) }
    val valueView = lazy { view.findViewById<TextView>(R.id.accent) }
    val detailView = lazy { view.findViewById<TextView>(R.id.cross) }
    val imageView = lazy { view.findViewById<ImageView>(R.id.graph) }
    val dividerView = lazy { view.findViewById<View>(R.id.badge) }
}
