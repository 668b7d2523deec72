/*
 * Orders inbox items by higher priority first, then by later lastNoticeTime, so priorities 2 and 1
 * sort 2 first.
 */
package app.ui

import java.util.Comparator

object BulletinPriorityComparator : Comparator<InboxItemBase> {
  override fun compare(
    first: InboxItemBase,
    second: InboxItemBase,
  ): Int {
    if (second.priority == first.priority) {
      return second.lastNoticeTime.compareTo(first.lastNoticeTime)
    }
    return second.priority.compareTo(first.priority)
  }
}
