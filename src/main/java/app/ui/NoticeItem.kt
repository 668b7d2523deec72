/*
 * Picker item that adds a grid index and a tag, and two such items count as equal only when both
 * of these also match.
 */
package app.ui

class NoticeItem(path: String, isSelected: Boolean, val index: Int) : PickerItem(path, isSelected) {
    var tag: String = ""

    override fun areItemsSame(other: PickerItem?): Boolean {
        return super.areItemsSame(other) && other is NoticeItem && other.index == this.index && other.tag == this.tag
    }

    override fun isSameContent(other: PickerItem?): Boolean {
        return super.isSameContent(other) && other is NoticeItem && other.index == this.index && other.tag == this.tag
    }

}
