/*
 * Represents one layout-mode cell in a diffed list; cells are matched by mode, and selection
 * drives content equality and the change payload.
 */
package app.ui

data class SceneryLayoutTypeCellData(
    val mode: Int,
    val isSelected: Boolean
) : SceneryEventBase() {

    override fun areItemTheSame(diffItem: DiffItem): Boolean {
        // Items of any other DiffItem type fall back to plain equality.
        if (diffItem !is SceneryLayoutTypeCellData) return diffItem == this
        return diffItem.mode == this.mode
    }

    override fun areContentsTheSame(diffItem: DiffItem): Boolean {
        if (diffItem !is SceneryLayoutTypeCellData) return diffItem == this
        // Mode 0 cells count as unchanged regardless of selection
        if (diffItem.mode == 0 && diffItem.mode == this.mode) {
            return true
        }
        return diffItem.isSelected == isSelected && diffItem.mode == mode
    }

    override fun getChangePayload(diffItem: DiffItem): Any? {
        return if (diffItem is SceneryLayoutTypeCellData) {
            // The payload flag is true only when selection flipped, e.g. true to false; mode is
            // not compared here.
            SceneryLayoutTypeDataPayload(diffItem.isSelected != isSelected)
        } else {
            null
        }
    }
}
