/*
 * List cell data carrying a single text value.
 */
package app.ui

data class SmartReplyEntranceCellData(
    val text: String
) : DiffItem2 {
    /**
     * Any two cells of this type count as the same item.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is SmartReplyEntranceCellData
    }

    /**
     * True only for a cell of this type with equal text.
     */
    override fun areContentsTheSame(other: DiffItem2) = text == (other as? SmartReplyEntranceCellData)?.text
}
