/*
 * Holds span drawing values; padding and radius default to 4 dp in pixels, and padding is rounded
 * to Int.
 */
package app.ui

import kotlin.math.roundToInt

internal data class SpanParams(
    val width: Int,
    val text: String,
    val paddingWidth: Int = kotlin.run {
        val paddingDp = 4
        DpConverter2.dpToPx(paddingDp).roundToInt()
    },
    val radius: Float = run {
        val radiusDp = 4
        DpConverter2.dpToPx(radiusDp)
    },
    val backgroundColor: Int?
)
