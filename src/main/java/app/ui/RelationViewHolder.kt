/*
 * Holds the views of one contact row. The avatar, name, subtitle and check views are each wrapped
 * through LazyFactory.create over the item view.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS541S0100000_14

/**
 * 联系人列表项ViewHolder
 */
class RelationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val avatarView = LazyFactory.create(
        AwS541S0100000_14(itemView, 2544)
    )

    val nameView = LazyFactory.create(
        AwS541S0100000_14(itemView, 2547)
    )

    val subtitleView = LazyFactory.create(
        AwS541S0100000_14(itemView, 2546)
    )

    val checkView = LazyFactory.create(
        AwS541S0100000_14(itemView, 2545)
    )

    /**
     * Computed once per holder: 48 dp converted to pixels, then rounded.
     */
    val sizePx: Int = DimensionUtils2.roundToPx(
        DpConverter2.dpToPx(48)
    )

}
