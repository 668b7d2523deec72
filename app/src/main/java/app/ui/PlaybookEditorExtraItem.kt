/*
 * Pairs a title with a value and can be compared against any object.
 */
package app.ui

data class PlaybookEditorExtraItem(
    val title: String,
    val value: String
) : PlaybookComparable<Any> {
    override fun isSameContent(other: Any): Boolean {
        return other is PlaybookEditorExtraItem && other.title == title && other.value == value
    }

    /**
     * Any instance of this class counts as the same item, whatever its fields hold.
     */
    override fun isSameItem(other: Any): Boolean {
        return other is PlaybookEditorExtraItem
    }
}
