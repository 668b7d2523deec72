/*
 * Describes the join panel for a user who asks to join a group directly rather than through an
 * invitation. It holds the group's display data, the entry source and method for analytics, the
 * chat-entry parameters, the join source and an optional listener.
 * GroupJoinController.openJoinPanel builds one and passes it to
 * GroupInvitationFragment.showGroupInvitationPanel.
 */
package app.ui

data class ActiveJoinGroupParams(
    // 群资料
    override val groupMetaData: JoinGroupPanelViewData,
    // 打点相关
    override val enterFromForMob: String,
    override val enterMethodForMob: String,
    // 会话相关
    override val joinGroupEnterChatParams: JoinGroupEnterChatParams,
    // 入群相关
    override val joinGroupSource: JoinGroupSource,
    // 其他
    override val callback: ConversationSelectionListener?
) : GroupJoinRequest() {
    /**
     * Fixed at false because this request never comes from an invite reflow, which sets it apart
     * from the invitation-based request types.
     */
    override val isInviteReflow: Boolean
        get() = false


    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("ActiveJoinGroupParams(groupMetaData=")
            .append(groupMetaData).append(", enterFromForMob=").append(
                enterFromForMob
            ).append(", enterMethodForMob=").append(enterMethodForMob).append(
                ", joinGroupEnterChatParams="
            ).append(joinGroupEnterChatParams).append(", joinGroupSource=").append(
                joinGroupSource
            ).append(", callback=").append(callback).append(')'))
    }

    /**
     * Written by hand, but it compares the same six constructor properties a data class would.
     * callback is matched with its own equals, so listeners that are equal but not identical still
     * count as a match.
     */
    override fun equals(other: Any?): Boolean {
        // 检查当前对象与调用者对象是否相同
        if (this === other) return true
        // 检查调用者是否属于ActiveJoinGroupParams类
        if (other !is ActiveJoinGroupParams) return false

        // 检查字段是否相等
        if (groupMetaData != other.groupMetaData) return false
        if (enterFromForMob != other.enterFromForMob) return false
        if (enterMethodForMob != other.enterMethodForMob) return false
        if (joinGroupEnterChatParams != other.joinGroupEnterChatParams) return false
        if (joinGroupSource != other.joinGroupSource) return false
        if (callback != other.callback) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 chain over the six properties in declaration order, with 0
     * standing in for a null callback.
     */
    override fun hashCode(): Int {
        return (((((groupMetaData.hashCode() * 31 + enterFromForMob.hashCode()) * 31 + enterMethodForMob.hashCode()) * 31 + joinGroupEnterChatParams.hashCode()) * 31 + joinGroupSource.hashCode()) * 31 + (callback?.hashCode()
            ?: 0))
    }
}
