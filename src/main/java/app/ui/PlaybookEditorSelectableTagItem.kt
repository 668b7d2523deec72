/*
 * Tag chip in the editor that can be selected. Any two of these are the same kind.
 */
package app.ui

data class PlaybookEditorSelectableTagItem(
    val tagType: Int,
    val tagName: String,
    val isPrimary: Boolean,
    val selected: Boolean,
    val enable: Boolean,
) : PlaybookComparable<Any> {

    override fun isSameContent(o: Any): Boolean {
        val item = (o as? PlaybookEditorSelectableTagItem) ?: return false
        // Uses data-class equality over all five fields, so flipping selected or enable counts as
        // changed content.
        return item == this
    }

    override fun isSameKind(o: Any): Boolean {
        return o is PlaybookEditorSelectableTagItem
    }

    override fun toString(): String {
        return "PlaybookEditorAddTagItem(tagType=$tagType, tagName=$tagName, isPrimary=$isPrimary, " +
            "selected=$selected, enable=$enable)"
    }
}
