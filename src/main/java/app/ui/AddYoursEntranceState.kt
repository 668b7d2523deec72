/*
 * View state wrapping one optional OptionalInfo; equality and hash delegate to it.
 */
package app.ui

class AddYoursEntranceState(val entranceStrategy: OptionalInfo? = null) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddYoursEntranceState) return false
        if (entranceStrategy != other.entranceStrategy) return false
        return true
    }
    override fun hashCode(): Int {
        // Null entranceStrategy hashes to 0, and two null-holding states compare equal.
        var result = entranceStrategy?.hashCode() ?: 0
        return result
    }
    override fun toString(): String = "AddYoursEntranceState(entranceStrategy=$entranceStrategy)"
}
