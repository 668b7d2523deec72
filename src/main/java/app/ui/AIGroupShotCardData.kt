/*
 * Holds the state of one AI group-shot card in a message list and answers the list differ's three
 * questions: whether two entries are the same item, whether their contents match, and what payload
 * describes a change. equals and hashCode both cover all four properties, so areContentsTheSame is
 * true only when every field matches. getChangePayload starts from the shared wrapper and, when
 * the other item is also such a card, adds a DiffPayload5 whose two flags separate a content or
 * loading change from a change to index or visibility alone.
 */
package app.ui

class AIGroupShotCardData(
    val indexOfTaskId: Long?,
    val isAddingPhotoLoadingState: Boolean,
    val isHideCard: Boolean,
    val skeletonLayoutData: SkeletonLayoutData
) : MessageItem {

    override fun getAdapterContext(): SkeletonLayoutData {
        return skeletonLayoutData
    }

    /**
     * Delegates to equals below, so any difference in the four properties counts as changed
     * content.
     */
    override fun areContentsTheSame(item: DiffItem): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem): Boolean {
        return DiffUtils.areItemTheSame(this, item)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIGroupShotCardData) return false
        if (indexOfTaskId != other.indexOfTaskId) return false
        if (isAddingPhotoLoadingState != other.isAddingPhotoLoadingState) return false
        if (isHideCard != other.isHideCard) return false
        if (skeletonLayoutData != other.skeletonLayoutData) return false
        return true
    }

    override fun getChangePayload(item: DiffItem): Any? {
        val payload = DiffUtils.createPayloadWrapper(this, item)
        // When the shared helper yields no wrapper, null is returned and no card payload is built.
        if (payload == null) return payload
        
        if (item is AIGroupShotCardData) {
            // A content or loading-state change takes precedence over index/visibility changes
            val cardPayload = if (skeletonLayoutData.item.message.contentPB == MessageItemUtils.getMessage(item).contentPB &&
                isAddingPhotoLoadingState == item.isAddingPhotoLoadingState
            ) {
                // Example: same content and loading state but isHideCard flipped gives
                // DiffPayload5(false, true); all four matching gives DiffPayload5(false, false).
                if (indexOfTaskId == item.indexOfTaskId && isHideCard == item.isHideCard) DiffPayload5(false, false)
                else DiffPayload5(false, true)
            } else {
                // Any content or loading-state difference gives (true, false), whatever the index
                // and hide values are.
                DiffPayload5(true, false)
            }
            return MessagePayloadWrapper.copyWith(payload, null, cardPayload, 5)
        }
        
        return payload
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, so equal cards hash alike; a null task
        // index contributes 0.
        var result = (indexOfTaskId?.hashCode() ?: 0)
        result = 31 * result + ViewUtils5.hashBoolean(isAddingPhotoLoadingState)
        result = 31 * result + ViewUtils5.hashBoolean(isHideCard)
        result = 31 * result + skeletonLayoutData.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder().append("AIGroupShotCardData(indexOfTaskId=").append(indexOfTaskId)
                .append(", isAddingPhotoLoadingState=").append(isAddingPhotoLoadingState).append(", isHideCard=")
                .append(isHideCard).append(", skeletonLayoutData=").append(skeletonLayoutData).append(')')
        )
    }
}
