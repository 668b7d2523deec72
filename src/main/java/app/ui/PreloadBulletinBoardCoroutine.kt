/*
 * Selects visible entrance pods whose cell id is 15 or 10 and keeps the highest-priority ones, up
 * to a limit read from settings. For each kept pod it compares the cell's notice time with the
 * data service's latest time and queues a preload when they differ. The preloader is called with
 * the collected list, even when that list is empty.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel

suspend fun MultiViewModel.preloadBulletinBoard() {
  TraceSection.begin("MultiViewModel@a25.preloadBulletinBoard$1")
  val settings = SettingsManager.getInstance()
  val countKey = "max_bulletin_list_preload_count"
  // Falls back to 5; take() below returns every pod when fewer than the limit are present.
  val maxCount = settings.getIntValueOrDefault(countKey, 5)
  val preloadItems = mutableListOf<PreloadItem3>()
  val filteredPods = mutableListOf<InboxEntrancePod>()
  for (pod in switchingMode) {
    if ((pod.entranceCell.cellId == 15 ||
                pod.entranceCell.cellId == 10) &&
      !pod.isHidden()
    ) {
      filteredPods.add(pod)
    }
  }
  val sorted = filteredPods.sortedWith(BulletinPriorityComparator)
  val topMax = sorted.take(maxCount)
  for (pod in topMax) {
    val bulletinId = pod.entranceCell.entranceKey
    val dataService = pluggableSpi(IBulletinBoardDataService::class.java)
    val latestTime = dataService?.getLatestTime(bulletinId ?: "")
    BulletinLogger8.logBoard(
      buildString {
        append("preloadBulletinBoard bulletinId = ")
        append(bulletinId)
        append(", lastNoticeCreateTime = ")
        append(pod.entranceCell.lastNoticeCreateTime)
        append(", latestTime = ")
        append(latestTime)
      },
    )
    // Skipped when there is no latest time, the cell time is zero, or the two agree once
    // latestTime is divided by 1000.
    if (latestTime != null &&
      pod.entranceCell.lastNoticeCreateTime != 0L &&
      pod.entranceCell.lastNoticeCreateTime != latestTime / 1000
    ) {
      val accessId = bulletinId ?: ""
      var lastRead = 0L
      // With latestTime 5000, a cell time of 7 gives lastRead 5000 and a cell time of 3 gives 0,
      // while a cell time of 5 was already skipped above.
      if (latestTime / 1000 <= pod.entranceCell.lastNoticeCreateTime) {
        lastRead = latestTime
      }
      preloadItems.add(PreloadItem3(accessId, latestTime, lastRead))
    }
  }
  BulletinBoardPreloader().preload(preloadItems)
  TraceSection.end("MultiViewModel@a25.preloadBulletinBoard$1")
}
