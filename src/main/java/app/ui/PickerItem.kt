/*
 * Selectable picker entry identified by its path, with a mutable selection flag.
 */
package app.ui

open class PickerItem(
    val path: String,
    var isSelected: Boolean
) : PlaybookComparable<PickerItem> {
    constructor() : this("", false)

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Both the identity check and the content check compare path and selection, so flipping
     * isSelected makes an item differ from its old copy; a null other never matches.
     */
    override fun areItemsSame(other: PickerItem?): Boolean {
        return other != null && this.path == other.path && this.isSelected == other.isSelected
    }

    override fun isSameContent(other: PickerItem?): Boolean {
        return other != null && this.path == other.path && this.isSelected == other.isSelected
    }

    final override fun toString(): String {
        return "path: $path, isSelected: $isSelected"
    }
}
