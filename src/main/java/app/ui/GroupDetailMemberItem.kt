/*
 * Group member row for a diffing list, identified by member uid and compared on online state and
 * role.
 */
package app.ui

data class GroupDetailMemberItem(
    val imMember: ContactModel,
    val role: Int,
    val isOnline: Boolean
) : DiffItem<GroupDetailMemberItem> {

    override fun areItemTheSame(old: DiffItem<*>): Boolean =
        imMember.uid == (old as? GroupDetailMemberItem)?.imMember?.uid

    override fun areContentsTheSame(old: DiffItem<*>): Boolean {
        val details = old as? GroupDetailMemberItem ?: return false
        return isOnline == details.isOnline && role == details.role
    }

    override fun getChangePayload(old: DiffItem<*>): ItemChangePayload? {
        val details = old as? GroupDetailMemberItem ?: return null
        // Each flag marks a changed field, so online flipped with the same role gives (true,
        // false).
        return ItemChangePayload(isOnline != details.isOnline, role != details.role)
    }
}
