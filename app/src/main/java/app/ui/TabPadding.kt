/*
 * Resolves four side paddings lazily from a positional list, falling back to index 0 and then
 * zero; equality and hashing compare the resolved sides, not the list.
 */
package app.ui

class TabPadding(val values: List<Float>) {
    /**
     * Top reads index 2 first and bottom reads index 0 first, so [1, 2, 3] gives top 3, left 1,
     * bottom 1, right 2.
     */
    val top: Float by lazy { values.getOrNull(2) ?: values.getOrNull(0) ?: 0f }
    val left: Float by lazy { values.getOrNull(0) ?: 0f }
    val bottom: Float by lazy { values.getOrNull(0) ?: values.getOrNull(2) ?: 0f }
    val right: Float by lazy { values.getOrNull(1) ?: values.getOrNull(0) ?: 0f }

    override fun hashCode(): Int {
        var result: Int = (top).hashCode()
        result = result * 31 + (left).hashCode()
        result = result * 31 + (bottom).hashCode()
        return result * 31 + (right).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is TabPadding)
            return (top == other.top && left == other.left) && right == other.right && bottom == other.bottom
        return super.equals(other)
    }
}
