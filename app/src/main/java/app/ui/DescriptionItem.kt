/*
 * Text as a diffable list item; since identity is full equality, DescriptionItem("a") and
 * DescriptionItem("b") count as different items, not one changed item.
 */
package app.ui

data class DescriptionItem(
    val content: String = ""
): DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
