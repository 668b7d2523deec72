/*
 * View holder for a clickable cell: it clips its item view to rounded corners of 12 dp converted
 * to pixels and sends item clicks to a listener built from the activity and this holder, and it
 * keeps the context and dimension provider as public properties.
 */
package app.ui

import Y.ACListenerS106S0200000_6
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS533S0100000_6

class AddMediaViewHolder(
    itemView: View,
    activity: Activity,
    val context: ShortVideoContext,
    dimensionProvider: AwS533S0100000_6,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val VIEW_TYPE = 0
    }

    val dimensionProvider: Function0<Dimension> = dimensionProvider

    init {
        itemView.applyRoundedClip(DpConverter2.dpToPx(NumberUtils.toNumber(12)).toFloat(), null, null, null, null)
        ViewUtils5.setOnClickListener(ACListenerS106S0200000_6(activity, this, 44), itemView)
    }
}
