/*
 * RecyclerView holder that exposes its item view through NoneLazyFactory.lazyNone.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinkMicItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val lazyView = NoneLazyFactory.lazyNone { view }
}
