/*
 * Describes one table row by its index, a header flag and its list of cells.
 */
package app.ui

internal data class Row(val index: Int, val isHeader: Boolean, val cells: List<Cell>) {
    override fun toString(): String {
        // The printed text lists the cells before isHeader, which is not the constructor order.
        return "Row(index=$index, cells=$cells, isHeader=$isHeader)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Row) return false
        if (index != other.index) return false
        if (cells != other.cells) return false
        return isHeader == other.isHeader
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + cells.hashCode()
        // A header row adds 1 and a plain row adds 0, so two rows with the same index and cells
        // but a different header flag always hash differently.
        result = 31 * result + (if (isHeader) 1 else 0)
        return result
    }

}
