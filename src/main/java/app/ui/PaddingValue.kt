/*
 * Padding as four nullable sides. It maps left and right onto the start and end padding properties
 * of IntegerQuad. Equality and the 31-based hash both use only the four sides, with a null
 * counting as 0 in the hash.
 */
package app.ui

class PaddingValue(
    val left: Int?,
    val top: Int?,
    val right: Int?,
    val bottom: Int?,
) : IntegerQuad(left, top, right, bottom) {
    override val paddingStart: Int?
        get() = left

    override val paddingTop: Int?
        get() = top

    override val paddingEnd: Int?
        get() = right

    override val paddingBottom: Int?
        get() = bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingValue) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left?.hashCode() ?: 0
        result = 31 * result + (top?.hashCode() ?: 0)
        result = 31 * result + (right?.hashCode() ?: 0)
        result = 31 * result + (bottom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaddingValue(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
