/*
 * Holds the selected and unselected look of a text tab, with value-based equality and hashing over
 * all eleven fields.
 */
package app.ui

class TabStyle2(
    val padding: TabPadding,
    val selectedShape: SizeSpec4,
    val unselectedShape: SizeSpec4,
    val selectedFillColor: Int?,
    val unselectedFillColor: Int?,
    val selectedTextColor: Int?,
    val unselectedTextColor: Int?,
    val selectedTextWeight: Int,
    val unselectedTextWeight: Int,
    val selectedTextSize: Float,
    val unselectedTextSize: Float
) {
    /**
     * Null colors add 0 and text sizes are truncated, so 14.2 and 14.9 hash alike while equals
     * still tells them apart; equal styles keep equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = padding.hashCode()
        result = result * 31 + selectedShape.hashCode()
        result = result * 31 + unselectedShape.hashCode()
        result = result * 31 + ((selectedFillColor) ?: 0)
        result = result * 31 + ((unselectedFillColor) ?: 0)
        result = result * 31 + ((selectedTextColor) ?: 0)
        result = result * 31 + ((unselectedTextColor) ?: 0)
        result = result * 31 + selectedTextWeight
        result = result * 31 + unselectedTextWeight
        result = result * 31 + (selectedTextSize).toInt()
        return result * 31 + (unselectedTextSize).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (other is TabStyle2)
            // Padding compares through TabPadding's resolved sides, and two null colors count as a
            // match.
            return (((((padding == other.padding && selectedShape == other.selectedShape) && unselectedShape == other.unselectedShape) && selectedFillColor == other.selectedFillColor) && unselectedFillColor == other.unselectedFillColor) && selectedTextColor == other.selectedTextColor) && unselectedTextColor == other.unselectedTextColor && selectedTextWeight == other.selectedTextWeight && unselectedTextWeight == other.unselectedTextWeight && selectedTextSize == other.selectedTextSize && unselectedTextSize == other.unselectedTextSize
        // Any object that is not a TabStyle2 falls to reference equality, which is false here.
        return super.equals(other)
    }
}
