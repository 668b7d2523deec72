/*
 * Compares an old and a new list of live-center view models, so a diff calculation can work out
 * which rows were kept, moved or changed. Both checks fetch items by position with
 * ListUtils17.getOrNull, and return false for a missing item or for two items of different runtime
 * classes. After that they branch on the new item's concrete type. The identity check compares
 * many fields, while the content check compares only one key per type.
 */
package app.ui

class AnchorGrowDiffCallback(
    val oldItems: List<LiveCenterCommonViewModel>,
    val newItems: List<LiveCenterCommonViewModel>
) : DiffCallbackBase() {

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size

    /**
     * Identity means every listed field is equal, so for example a reward whose claimed flag flips
     * is treated as one item removed and another inserted, not as one item changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.getOrNull(oldItemPosition, oldItems)
        val newItem = ListUtils17.getOrNull(newItemPosition, newItems)
        if (oldItem == null || newItem == null) return false
        // Because the classes match here, each `as?` cast below succeeds, so its `return false`
        // fallback is not reached.
        if (oldItem::class.java != newItem::class.java) return false

        when (newItem) {
            is GrowthRewardItem -> {
                val o = oldItem as? GrowthRewardItem ?: return false
                if (newItem.claimable != o.claimable) return false
                if (newItem.subtitle != o.subtitle) return false
                if (newItem.level != o.level) return false
                if (newItem.deadline != o.deadline) return false
                if (newItem.lastUpdateTime != o.lastUpdateTime) return false
                if (newItem.claimed != o.claimed) return false
                if (newItem.rewardInfo?.num != o.rewardInfo?.num) return false
                if (newItem.rewardInfo?.type != o.rewardInfo?.type) return false
                if (newItem.itemType != o.itemType) return false
                return true
            }
            is GrowthRewardListItem -> {
                val o = oldItem as? GrowthRewardListItem ?: return false
                if (newItem.currentExp != o.currentExp) return false
                if (newItem.needExp != o.needExp) return false
                if (newItem.claimableCount != o.claimableCount) return false
                if (newItem.rewardsClaimed != o.rewardsClaimed) return false
                // Only the reward list's length is compared, so swapping rewards while keeping the
                // count keeps the identity.
                if (newItem.rewardList.size != o.rewardList.size) return false
                return true
            }
            is GrowthTaskItem -> {
                val o = oldItem as? GrowthTaskItem ?: return false
                // Two null progress values compare equal here, so tasks with no progress on either
                // side still match.
                if (o.progress?.taskTargetFinished != newItem.progress?.taskTargetFinished) return false
                if (o.progress?.taskTargetValue != newItem.progress?.taskTargetValue) return false
                if (o.taskId != newItem.taskId) return false
                if (o.taskType != newItem.taskType) return false
                return true
            }
            is GrowthTaskListItem -> {
                val o = oldItem as? GrowthTaskListItem ?: return false
                if (newItem.instanceId != o.instanceId) return false
                if (newItem.task?.taskId != o.task?.taskId) return false
                if (newItem.task?.taskType != o.task?.taskType) return false
                if (newItem.task?.taskExpireTime != o.task?.taskExpireTime) return false
                return true
            }
            else -> return true
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = ListUtils17.getOrNull(oldItemPosition, oldItems)
        val newItem = ListUtils17.getOrNull(newItemPosition, newItems)
        if (oldItem == null || newItem == null) return false
        if (oldItem::class.java != newItem::class.java) return false

        when (newItem) {
            is GrowthRewardItem -> {
                // A reward item that was last in the old list but is not last in the new one counts as changed
                if (oldItemPosition == getOldListSize() - 1 && newItemPosition != getNewListSize() - 1) return false
                return newItem.subtitle == (oldItem as? GrowthRewardItem)?.subtitle
            }
            is GrowthTaskItem -> {
                val o = oldItem as? GrowthTaskItem ?: return false
                return newItem.taskId == o.taskId
            }
            is GrowthTaskListItem -> {
                return newItem.instanceId == (oldItem as? GrowthTaskListItem)?.instanceId
            }
        }
        // GrowthRewardListItem and unlisted types reach here and always count as unchanged.
        return true
    }
}
