/*
 * A recycler adapter for rows built from a Pair of label text and left indent. Each bind runs the
 * base bind, writes the text into the value view, and sets the left padding in pixels while
 * resetting the other three paddings to 0.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class IndentedTextItemDelegate(onClick: () -> Unit) :
    SelectableRecyclerAdapter<Pair<String, Int>>({ onClick() },2) {

    override fun getItemViewType(position: Int): Int = R.layout.as8

    override fun createItemView(parent: ViewGroup): View =
        PdpViewFactory.createView(
            R.layout.as8,
            parent.context,
            parent,
            false,
            false
        )

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.value).text = item(position).first
        holder.itemView.setPadding(item(position).second, 0, 0, 0)
    }
}
