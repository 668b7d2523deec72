/*
 * Preloads bulletin boards one at a time. For each item it requests a page starting at the item's
 * `minTime` cursor. When the response has status 0 and a non-zero `creatorTime` on its first item,
 * it hands the response to the board data service to be written to the database.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinItemResponseCursor

class BulletinBoardPreloader {

    suspend fun preload(list: List<PreloadItem> ?) {
        if (list.isNullOrEmpty()) {
            return
        }
        BulletinLogger.logBoard("preloadBulletinBoard is start. size: ${list.size}")
        list.forEach { item ->
            val cursorStr = GsonHolder.toJson(
                BulletinItemResponseCursor(
                    maxId = null,
                    minCursor = item.minTime
                )
            ) ?: ""
            BulletinItemRepository().repository
                .getBulletinListResponse(null, item.bulletinId, cursorStr).let {
                    if (it?.statusCode == 0) {
                        val creatorTime = it.bulletinItems?.firstOrNull()?.creatorTime
                        if (creatorTime != null && creatorTime != 0L) {
                            // If the first item's `creatorTime` is newer than the cached channel
                            // version, the minimum passed on is 0. For example, 500 against
                            // version 400 gives 0, while 300 against 400 keeps 300.
                            val cachedCreatorTime = if (creatorTime > item.channelVersion) {
                                // 数据发生了变更，直接把 db 数据全部清掉
                                BulletinLogger.logBoard("networkData and DbData not match, clear BulletinItemDb and replace")
                                0L
                            } else {
                                creatorTime
                            }
                            pluggableSpi(IBulletinBoardDataService::class.java)?.loadMoreBulletins(
                                bulletinId = item.bulletinId,
                                response = it,
                                bulletinVersion = item.channelVersion,
                                bulletinVersionMin = cachedCreatorTime,
                                isNeedInsertDb = true
                            )
                        }
                    }
                }
        }
    }
}
