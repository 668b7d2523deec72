/*
 * Holds an item's cover, title, tag and duration views as lazily resolved fields, each built from
 * the item view and a number, plus a LoadingState9 that starts at SHRINK.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS561S0100000_34

class ItemViewHolder29(view: View) : RecyclerView.ViewHolder(view) {

    val coverView = NoneLazyFactory.lazyNone(AwS561S0100000_34(view, 1506))
    val titleView = NoneLazyFactory.lazyNone(AwS561S0100000_34(view, 1508))
    val tagView = NoneLazyFactory.lazyNone(AwS561S0100000_34(view, 1507))
    val durationView = NoneLazyFactory.lazyNone(AwS551S0100000_24(view, 2524))
    var state: LoadingState9 = LoadingState9.SHRINK
}
