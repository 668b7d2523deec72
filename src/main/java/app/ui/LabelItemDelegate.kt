/*
 * A recycler adapter for rows built from a Pair of text and left indent, inflated through
 * ItemViewFactory. Each bind runs the base bind, then sets the value text. It also resets the
 * padding so only the left side carries the indent, which stops a recycled row from keeping an
 * older indent.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class LabelItemDelegate(onClick: () -> Unit) :
    SelectableRecyclerAdapter<Pair<String, Int>>({ onClick() },2) {

    override fun getItemViewType(position: Int): Int = R.layout.ax4
    

    override fun createItemView(parent: ViewGroup): View =
        ItemViewFactory.inflateProductDetail(
            ItemViewFactory.INSTANCE,

            parent.context,
            R.layout.ax4,
            parent

        )

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.value).text = item(position).first
        holder.itemView.setPadding(item(position).second, 0, 0, 0)
    }
}
