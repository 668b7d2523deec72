/*
 * Sizes a single child to a fixed width-to-height ratio, where width equals height times scale.
 * measure tries candidate sizes from four private helpers in the order set by widthFirst. Each
 * helper packs width and height into one Long, or returns 0 when it cannot produce a size. The
 * first pass keeps only sizes that AspectRatioHelper.satisfies accepts, the second takes any
 * positive one, and the child is then measured at exactly that size. The intrinsic overrides use
 * the same ratio, so they agree with measure.
 */
package app.ui

import kotlin.math.roundToInt

internal class AspectRatioLayout(var scale: Float, var widthFirst: Boolean) : LayoutModifierNode,
    Modifier.Node() {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The first nonzero candidate wins. 0 can mark "none" because a helper's result always has
        // a positive width or height part. For example, with scale 2, maxWidth 300 and maxHeight
        // 100, the first check derives width 200 from height 100; if satisfies rejects that, the
        // next derives height 150 from width 300.
        val size = if (widthFirst) {
            constrainedWidth(constraints, true).takeIf { it != 0L }
                ?: constrainedHeight(constraints, true).takeIf { it != 0L }
                ?: fixedWidth(constraints, true).takeIf { it != 0L }
                ?: fixedHeight(constraints, true).takeIf { it != 0L }
                ?: constrainedWidth(constraints, false).takeIf { it != 0L }
                ?: constrainedHeight(constraints, false).takeIf { it != 0L }
                ?: fixedWidth(constraints, false).takeIf { it != 0L }
                ?: fixedHeight(constraints, false).takeIf { it != 0L } ?: 0L
        } else {
            // These are the same eight candidates, with the height-deriving helper tried first at
            // each stage.
            constrainedHeight(constraints, true).takeIf { it != 0L }
                ?: constrainedWidth(constraints, true).takeIf { it != 0L }
                ?: fixedHeight(constraints, true).takeIf { it != 0L }
                ?: fixedWidth(constraints, true).takeIf { it != 0L }
                ?: constrainedHeight(constraints, false).takeIf { it != 0L }
                ?: constrainedWidth(constraints, false).takeIf { it != 0L }
                ?: fixedHeight(constraints, false).takeIf { it != 0L }
                ?: fixedWidth(constraints, false).takeIf { it != 0L } ?: 0L
        }
        // A size from the second pass may lie outside the incoming constraints, yet the child is
        // still forced to it.
        val placeable = measurable.measure(
            if (size != 0L) {
                // Unpack width (upper 32 bits) and height (lower 32 bits).
                Constraints.fixed((size shr 32).toInt(), (size and 0xffffffffL).toInt())
            } else {
                // No candidate worked, so the ratio is not applied and the child sizes itself.
                constraints
            }
        )
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    /**
     * Int.MAX_VALUE means the width is unbounded, so the child is asked instead. Otherwise, for
     * example, width 100 at scale 1.5 gives 66.67, which rounds to 67.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        return if (width != Int.MAX_VALUE) {
            (width / scale).roundToInt()
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        return if (width != Int.MAX_VALUE) {
            (width / scale).roundToInt()
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    /**
     * Width is height times scale, so height 40 at scale 1.5 gives 60. An unbounded height defers
     * to the child.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        return if (height != Int.MAX_VALUE) {
            (height * scale).roundToInt()
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        return if (height != Int.MAX_VALUE) {
            (height * scale).roundToInt()
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    /**
     * Derives width from the largest allowed height and puts width in the upper 32 bits, height in
     * the lower. Returns 0 if maxHeight is unbounded, if the rounded width is not positive, or if
     * checking is on and satisfies rejects the pair.
     */
    private fun constrainedWidth(constraints: Constraints, checkSatisfiable: Boolean): Long {
        val maxHeight = constraints.maxHeight
        if (maxHeight != Int.MAX_VALUE) {
            val width = (maxHeight * scale).roundToInt()
            if (width > 0) {
                return if (!checkSatisfiable || AspectRatioHelper.satisfies(
                        width,
                        maxHeight,
                        constraints,
                    )
                ) {
                    // Width in the upper 32 bits, height in the lower 32 bits.
                    (width.toLong() shl 32) or (maxHeight.toLong() and 0xffffffffL)
                } else {
                    0L
                }
            }
        }
        return 0L
    }

    /**
     * Height comes from maxWidth divided by scale, so maxWidth 300 at scale 2 packs as (300 shl
     * 32) or 150.
     */
    private fun constrainedHeight(constraints: Constraints, checkSatisfiable: Boolean): Long {
        val maxWidth = constraints.maxWidth
        if (maxWidth != Int.MAX_VALUE) {
            val height = (maxWidth / scale).roundToInt()
            if (height > 0) {
                return if (!checkSatisfiable || AspectRatioHelper.satisfies(
                        maxWidth,
                        height,
                        constraints,
                    )
                ) {
                    (maxWidth.toLong() shl 32) or (height.toLong() and 0xffffffffL)
                } else {
                    0L
                }
            }
        }
        return 0L
    }

    /**
     * Takes minHeight as the height and derives the width from it. A minHeight of 0 gives width 0,
     * so the result is 0.
     */
    private fun fixedWidth(constraints: Constraints, checkSatisfiable: Boolean): Long {
        val fixedHeight = constraints.minHeight
        val fixedWidth = (fixedHeight * scale).roundToInt()
        if (fixedWidth > 0) {
            return if (!checkSatisfiable || AspectRatioHelper.satisfies(
                    fixedWidth,
                    fixedHeight,
                    constraints,
                )
            ) {
                (fixedWidth.toLong() shl 32) or (fixedHeight.toLong() and 0xffffffffL)
            } else {
                0L
            }
        }
        return 0L
    }

    /**
     * Takes minWidth as the width and derives the height from it. The result is nonzero only when
     * the rounded height is positive.
     */
    private fun fixedHeight(constraints: Constraints, checkSatisfiable: Boolean): Long {
        val fixedWidth = constraints.minWidth
        val fixedHeight = (fixedWidth / scale).roundToInt()
        if (fixedHeight > 0) {
            return if (!checkSatisfiable || AspectRatioHelper.satisfies(
                    fixedWidth,
                    fixedHeight,
                    constraints,
                )
            ) {
                (fixedWidth.toLong() shl 32) or (fixedHeight.toLong() and 0xffffffffL)
            } else {
                0L
            }
        }
        return 0L
    }
}
