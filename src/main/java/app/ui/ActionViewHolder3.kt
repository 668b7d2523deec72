/*
 * Inflates layout gpc for a CoinHeaderItem row and resolves its two text views and its one image
 * view once, when the holder is built.
 */
package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class ActionViewHolder3(
    parent: ViewGroup,
    private val listener: ListActionCallback,
    private val action: () -> Unit
) : LayoutViewHolder<CoinHeaderItem>(R.layout.gpc, parent) {
    val titleView: TextView = itemView.findViewById(R.id.gt3)
    val subtitleView: TextView = itemView.findViewById(R.id.gsh)
    val iconView: ImageView = itemView.findViewById(R.id.gs8)
}
