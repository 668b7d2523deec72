/*
 * Header row item whose equals and hashCode depend only on isLargeHeader and isDarkMode. Both diff
 * checks therefore reduce to equality of these two flags.
 */
package app.ui

class MainPageHeaderItem(
    val isLargeHeader: Boolean,
    val isDarkMode: Boolean
) : DiffItem2, PrivilegeItem {

    /**
     * A fixed key, so every header instance reports the same itemKey whatever its flags.
     */
    override val itemKey: String
        get() = "item_header"

    override fun areItemTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun differsFrom(item: PrivilegeItem): Boolean {
        return false
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainPageHeaderItem) return false

        if (isLargeHeader != other.isLargeHeader) return false
        if (isDarkMode != other.isDarkMode) return false
        return true
    }

    /**
     * For example, with isLargeHeader true and isDarkMode false, this gives 1231 * 31 + 1237 =
     * 39398.
     */
    override fun hashCode(): Int {
        return isLargeHeader.hashCode() * 31 + isDarkMode.hashCode()
    }

    override fun toString(): String {
        return "MainPageHeaderItem(isLargeHeader=$isLargeHeader, isDarkMode=$isDarkMode)"
    }
}
