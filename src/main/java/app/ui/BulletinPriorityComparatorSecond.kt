/*
 * Same ordering as BulletinPriorityComparator: descending priority, with ties broken by descending
 * lastNoticeTime, so times 9 and 4 sort 9 first.
 */
package app.ui

import java.util.Comparator

object BulletinPriorityComparatorSecond : Comparator<InboxItemBase> {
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
