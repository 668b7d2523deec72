/*
 * Groups rect mappings, a float pair offset and the original rect together.
 */
package app.ui

data class FlexResult(
    val mappings: List<RectMapping>,
    val elementOffset: Pair<Float, Float>,
    val originRect: Rect
)
