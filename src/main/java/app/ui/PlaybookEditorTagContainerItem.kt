/*
 * Groups one first-level tag with its second-level tags as a single list row.
 */
package app.ui

data class PlaybookEditorTagContainerItem(
    val firstLevelTagItem: PlaybookEditorTagItem,
    val secondLevelTagItems: List<PlaybookEditorTagItem>
) : PlaybookComparable<Any> {

    override fun isSameContent(o: Any): Boolean {
        // Destructuring shadows the properties, which is why the comparisons below need this.
        val (firstLevelTagItem, secondLevelTagItems) = o as? PlaybookEditorTagContainerItem ?: return false
        if (firstLevelTagItem != this.firstLevelTagItem) return false
        // List equality compares elements in order.
        if (secondLevelTagItems != this.secondLevelTagItems) return false
        return true
    }

    override fun isSameKind(o: Any): Boolean {
        return o is PlaybookEditorTagContainerItem
    }
}
