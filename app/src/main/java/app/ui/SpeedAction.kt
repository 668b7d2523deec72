/*
 * Holds a speed label and a mutable selection flag; both feed equals and hashCode, so toggling
 * isSelected makes an instance unequal to its former copy.
 */
package app.ui

class SpeedAction(
        val speedText: String = "",
        var isSelected: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedAction) return false

        if (speedText != other.speedText) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = speedText.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpeedAction(speedText=$speedText, isSelected=$isSelected)"
    }
}
