/*
 * Draws debug labels on top of each visible RecyclerView child. One label shows a string resource
 * plus Y, N or 0 for location availability, and a second shows the adapter position and aid. Item
 * models are read from the shared view model by adapter position. An aid is found only when the
 * model is a NearbyCardModel.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ILocationOfflineService
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.tiktok.lite.R

class PositionDebugDecoration(@JvmField val viewModel: NearbyFeedSharedViewModel) :
    ItemSpacingDecoration5() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent is PowerList) {
            parent.getHeaderCount()
        }
        // Both paints are created again on every onDraw call. The background is black with alpha
        // 100 out of 255, so it is partly see-through.
        val textPaint = TextPaint().apply {
            textSize = 30f
            color = Color.WHITE
        }
        val bgPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 32f
            alpha = 100
        }
        try {
            parent.children.forEach { child ->

                parent.findContainingViewHolder(child)
                val childAdapterPosition = parent.getChildAdapterPosition(child)
                // If this lookup throws IndexOutOfBoundsException, the catch below ends drawing
                // for the remaining children in this pass.
                val sm = viewModel.listGetAt(childAdapterPosition)
                var aid: String? = null
                if (sm is NearbyCardModel) {
                    aid = sm.aweme?.aid
                }
                // aid stays null for models that are not cards. The nullable result is mapped to "
                // Y", " N" or " 0".
                val hasLocation = ServiceManager.get().getService(ILocationOfflineService::class.java).isLocationAvailable(aid)
                drawLabel(
                    text = "${child.context.getString(R.string.q4k)}${when (hasLocation) {
                        true -> " Y"
                        false -> " N"
                        null -> " 0"
                    }}",
                    canvas = c,
                    textPaint = textPaint,
                    bgPaint = bgPaint,
                    view = child,
                    top = 50f
                )
                // The second label is drawn 50 px below the first, measured from the child's top.
                drawLabel(
                    text = "$childAdapterPosition: $aid",
                    canvas = c,
                    textPaint = textPaint,
                    bgPaint = bgPaint,
                    view = child,
                    top = 100f
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            e.message
        }
    }

    companion object {
        @JvmStatic
        fun drawLabel(
            text: String, canvas: Canvas, textPaint: TextPaint,
            bgPaint: TextPaint, view: View, top: Float
        ) {
            // Width comes from measureText and height from getTextBounds. Example: view.left 0,
            // view.top 200, top 50, width 100, height 22 gives the box (20, 250, 160, 292) and the
            // text drawn at (40, 282).
            val textWidth = textPaint.measureText(text)
            val bound = Rect()
            textPaint.getTextBounds(text, 0, text.length, bound)
            val textHeight = bound.height()
            val left = view.left + 20f
            val t = view.top + top
            val bottom = t + textHeight
            val padding = 20f
            val rect = RectF(
                left,
                t,
                textWidth + left + padding * 2,
                bottom + padding
            )
            canvas.drawRect(rect, bgPaint)
            canvas.drawText(text, left + padding, bottom + padding / 2, textPaint)
        }
    }
}
