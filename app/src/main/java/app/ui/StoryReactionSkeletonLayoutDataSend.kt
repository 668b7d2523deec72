/*
 * Wraps skeleton layout data for a self-sent story reply; data class equality decides content
 * sameness.
 */
package app.ui

/**
 * 故事回复-自己发送
 */
data class StoryReactionSkeletonLayoutDataSend(
    val skeletonLayoutData: SkeletonLayoutData
) : MessageLeftIconHost {
    override fun getLayoutData(): SkeletonLayoutData = skeletonLayoutData

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }
}
