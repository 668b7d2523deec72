package app.ui

/**
 * Rotate is an Int here, while the sizes and centre stay Float.
 */
data class MaterialRectInt(val width: Float, val height: Float, val centerX: Float, val centerY: Float, val rotate: Int) {

    // Floats are compared by value, so 0.0F equals -0.0F and NaN never matches
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MaterialRectInt
        return width == other.width && height == other.height && centerX == other.centerX && centerY == other.centerY && rotate == other.rotate
    }

    /**
     * The printed label reads MaterialRect, not this class's own name.
     */
    override fun toString(): String =
        "MaterialRect(width=$width, height=$height, centerX=$centerX, centerY=$centerY, rotate=$rotate)"
}
