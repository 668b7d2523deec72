/*
 * Diffs the owner adapter's tag list, reading the old side from owner.pendingTags and the new side
 * from owner.tagAggregations. Both are fetched through ListProtector.get after a bounds check. Two
 * entries with the same runtime class are the same item. Tag aggregations match in content when
 * their first-level tag type and translated name are equal, and other values fall back to equals.
 * Both lists are read from the owner at each call, so they must stay unchanged while a diff runs.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

import webcast.data.multi_guest_play.PlaybookTagAggregation

// 用于标签聚合数据的差异比较
class PlaybookTagDiffCallback(val owner: PlaybookRecommendPagerAdapter) : DiffCallbackBase2() {

    override fun getOldListSize(): Int = owner.pendingTags.size

    override fun getNewListSize(): Int = owner.tagAggregations.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 检查索引是否在有效范围内
        if (oldItemPosition < owner.pendingTags.size && newItemPosition < owner.tagAggregations.size) {
            // 比较两项的类型是否相同
            return ListProtector.get(owner.pendingTags, oldItemPosition).javaClass ==
                   ListProtector.get(owner.tagAggregations, newItemPosition).javaClass
        }
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 检查索引是否在有效范围内
        if (oldItemPosition < owner.pendingTags.size && newItemPosition < owner.tagAggregations.size) {
            val oldAggregation = ListProtector.get(owner.pendingTags, oldItemPosition)
            val newAggregation = ListProtector.get(owner.tagAggregations, newItemPosition)

            // 如果两者都是标签聚合类型，比较它们的内容
            if (oldAggregation is PlaybookTagAggregation && newAggregation is PlaybookTagAggregation) {
                // Other aggregation fields are ignored, so a change only in them leaves the row
                // counted as unchanged.
                return oldAggregation.playbookFirstLevelTagType == newAggregation.playbookFirstLevelTagType &&
                       oldAggregation.firstLevelTagTranslatedName == newAggregation.firstLevelTagTranslatedName
            }

            // 默认情况下，如果不是标签聚合类型，使用相等性比较
            return oldAggregation == newAggregation
        }
        return false
    }
}
