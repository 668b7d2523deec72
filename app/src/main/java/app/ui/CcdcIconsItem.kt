/*
 * A list item of icon strings whose diff callbacks both defer to equals. An item is the same and
 * unchanged only when its icon list matches in size, order and values.
 */
package app.ui

class CcdcIconsItem(
    val icons: List<String>
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Returns null, so a change carries no partial-update data.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcdcIconsItem) return false

        if (icons != other.icons) return false

        return true
    }

    override fun hashCode(): Int {
        return icons.hashCode()
    }

    override fun toString(): String {
        return "CCDCIconsItem(icons=$icons)"
    }
}
