/*
 * Pairs a group member with its selection flag for list diffing.
 */
package app.ui

/**
 * Model for a group selection in the filtered list.
 */
class GroupSelectionItem(
    val member: GroupMember,
    val selected: Boolean
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is GroupSelectionItem) return false
        return other.member.id == member.id
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is GroupSelectionItem) return false
        // Only the flag is compared, because member identity is left to areItemTheSame, so
        // toggling selection alone marks the row changed.
        return other.selected == selected
    }

    override fun getChangePayload(other: DiffItem): Any? = null
}
