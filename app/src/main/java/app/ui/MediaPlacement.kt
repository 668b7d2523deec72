/*
 * Holds one media cell's display state: its position text, whether multi-select is on, whether the
 * item is selected, and whether it can be selected. Two placements are equal only when all four
 * fields match. hashCode uses those same four fields, so it stays consistent with equals.
 */
package app.ui

data class MediaPlacement(
    val position: String,
    val isMultiSelect: Boolean,
    val isSelected: Boolean,
    val canSelect: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediaPlacement) {
            return false
        }
        if (this.position != other.position) {
            return false
        }
        if (this.isSelected != other.isSelected) {
            return false
        }
        if (this.isMultiSelect != other.isMultiSelect) {
            return false
        }
        return if (this.canSelect != other.canSelect) false else true
    }

    /**
     * Fields are mixed in the order isMultiSelect, isSelected, canSelect, position rather than
     * declaration order, which is harmless because equals compares the same four fields.
     */
    override fun hashCode(): Int {
        return ((this.isMultiSelect.hashCode() * 31 + this.isSelected.hashCode()) * 31 + this.canSelect.hashCode()) * 31 +
            this.position.hashCode()
    }

    /**
     * The printed field order follows hashCode, with position last, not the constructor order.
     */
    override fun toString(): String {
        return "MediaPlacement(isMultiSelect=" + this.isMultiSelect + ", isSelected=" + this.isSelected +
            ", canSelect=" + this.canSelect + ", position=" + this.position + ")"
    }
}
