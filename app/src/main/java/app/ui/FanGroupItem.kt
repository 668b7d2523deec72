/*
 * Models one fan group row for a list that is diffed through DiffItem2. The diff treats rows as
 * the same entry by convShortId alone. Content is compared over the shown fields, leaving out
 * convShortId, pageStyle and eventExtra. By contrast, equals and hashCode use all twelve
 * properties, so two rows differing only in eventExtra pass areContentsTheSame yet are unequal by
 * equals.
 */
package app.ui

class FanGroupItem(
    val conversationId: String,
    val convShortId: Long,
    val groupName: String,
    val groupAvatar: String,
    val groupMemberCount: Int,
    val groupDesc: String,
    val groupStatus: Int,
    val thresholdMsg: String,
    val businessType: Int,
    val enableClickToSelect: Boolean,
    val pageStyle: Int,
    val eventExtra: Map<String, String>,
) : DiffItem2 {
    /**
     * Returns true only when all nine listed fields match; a change confined to pageStyle or
     * eventExtra is reported as unchanged content.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is FanGroupItem
            && conversationId == other.conversationId
            && groupName == other.groupName
            && groupAvatar == other.groupAvatar
            && groupMemberCount == other.groupMemberCount
            && groupDesc == other.groupDesc
            && groupStatus == other.groupStatus
            && thresholdMsg == other.thresholdMsg
            && businessType == other.businessType
            && enableClickToSelect == other.enableClickToSelect
    }

    /**
     * Two rows count as the same entry whenever their convShortId values match, even if their
     * conversationId values differ.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is FanGroupItem && convShortId == other.convShortId
    }

    /**
     * A null payload means no partial-update data is supplied for a changed row.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }


    /**
     * Checks every property, including pageStyle and eventExtra, which areContentsTheSame ignores.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FanGroupItem) return false

        if (conversationId != other.conversationId) return false
        if (convShortId != other.convShortId) return false
        if (groupName != other.groupName) return false
        if (groupAvatar != other.groupAvatar) return false
        if (groupMemberCount != other.groupMemberCount) return false
        if (groupDesc != other.groupDesc) return false
        if (groupStatus != other.groupStatus) return false
        if (thresholdMsg != other.thresholdMsg) return false
        if (businessType != other.businessType) return false
        if (enableClickToSelect != other.enableClickToSelect) return false
        if (pageStyle != other.pageStyle) return false
        if (eventExtra != other.eventExtra) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same twelve fields as equals with multiplier 31, so equal rows hash equally;
        // Int fields are added as they are, without calling hashCode.
        var result = conversationId.hashCode()
        result = result * 31 + convShortId.hashCode()
        result = result * 31 + groupName.hashCode()
        result = result * 31 + groupAvatar.hashCode()
        result = result * 31 + groupMemberCount
        result = result * 31 + groupDesc.hashCode()
        result = result * 31 + groupStatus
        result = result * 31 + thresholdMsg.hashCode()
        result = result * 31 + businessType
        result = result * 31 + enableClickToSelect.hashCode()
        result = result * 31 + pageStyle
        result = result * 31 + eventExtra.hashCode()
        return result
    }

    override fun toString(): String {
        return "FanGroupItem(conversationId=" + conversationId + ", convShortId=" + convShortId +
            ", groupName=" + groupName + ", groupAvatar=" + groupAvatar +
            ", groupMemberCount=" + groupMemberCount + ", groupDesc=" + groupDesc +
            ", groupStatus=" + groupStatus + ", thresholdMsg=" + thresholdMsg +
            ", businessType=" + businessType + ", enableClickToSelect=" + enableClickToSelect +
            ", pageStyle=" + pageStyle + ", eventExtra=" + eventExtra + ")"
    }


}
