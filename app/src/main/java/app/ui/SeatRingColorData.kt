/*
 * Holds a seat ring's ambient color name and border gradient colors, with equality and hashing
 * based on the array contents.
 */
package app.ui

data class SeatRingColorData(
    val ambientColorName: String,
    val borderGradientColors: IntArray
) {
    /**
     * Hashes the array by content, so instances that equals treats as equal also share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = ambientColorName.hashCode()
        result = 31 * result + borderGradientColors.contentHashCode()
        return result
    }

    /**
     * Compares the color arrays element by element, so any instance with an empty name and an
     * empty array equals EMPTY, which the when checks in SeatRingView rely on.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SeatRingColorData

        if (ambientColorName != other.ambientColorName) return false
        if (!borderGradientColors.contentEquals(other.borderGradientColors)) return false

        return true
    }

    override fun toString(): String =
        "MvpSeatViewColorMetaData(ambientColorName=$ambientColorName, borderGradientColors=${borderGradientColors.contentToString()})"

    companion object {
        val EMPTY = SeatRingColorData("", intArrayOf())
    }
}
