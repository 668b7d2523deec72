package app.ui

class BorderStroke(
    val width: Dp,
    brush: Brush,
) {
    val brush: BrushBase = brush

    /**
     * Returns whether [other] is equal in [BorderStroke] with this [BorderStroke].
     * @return true if [other] width is equals in Dp and [other] brush is equal with brush of this [BorderStroke]. Otherwise return false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false
        // Compares the same two fields that hashCode combines, so equal strokes hash equally.
        if (!width.equals(other.width)) return false
        if (brush != other.brush) return false
        return true
    }


    /**
     * Returns a hash code of [width] and [brush].
     * @return The hash code calculated from [width] and [brush].
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        // Result is 31 times the width hash plus the brush hash.
        result = 31 * result + brush.hashCode()
        return result
    }

    /**
     * Returns a string representation of this [BorderStroke] with the width [width] and brush [brush].
     */
    override fun toString(): String {

        return "BorderStroke(width=$width, brush=$brush)"
    }
}
