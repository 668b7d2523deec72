/*
 * A recycler adapter that shows an image with an optional "+N" overlay for each Pair of image
 * model and count. The view type is the layout id, which createItemView inflates. onBindViewHolder
 * runs the base bind first and loads the image as a bordered circle into the image view. It then
 * sets or clears the overlay from the count.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class BadgeCountItemDelegate(
    onClick: () -> Unit
) : SelectableRecyclerAdapter<Pair<ImageUrlModel2, Int>>({ onClick() },2) {

    override fun getItemViewType(position: Int): Int = R.layout.ax3
    

    override fun createItemView(parent: ViewGroup): View =
        ItemViewFactory.inflateProductDetail(
            ItemViewFactory.INSTANCE,

            parent.context,
            R.layout.ax3,
            parent

        )

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        super.onBindViewHolder(holder, position)
        val context = holder.itemView.context
        // Theme colour used for the image's 0.5 dp border.
        val color = ThemeUtils.getColor(R.attr.mt, context)
        val item = item(position)
        val request = ImageRequestBuilder11.load(item.first)
        request.circleOptions = CircleTransform(CircleOptions().apply {
            ratio = DpConverter2.dpToPx(4)
            borderWidth = DpConverter2.dpToPx(0.5f)
            borderColor = color
        })
        request.target = holder.itemView.findViewById<DraftEffectMarker>(R.id.jxy)
        ImageRequestSubmitter.submit(request)

        // Counts of 1 or less, including 0 and negatives, clear both the overlay and the text; a
        // recycled holder may still show a previous row's overlay. Example: 3 gives the drawable
        // and "+3".
        if (item.second <= 1) {
            holder.itemView.findViewById<View>(R.id.efv).foreground = null
            holder.itemView.findViewById<TextView>(R.id.nzu).text = ""
        } else {
            holder.itemView.findViewById<View>(R.id.efv).foreground = DrawableUtils3.getDrawable(
                context,
                R.drawable.b46
            )
            holder.itemView.findViewById<TextView>(R.id.nzu).text =
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append('+').append(item.second))
        }
    }

    
}
