/*
 * Wraps a list item together with the id it was folded from, if any. Equality and hashing combine
 * both, so the same item with a different or null fold id counts as different.
 */
package app.ui

class PovItemWrapper(
    val powerItem: DiffItem2,
    val foldFromId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PovItemWrapper) return false

        if (this.powerItem != other.powerItem) return false
        if (this.foldFromId != other.foldFromId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = powerItem.hashCode()
        result = 31 * result + (foldFromId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PovItemWrapper(powerItem=$powerItem, foldFromId=$foldFromId)"
    }
}
