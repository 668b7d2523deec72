/*
 * Plain tag value (type, name, primary flag) whose content match is full data-class equality.
 */
package app.ui

data class PlaybookEditorTagItem(
    val tagType: Int,
    val tagName: String,
    val isPrimary: Boolean,
) : PlaybookComparable<Any> {

    override fun isSameContent(o: Any): Boolean {
        val item = (o as? PlaybookEditorTagItem) ?: return false
        return item == this
    }

    override fun isSameKind(o: Any): Boolean {
        return o is PlaybookEditorTagItem
    }
}
