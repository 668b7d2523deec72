/*
 * Loads one page of a bulletin list and stores the built result in a holder supplied by the
 * caller, who reads it once this suspend call returns. A null response or a non-zero status code
 * leaves the holder unchanged; the error case also logs the code and message. Non-empty items are
 * passed to the bulletin data service when one is available. If isDataReady returns a pending load
 * task, that task receives the cursor, last read time and more-flag.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun BulletinListViewModel.getBulletinResultWrapper(
  bulletinId: String,
  result: ObjectRef<BulletinResultWrapper?>,
) {
  TraceSection.begin("BulletinListViewModel@dbe7.getBulletinResultWrapper$2")
  val response = repository.operator.fetchList(null, bulletinId, null)
  if (response == null) {
    TraceSection.end("BulletinListViewModel@dbe7.getBulletinResultWrapper$2")
    return
  }
  val result2: BulletinListResponse = response
  if (result2.statusCode != 0) {
    BulletinLogger8.logBoardVerbose(
      buildString {
        append("getBulletinItemList() error: statusCode: ")
        append(result2.statusCode)
        append("\uff0cstatueMsg\uff1a")
        append(result2.statusMsg)
      },
    )
    TraceSection.end("BulletinListViewModel@dbe7.getBulletinResultWrapper$2")
    return
  }
  if (!result2.bulletinItems.isNullOrEmpty()) {
    pluggableSpi(IBulletinBoardDataService::class.java)?.handleListResponse(bulletinId,
      result2,
      false,
    )
  }
  result.element = buildResult(null,
    result2,
    bulletinId,
    true,
  )
  val loadTask = isDataReady()
  if (loadTask != null) {
    val bulletinResult = result.element
    val cursor = bulletinResult?.cursor
    val lastReadTime = bulletinResult?.lastReadTime
    // A null result yields false, not null, for hasMore.
    val hasMore = bulletinResult?.hasMore == true
    loadTask.onResult(cursor, lastReadTime, hasMore)
  }
  TraceSection.end("BulletinListViewModel@dbe7.getBulletinResultWrapper$2")
}
