/*
 * Gives a compact row's three child views, each built by LazyFactory.create from a lookup closure
 * over the holder's root view.
 */
package app.ui

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ItemHolderCompact(view: View) : RecyclerView.ViewHolder(view) {
    val titleView = LazyFactory.create { view.findViewById<CheckedTextView>(R.id.design_menu_item_action_area) }
    val iconView = LazyFactory.create { view.findViewById<ImageView>(R.id.tabs) }
    val actionView = LazyFactory.create { view.findViewById<ImageButton>(R.id.text2) }
}
