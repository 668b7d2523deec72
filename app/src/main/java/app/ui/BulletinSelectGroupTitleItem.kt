/*
 * List row that holds only a group title string.
 */
package app.ui

class BulletinSelectGroupTitleItem(val groupTitle: String) : DiffItem2 {
    /**
     * Both diff checks defer to equals, so two title rows are the same item, and unchanged,
     * exactly when their titles match. A changed title therefore shows up as a new item rather
     * than an update.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "BulletinSelectGroupTitleItem(groupTitle=$groupTitle)"

    override fun hashCode(): Int = groupTitle.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinSelectGroupTitleItem) return false
        if (groupTitle != other.groupTitle) return false
        return true
    }
}
