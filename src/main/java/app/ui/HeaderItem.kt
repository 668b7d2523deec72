/*
 * Models a tag title header in a list; isSameItemType accepts any HeaderItem, while isSameItem and
 * equals also require equal titles, so a title change reads as a different item.
 */
package app.ui

/**
 * 标签标题样式的Item
 */
internal class HeaderItem(val title: String?) :
    PlaybookComparable<Any> {
    override fun isSameItem(o: Any?) = o is HeaderItem && o.title == title

    override fun isSameItemType(o: Any?) = o is HeaderItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    override fun toString(): String =
        buildString {
            // Output is labelled PlaybookEditorAddTagTitleItem, not HeaderItem.
            append("PlaybookEditorAddTagTitleItem(")
            append("title=")
            append(this@HeaderItem.title)
            append(")")
        }
}
