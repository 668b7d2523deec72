/*
 * Reacts to group member loads for the group this member object tracks. It pushes a
 * MemberRoleChanged state carrying the current user's role value, or ORDINARY's value when brand
 * info is missing or gives null.
 */
package app.ui

class ChatEventListener2(private val membershipInfo: GroupMember) : GroupMemberListener {
    override fun onLoaded(type: GroupMemberFetchType?, groupId: String, data: List<Any?>) {
        // Loads for any other group are ignored.
        if (groupId != this.membershipInfo.getMembershipInfo) {
            return
        }
        this.membershipInfo.stateHolder.setState(
            MemberRoleChanged(
                this.membershipInfo.getBrandInfo?.indexOfMention(
                    CurrentUserHelperKt.getCurrentSecUid(),
                    groupId
                )
                    ?: MemberRole2.ORDINARY.value
            )
        )
    }
    override fun onError(groupId: String?) {
    }
}
