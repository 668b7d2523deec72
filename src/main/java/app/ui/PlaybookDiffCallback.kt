/*
 * Compares two snapshots of a mixed playbook list so a list diff can find moved, inserted and
 * changed rows. Two positions hold the same item when their runtime classes are equal. Their
 * contents are then compared per type in a when chain that falls back to equals. Positions out of
 * range report false for both checks. Plain Playbook rows and favorite rows share the playbook
 * comparison in isSamePlaybook.
 */
package app.ui

import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookContent

// 玩法列表差异比较回调
class PlaybookDiffCallback(
    val oldList: ItemArrayList,
    val newList: ItemArrayList
) : DiffCallbackBase2() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    // 判断两个列表项的类型是否相同
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 检查索引是否在有效范围内
        if (oldItemPosition < oldList.size && newItemPosition < newList.size)
            // Identity is by class alone, so any two rows of one type at the paired positions
            // count as the same item. Their differences are then found only by areContentsTheSame.
            return  oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java;
        return false
    }

    // 判断两个列表项内容是否相同
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 检查索引是否在有效范围内
        if (oldItemPosition < oldList.size && newItemPosition < newList.size) {
            val a = oldList[oldItemPosition];
            val b = newList[newItemPosition];
            return when {
                // Favorite rows also differ when their expanded state or sort order changes, so
                // toggling expansion alone marks the row changed.
                a is PlaybookFavoriteItem && b is PlaybookFavoriteItem -> isSamePlaybook(a.playbook, b.playbook) &&
                                                                          a.isExpanded == b.isExpanded &&
                                                                          a.sortOrder == b.sortOrder

                a is Playbook && b is Playbook -> isSamePlaybook(a, b)

                a is PlaybookSnapshot && b is PlaybookSnapshot -> a == b

                a is PlaybookAutoSwitchData && b is PlaybookAutoSwitchData -> a == b

                // Step rows compare only the step's id and conditions plus the row index and
                // label, and other step fields are ignored.
                a is PlaybookStepItem && b is PlaybookStepItem -> a.step.stepId == b.step.stepId &&
                                                                  a.step.conditions == b.step.conditions &&
                                                                  a.index == b.index &&
                                                                  a.label == b.label

                a is StageNode && b is StageNode -> a.stepId == b.stepId && a.conditions == b.conditions

                a is PlaybookTask && b is PlaybookTask ->
                    PlaybookTaskUtil.isSameTask(a, b)

                a is PlaybookHeaderItem && b is PlaybookHeaderItem -> a.headerType == b.headerType

                a is PlaybookHeightMarker && b is PlaybookHeightMarker ->
                    a.heightPx == b.heightPx

                a is PlaybookHeightItem && b is PlaybookHeightItem ->
                    a.heightPx == b.heightPx

                a is PlaybookFlags && b is PlaybookFlags -> a.enabled == b.enabled
                // Dividers and spacers have nothing compared here, so any two of the same type
                // count as unchanged.
                a is PlaybookDividerItem && b is PlaybookDividerItem -> true

                a is PlaybookSpacerItem && b is PlaybookSpacerItem -> true

                else -> a == b
            }
        }
        return false
    }

    // 判断两个玩法是否相同
    private fun isSamePlaybook(a: Playbook, b: Playbook): Boolean {
        // 首先比较ID，如果ID不同，直接返回false
        if (a.playbookId != b.playbookId) return false

        // 再比较内容
        val contentA = a.content
        // Content matches when the ids match and either side is null, or when both have equal
        // title, cover, description, minimum engine version and flow string. For example, null
        // content against content with a non-null id fails the id check, while two null contents
        // pass. Counts, create and update times, and the favorite and updated-version flags must
        // also all match, so a changed usage count alone marks the row changed.
        val contentB = b.content

        // 比较Content ID
        val sameContentId = contentA?.playbookContentId == contentB?.playbookContentId

        // 如果Content ID相同且两者Content都不为空，进一步比较Content内容
        return sameContentId && (contentA == null || contentB == null ||
                (contentA.title == contentB.title &&
                 contentA.coverUri == contentB.coverUri &&
                 contentA.description == contentB.description &&
                 contentA.minSymphonyEngineAppVersion == contentB.minSymphonyEngineAppVersion &&
                 contentA.flowStr == contentB.flowStr)) &&
               // 比较统计数据
               a.totalFavorites == b.totalFavorites &&
               a.totalUsage == b.totalUsage &&
               // 比较时间
               a.createTime == b.createTime &&
               a.updateTime == b.updateTime &&
               // 比较是否已收藏
               a.isMyFavorite == b.isMyFavorite
               && a.isUpdatedVersion == b.isUpdatedVersion
    }
}
