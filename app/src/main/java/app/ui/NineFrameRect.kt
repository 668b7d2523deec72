/*
 * Groups eighteen rectangles, a source and a destination Rect for each of the four corners, the
 * four edges and the center, with no behavior of its own.
 */
package app.ui

import android.graphics.Rect

data class NineFrameRect(
    val  topLeftRect: Rect, val topRightRect: Rect, val bottomLeftRect: Rect, val bottomRightRect: Rect,
    val topLeftDestRect: Rect, val topRightDestRect: Rect, val bottomLeftDestRect: Rect, val bottomRightDestRect: Rect,
    val topRect: Rect, val bottomRect: Rect, val leftRect: Rect, val rightRect: Rect, val topDestRect: Rect,
    val bottomDestRect: Rect, val leftDestRect: Rect, val rightDestRect: Rect, val centerRect: Rect,
    val centerDestRect: Rect
)
