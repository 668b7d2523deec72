/*
 * Turns a HorizontalAlignment into a CrossAxisAlignment by calling its align with 0, the placeable
 * size and the layout direction.
 */
package app.ui

data class HorizontalCrossAxisAlignment(
    val horizontal: HorizontalAlignment
) : CrossAxisAlignment() {
    override fun align(placeableSize: Int, layoutDirection: LayoutDirection): Int =
        horizontal.align(
            0,
            placeableSize,
            layoutDirection
        )
}
