/*
 * Pairs an overlay id with its OverlayDialog as a value: two entries are equal only when both id
 * and dialog are equal.
 */
package app.ui

class DialogEntry2(val overlayId: String, val dialog: OverlayDialog) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogEntry2) return false

        if (overlayId != other.overlayId) return false
        if (dialog != other.dialog) return false

        return true
    }

    override fun hashCode(): Int {
        var result = overlayId.hashCode()
        // Combining id hash times 31 plus dialog hash keeps hashCode consistent with equals for
        // list and map lookups.
        result = 31 * result + dialog.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("OverlayData(id=")
            append(overlayId)
            append(", dialog=")
            append(dialog)
            append(')')
        }
    }
}
