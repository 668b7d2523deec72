/*
 * Each onDraw pass reads the item count from the caller's lambda rather than the adapter, and
 * draws a line along the bottom edge of each attached child whose adapter position is below that
 * count minus one.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Draws an inset horizontal divider at the bottom of every item except the last one
 */
class InsetDividerDecoration(
    context: Context?,
    private val itemCountProvider: () -> Int
) : ItemSpacingDecoration() {
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        // Falls back to 0, a fully transparent colour, when the context is null or the attribute
        // does not resolve.
        color = context?.let {
            resolveAttr(R.attr.zb, it)
        } ?: 0
        strokeWidth = 0.5.dpToPx().dimensionPixelSize().toFloat()
    }
    private val inset = 16.dpToPx().dimensionPixelSize()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        // Skips passes where children are at temporary pre-layout positions.
        if (state.isPreLayout || state.runPredictiveAnimations) return
        val itemCount = itemCountProvider.invoke()
        parent.children.forEach { child ->
            if (parent.getChildAdapterPosition(child) < itemCount - 1) {
                // With a 48px inset, a child spanning x 0 to 360 gets a line from 48 to 312 along
                // its bottom.
                canvas.drawLine(
                    child.left + inset.toFloat(), child.bottom.toFloat(),
                    child.right - inset.toFloat(), child.bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
