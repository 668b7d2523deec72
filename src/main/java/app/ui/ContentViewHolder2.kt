/*
 * Holds a carousel adapter, its own loading state and a value created through LazyFactory2 for
 * this holder.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS543S0100000_16

class ContentViewHolder2(
    val carouselAdapter: ImageCarouselAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {
    val state = CarouselLoadingState()
    val lazyValue = LazyFactory2.create(AwS543S0100000_16(this, 339))
}
