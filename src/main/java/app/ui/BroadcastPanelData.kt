/*
 * Holds a panel type and source as a value object with field-wise equality, a matching hash and a
 * readable string.
 */
package app.ui

class BroadcastPanelData(
    val type: PanelType,
    val source: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BroadcastPanelData) {
            return false
        }
        // Type is compared by identity, not by equals().
        if (type !== other.type) {
            return false
        }
        if (source != other.source) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode() * 31 + source.hashCode()
    }

    override fun toString(): String {
        return "BroadcastPanelData(type=$type, source=$source)"
    }
}
