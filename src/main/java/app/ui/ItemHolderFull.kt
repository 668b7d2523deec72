/*
 * Gives a full row's eight child views through LazyFactory.create, with the same property names
 * and view types as the grid holder.
 */
package app.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemHolderFull(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each closure captures the constructor's root view, so each lookup searches only that view
     * and its descendants.
     */
    val titleView = LazyFactory.create { view.findViewById<TextView>(R.id.title) }
    val iconView = LazyFactory.create { view.findViewById<ImageView>(R.id.abc_primary_icon) }
    val actionView = LazyFactory.create { view.findViewById<ImageButton>(R.id.surfaces_imageProcessingWrapper) }
    val badgeView = LazyFactory.create { view.findViewById<ImageView>(R.id.abc_primary_overlay) }
    val valueView = LazyFactory.create { view.findViewById<TextView>(R.id.text) }
    val detailView = LazyFactory.create { view.findViewById<TextView>(R.id.abc_control_overlay) }
    val imageView = LazyFactory.create { view.findViewById<ImageView>(R.id.abc_secondary_icon) }
    val dividerView = LazyFactory.create { view.findViewById<View>(R.id.divider) }
}
