/*
 * Draws a divider drawable over a RecyclerView's header row, and only when dividerEnabled is set.
 * The header height is measured from the view holder at headerPosition and cached once it is
 * positive.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class PinnedHeaderDecoration(recyclerView: CoHostRecyclerView) : ItemSpacingDecoration5() {
    val context: Context = recyclerView.context
    val recyclerView: RecyclerView = recyclerView
    val isRtl: Boolean by lazy {
        LinkageGraph.isRtl
    }
    val headerDivider: Drawable by lazy {
        DrawableLoader.getDrawable(R.drawable.apn)!!
    }
    var headerPosition = -1
    var headerHeight = -1
    var dividerEnabled = false

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        if (dividerEnabled.not()) {
            return
        }
        val holder = parent.findViewHolderForAdapterPosition(headerPosition)
        if (headerHeight <= 0) {
            // When the holder is not laid out, this stays 0, so the measurement is retried on the
            // next draw.
            headerHeight = holder?.itemView?.bottom ?: 0
        }
        val start = if (isRtl) parent.right else 0
        val end = if (isRtl) parent.left else parent.right
        headerDivider.setBounds(Rect(start, 0, end, headerHeight))
        canvas.save()
        // Shifting by the scroll offset moves the divider with the content, so it scrolls away
        // with the header instead of staying fixed.
        canvas.translate(0f, -parent.computeVerticalScrollOffset().toFloat())
        headerDivider.draw(canvas)
        canvas.restore()
    }
}
