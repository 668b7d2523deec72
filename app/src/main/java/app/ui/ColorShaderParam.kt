/*
 * Holds a gradient's color stops as parallel position and color arrays. Equality, hashing and text
 * all use the array contents, not array identity, so two instances built from equal arrays compare
 * equal.
 */
package app.ui

/**
 * 渐变着色参数：颜色列表及与之对应的位置列表。
 */
class ColorShaderParam(
    val positions: FloatArray,
    val colors: IntArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorShaderParam) {
            return false
        }
        if (!colors.contentEquals(other.colors)) {
            return false
        }
        if (!positions.contentEquals(other.positions)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two content hashes, so instances that are equal also hash equally.
        return colors.contentHashCode() * 31 + positions.contentHashCode()
    }

    override fun toString(): String {
        return "ColorShaderParam(colorList=${colors.contentToString()}, positionList=${positions.contentToString()})"
    }
}
