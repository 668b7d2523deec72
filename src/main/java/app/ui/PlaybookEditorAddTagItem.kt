/*
 * Add-tag entry in the editor list whose title is a constant, so any two instances match in kind,
 * in content and under equals and hashCode.
 */
package app.ui

class PlaybookEditorAddTagItem : PlaybookComparable<Any> {
    val title: String = "Add tag"

    override fun isSameContent(o: Any): Boolean {
        // A non-matching type yields false rather than throwing.
        val item = o as? PlaybookEditorAddTagItem ?: return false
        return item.title == this.title
    }

    override fun isSameKind(o: Any): Boolean {
        return o is PlaybookEditorAddTagItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookEditorAddTagItem) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "PlaybookEditorAddTagItem(title=$title)"
    }
}
