/*
 * Represents a sent interaction card in a diffed list; two items match in content only if both are
 * send items with equal layout data.
 */
package app.ui

class InteractionCardSendItem(
    override val skeletonLayoutData: SkeletonLayoutData
) : ExtendedCardMarker {

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return DiffUtils.areItemTheSameDefault(this, newItem)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionCardSendItem) return false
        return skeletonLayoutData == other.skeletonLayoutData
    }

    /**
     * The payload carries one flag telling whether contentPB differs.
     */
    override fun getChangePayload(newItem: DiffItem2): Any? {
        return ContentPayloadDiff.diffContentPb(this, newItem)
    }

    /**
     * The hash uses the single field that equals compares.
     */
    override fun hashCode(): Int {
        return skeletonLayoutData.hashCode()
    }

    override fun toString(): String {
        return "InteractionCardSendSkeletonLayoutPowerItem(skeletonLayoutData=$skeletonLayoutData)"
    }
}
