/*
 * Holds mutable x and y offset rates and a rect, all starting at zero.
 */
package app.ui

import android.graphics.RectF

public data class RenderDisplayRect(
    var offsetXRate: Float = 0.0f,
    var offsetYRate: Float = 0.0f,
    val nleRateRectF: RectF = RectF()
)
