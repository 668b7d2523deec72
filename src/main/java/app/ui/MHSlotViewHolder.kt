/*
 * Keeps two children of its item view, each fetched lazily through the same numbered lookup as
 * MHMultiHostViewHolder.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

class MHSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val lazyView955 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 955))
    val lazyView953 by NoneLazyFactory.lazyNone(AwS540S0100000_13(view, 953))
}
