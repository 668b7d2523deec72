/*
 * Represents a received group invitation card in a diffed list, identified by the default item
 * rule and compared by its layout data and background.
 */
package app.ui

class GroupInvitationReceiveItem(
    override val backgroundConfig: BackgroundConfig,
    override val skeletonLayoutData: SkeletonLayoutData
) : GroupInviteCardSource {

    /**
     * Delegates to equals, so both skeletonLayoutData and backgroundConfig must match, and a send
     * item with the same data is never equal.
     */
    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return DiffUtils.areItemTheSameDefault(this, newItem)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupInvitationReceiveItem) return false
        if (skeletonLayoutData != other.skeletonLayoutData) return false
        if (backgroundConfig != other.backgroundConfig) return false
        return true
    }

    /**
     * Yields content and background change flags through GroupInvitationPayloadDiff.
     */
    override fun getChangePayload(newItem: DiffItem2): Any? {
        return GroupInvitationPayloadDiff.diffGroupInvitation(this, newItem)
    }

    /**
     * Combines the same two fields that equals checks, keeping hash and equality consistent.
     */
    override fun hashCode(): Int {
        var result = skeletonLayoutData.hashCode()
        result = 31 * result + backgroundConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupInvitationReceivePowerItem(skeletonLayoutData=$skeletonLayoutData, backgroundConfig=$backgroundConfig)"
    }
}
