package app.ui

internal class PlaybookEditorAddExtraItem(val title: String) :
    PlaybookComparable<Any> {
    /**
     * Content is matched by title only, which is also all that equals compares. Any two of these
     * items are the same item, so a title change is a content update.
     */
    override fun isSameContent(o: Any?) = o is PlaybookEditorAddExtraItem && o.title == title

    override fun isSameItem(o: Any?) = o is PlaybookEditorAddExtraItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookEditorAddExtraItem) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode() = title.hashCode()

    override fun toString(): String =
        buildString {
            append("PlaybookEditorAddExtraItem(")
            append("title=")
            append(this@PlaybookEditorAddExtraItem.title)
            append(")")
        }
}
