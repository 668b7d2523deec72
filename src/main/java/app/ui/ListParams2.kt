/*
 * Holds list request params: a ToggleState5 built from toggleOn, and an offset. equals and
 * hashCode use exactly these two fields. They are final, so subclasses cannot change what counts
 * as equal.
 */
package app.ui

open class ListParams2(
    toggleOn: Boolean = true, val offset: Int = 0
) {
    val toggleState = ToggleState5(toggleOn)
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListParams2) return false
        if (toggleState != other.toggleState) return false
        if (offset != other.offset) return false
        return true
    }

    final override fun hashCode(): Int {
        var result = toggleState.hashCode()
        // Uses the usual 31-multiplier combination. For example, a toggle hash of 1 with offset 2
        // gives 31 * 1 + 2 = 33.
        result = 31 * result + offset
        return result
    }
}
