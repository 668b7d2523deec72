/*
 * Immutable color-picker state: optional one-shot show and hide events, a gesture top margin and
 * an optional color.
 */
package app.ui

data class ColorPickerViewStates(
    val showEvent: ConsumeOnce<Unit>? = null,
    val hideEvent: ConsumeOnce<Pair<Float, Float>>? = null,
    val gestureTopMargin: Int = 0,
    val color: Int? = null
)
