/*
 * Base for list items compared by diffing: identity rests on uri alone, while content also checks
 * selection and textKey; the defaults give an unselected item with no uri.
 */
package app.ui

abstract class SelectableItem : DiffItem {
    /** Returns a copy of this item with the given selection state. */
    abstract fun withIndex(selected: Boolean): SelectableItem
    open val isSelected: Boolean
        get() = false
    open val uri: String?
        get() = null
    open val textKey: String
        get() = ""
    open val isDefault: Boolean
        get() = false
    open val aiTaskId: String?
        get() = null
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other is SelectableItem) {
            // Two items that both have a null uri count as the same item.
            return other.uri == this.uri
        }
        return false
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other is SelectableItem) {
            // isDefault and aiTaskId are not compared, so a change in only those counts as
            // unchanged content.
            return other.uri == this.uri && other.isSelected == this.isSelected && other.textKey == this.textKey
        }
        return false
    }
}
