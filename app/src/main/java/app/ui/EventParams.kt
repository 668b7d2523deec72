package app.ui

import android.graphics.Rect

/**
 * Every field has a default, so callers pass only what they know; bounds stay null and heights
 * zero.
 */
data class EventParams(
    val aid: String? = "",
    val descBounds: Rect? = null,
    val imageBounds: Rect? = null,
    val imageLayoutBounds: Rect? = null,
    val bottomComponentHeight: Int = 0,
    val feedComponentBounds: Rect? = null,
    val estimatedTextHeight: Int = 0,
    val estimatedBelowTextHeight: Int = 0
)
