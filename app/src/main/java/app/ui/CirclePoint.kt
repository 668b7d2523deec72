/*
 * Holds one circle's drawing state: its rect, a realRect, a centre that defaults to rect's
 * midpoint (rect 0,0,10,20 gives 5,10), visibility and expansion flags, and a tap area.
 */
package app.ui

import android.graphics.PointF
import android.graphics.RectF

data class CirclePoint(
    val index: Int = 0,
    var rect: RectF,
    var realRect: RectF,
    var centralPoint: PointF = PointF(rect.left + rect.width() / 2, rect.top + rect.height() / 2),
    var isShow: Boolean = true,
    var isExpand: Boolean = false,
    val clickRectF: RectF = RectF(),
    val isVirtual: Boolean = false,
)
