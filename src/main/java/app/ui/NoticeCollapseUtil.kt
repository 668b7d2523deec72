/*
 * Decides which notices to show before a "view all" entry and carries read flags over from earlier
 * notices. collapseData walks the notice list, asks isCollapsedNotice about each non-mock notice,
 * and then pads the visible prefix up to a configured minimum. Collapse rules come from the
 * notice_collapsibility setting, which every helper re-reads through getNoticeCollapsibility.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.ab.NoticeCollapsibility
import java.util.Calendar

fun collapseData(data: BaseNoticeData) {
  if (!data.canCollapse()) {
    return
  }
  // The first loop stops at the first non-mock notice judged collapsed, and lastShownIndex keeps
  // the last non-mock notice seen before it.
  val size: Int = data.noticeList.size
  var lastShownIndex = -1
  var shownCount = 0
  // Count the leading non-mock notices until the first collapsed one
  for (index in 0 until size) {
    val notice: MusNotice = ListProtector.get(data.noticeList, index)
    if (!notice.isMock) {
      if (isCollapsedNotice(data, notice)) {
        break
      }
      shownCount++
      lastShownIndex = index
    }
  }
  var nextIndex: Int = lastShownIndex + 1
  if (nextIndex >= data.noticeList.size) {
    LogUtil.i("NoticeCollapseUtil", "All data should be shown, data new")
    return
  }
  // Example: given [a, b, c, d] where b is collapsed and atLeastShowCount is 3, the first loop
  // ends with shownCount 1. The while loop then adds b and c, so lastShownIndex is 2.
  val atLeastShowCount: Int = getNoticeCollapsibility()?.atLeastShowCount ?: 0
  // Show further non-mock notices until the minimum visible count is reached
  while (shownCount < atLeastShowCount && nextIndex < data.noticeList.size) {
    if (!ListProtector.get(data.noticeList, nextIndex).isMock) {
      shownCount++
      lastShownIndex = nextIndex
    }
    nextIndex++
  }
  // With endIndex 3 out of 4 notices, a, b and c go to displayList, followed by ViewAllNotice.
  // Mock notices inside the prefix are kept too. On the early returns, displayList is left
  // untouched.
  val endIndex: Int = lastShownIndex + 1
  if (endIndex >= data.noticeList.size) {
    LogUtil.d(
      "NoticeCollapseUtil",
      "show notice count is less than/equal to atLeastShowNoticeCount, show all data "
    )
    return
  }
  LogUtil.i("NoticeCollapseUtil", "collapseData, add view all")
  data.displayList.addAll(data.noticeList.subList(0, endIndex))
  data.displayList.add(ViewAllNotice(0))
}

/**
 * Copies read flags by nid from the previous list onto the current notices and their template
 * notices, comparing every pair. It only sets flags to true, never to false.
 */
fun syncReadState(data: BaseNoticeData) {
  if (data.previousNotices().isEmpty()) {
    return
  }
  val previous: List<MusNotice> = data.previousNotices()
  val current: List<MusNotice> = data.noticeList
  for (notice: BaseNotice in previous) {
    for (target: BaseNotice in current) {
      if (notice.nid == target.nid && notice.hasRead) {
        target.hasRead = true
        val templateNotice: GeneralTemplateNotice? = target.templateNotice
        if (templateNotice != null) {
          templateNotice.hasRead = true
        }
      }
    }
  }
}

private fun isCollapsedNotice(data: BaseNoticeData, notice: MusNotice): Boolean {
  val config: NoticeCollapsibility? = getNoticeCollapsibility()

  // When collapsing by activity preference, data.collapseMode can override the time-based or
  // per-notice rule.
  val collapseByActivityPreference: Boolean = config?.collapseByActivityPreference ?: false
  if (collapseByActivityPreference) {
    val mode: Int = data.collapseMode
    // Mode 1 never collapses, mode 2 collapses notices that were read
    if (mode == 1) {
      return false
    }

    if (mode == 2) {
      return notice.hasRead
    }

    return if (data.useTimeCollapse()) isCollapsibleByTime(notice) else notice.needCollapse
  }

  return if (data.useTimeCollapse()) isCollapsibleByTime(notice) else notice.needCollapse
}

/**
 * A notice collapses by time only if it is read, is not a priority notice while the priority
 * setting is on, and is older than the cut-off.
 */
fun isCollapsibleByTime(notice: MusNotice): Boolean {
  val hasRead: Boolean = notice.hasRead
  if (!(hasRead)) {
    return false
  }
  if (PriorityNoticeSetting.isEnabled(false) && notice.isPriority) {
    return false
  }
  val cutOffHours: Int = getNoticeCollapsibility()?.cutOffHours ?: 0
  // For example, 24 hours gives 86,400,000 ms. A cut-off of zero or less, including missing
  // settings, disables time collapse.
  val cutOffMillis: Long = cutOffHours * 3600000L
  if (cutOffMillis <= 0L) {
    return false
  }
  // createTime is scaled from seconds to milliseconds before it is compared with the current
  // clock.
  return Calendar.getInstance().timeInMillis - notice.createTime * 1000L >= cutOffMillis
}

// Reads the collapse settings, treating any failure as missing settings
private fun getNoticeCollapsibility(): NoticeCollapsibility? {
  return try {
    SettingsManager.LIZLLL()
    SettingsManager.LJII("notice_collapsibility", NoticeCollapsibility::class.java) as NoticeCollapsibility?
  } catch (e: Throwable) {
    null
  }
}
