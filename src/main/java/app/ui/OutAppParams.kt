/*
 * Holds everything needed to show an invitation panel for a user arriving from outside the app.
 * That covers the invite id and source, the analytics entry source and method, the group's display
 * data, the chat-entry parameters, the join source and invite event info, whether the user came
 * from the feed with which post id, and an optional listener. It extends InviteInfoBase, and its
 * equality, hashing and text form are all spelled out over the eleven constructor properties.
 */
package app.ui

data class OutAppParams(
    // 入群邀请相关
    override val inviteId: String,
    override val inviteSource: String,
    override val enterFromForMob: String,
    override val enterMethodForMob: String,
    // 群资料
    override val groupMetaData: JoinGroupPanelViewData,
    // 会话相关
    override val joinGroupEnterChatParams: JoinGroupEnterChatParams, override val joinGroupSource: JoinGroupSource, override val inviteEventInfo: InviteEventInfo,
    // feed id
    val fromFeed: Boolean,
    val awemeId: String,
    // 其他
    override val callback: ConversationSelectionListener?
) : InviteInfoBase() {

    /**
     * Compares all eleven properties in declaration order and stops at the first mismatch.
     * callback is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        // 检查当前对象与调用者对象是否相同
        if (this === other) return true
        // 检查调用者是否属于OutAppParams类
        if (other !is OutAppParams) return false

        // 检查字段是否相等
        if (inviteId != other.inviteId) return false
        if (inviteSource != other.inviteSource) return false
        if (enterFromForMob != other.enterFromForMob) return false
        if (enterMethodForMob != other.enterMethodForMob) return false
        if (groupMetaData != other.groupMetaData) return false
        if (joinGroupEnterChatParams != other.joinGroupEnterChatParams) return false
        if (joinGroupSource != other.joinGroupSource) return false
        if (inviteEventInfo != other.inviteEventInfo) return false
        if (fromFeed != other.fromFeed) return false
        if (awemeId != other.awemeId) return false
        if (callback != other.callback) return false

        return true
    }

    /**
     * Applies the multiply-by-31 chain across the eleven properties in declaration order. A null
     * callback contributes 0, and fromFeed uses the Boolean hash.
     */
    override fun hashCode(): Int {
        return ((((((((((inviteId.hashCode() * 31 + inviteSource.hashCode()) * 31 + enterFromForMob.hashCode()) * 31 + enterMethodForMob.hashCode()) * 31 + groupMetaData.hashCode()) * 31 + joinGroupEnterChatParams.hashCode()) * 31 + joinGroupSource.hashCode()) * 31 + inviteEventInfo.hashCode()) * 31 + fromFeed.hashCode()) * 31 + awemeId.hashCode()) * 31 + (callback?.hashCode()
            ?: 0))
    }
    /**
     * Uses plain string concatenation rather than the StringBuilderUtils helper used elsewhere,
     * and lists every property in declaration order.
     */
    override fun toString(): String {
        return "OutAppParams(inviteId=" + this.inviteId + ", inviteSource=" + this.inviteSource + ", enterFromForMob=" + this.enterFromForMob + ", enterMethodForMob=" + this.enterMethodForMob + ", groupMetaData=" + this.groupMetaData + ", joinGroupEnterChatParams=" + this.joinGroupEnterChatParams + ", joinGroupSource=" + this.joinGroupSource + ", inviteEventInfo=" + this.inviteEventInfo + ", fromFeed=" + this.fromFeed + ", awemeId=" + this.awemeId + ", callback=" + this.callback + ")"
    }
}
