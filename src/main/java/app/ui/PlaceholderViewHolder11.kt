/*
 * RecyclerView holder whose label and image are each held as values created through LazyFactory2.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS543S0100000_16

class PlaceholderViewHolder11(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val lazyLabel = LazyFactory2.create(AwS543S0100000_16(this, 341))
    val lazyImage = LazyFactory2.create(AwS543S0100000_16(this, 342))
}
