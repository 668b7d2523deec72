/*
 * Runs each bulletin board storage operation as a task on TaskManager.dbExecutor. The suspend
 * methods wait on executeWriteTask or executeReadTask, while the plain methods enqueue the task
 * and return at once. Account info is stored only when the subscription status is 1 or the
 * identity counts as special. queryBoardInfo builds a response from several reads: the identity, a
 * page of item records with its cursor, the style structs those items use, and their publish
 * users. The list-saving tasks receive this service so that they can call back into it.
 */
package app.ui

import com.ss.android.ugc.aweme.bulletin.db.modle.BulletinItemCursor
import com.ss.android.ugc.aweme.inbox.bulletin.core.convert.model.SimpleBulletinBoardInfo
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.Pair

class BulletinBoardDataServiceImpl() : IBulletinBoardDataService {
   
    /**
     * Waits until the write task finishes. A response that fails isSubscribed is logged and
     * dropped without any write.
     */
    override suspend fun saveAccountInfo(response: BulletinAccountInfoResponse) {
        BulletinLogger.logBoard("saveBulletinBoardAccountInfo: response:${response}")
        if (!BulletinBoardDataServiceImpl.Companion.isSubscribed(response)) {
            BulletinLogger.logBoard("saveBulletinBoardAccountInfo: not need save, by not Subscribe");
            return
        }
        TaskManager.dbExecutor.executeWriteTask(SaveAccountInfoWithResultTask(response))
    }

    /**
     * Returns whatever BulletinAccountInfoLoader reads for bbid, so a null from the read passes
     * straight through.
     */
    override suspend fun fetchBoardList(bbid: String): BulletinAccountInfoResponse? {
        BulletinLogger.logBoard("getBulletinBoardAccountInfo: bbid:$bbid")
        val bulletinAccountInfoResponseDb = TaskManager.dbExecutor.executeReadTask(BulletinAccountInfoLoader(bbid), false)
        return bulletinAccountInfoResponseDb
    }

    /**
     * Fire-and-forget: the call returns as soon as the update is queued, so the caller gets no
     * result and sees no error.
     */
    override fun applyStyle(struct: BulletinStyleStruct) {
        BulletinLogger.logBoard("updateBulletinBoardStyleStruct: bulletinStyleStruct:${struct}")
        TaskManager.dbExecutor.enqueue(UpdateStyleStructTask(struct))
    }

    override fun clearBulletinBoard(bbid: String) {
        BulletinLogger.logBoard("deleteBulletinBoardAsync: bbid:$bbid")
        TaskManager.dbExecutor.enqueue(DeleteBulletinBoardAction(bbid))
    }

    /**
     * Waits for the write and hands the task this service together with the needSaveHasRead flag.
     */
    override suspend fun handleListResponse(bbid: String, response: BulletinListResponse, needSaveHasRead: Boolean) {
        BulletinLogger.logBoard("saveBulletinBoardItemList: bbid:$bbid, itemSize:${response.bulletinItems?.size ?: 0}, needSaveHasRead:${needSaveHasRead}")
        TaskManager.dbExecutor.executeWriteTask(SaveBulletinListLambda(response, bbid, needSaveHasRead, this))
    }

    /**
     * Returns the value that LatestItemCreateTimeQuery reads for bbid, and may return null.
     */
    override suspend fun getChannelVersion(bbid: String): Long? {
        BulletinLogger.logBoard("getBulletinBoardChannelVersion: bbid:$bbid")
        return TaskManager.dbExecutor.executeReadTask(LatestItemCreateTimeQuery(bbid), false)
    }

    override fun insertItems(bbid: String, list: List<BulletinBaseItem>, needSaveHasRead: Boolean) {
        BulletinLogger.logBoard("saveBulletinBoardItemListAsync: bbid:$bbid, itemSize:${list.size}, needSaveHasRead:${needSaveHasRead}")
        // The try wraps only the enqueue call. If that call throws, the error is printed and
        // reported instead of being passed to the caller.
        try {
            TaskManager.dbExecutor.enqueue(SaveItemListAsyncSuspend(list, bbid, this))
        } catch (e: Exception) {
            println("saveBulletinBoardItemListAsync error: ${e.message}")
            ViewUtils5.reportError(e)
        }
    }

    /**
     * Non-suspending version of saveAccountInfo. A null brp is still checked by isSubscribed,
     * which then passes -1 as the identity.
     */
    override fun saveBulletinBoardAccountInfo(brp: BulletinAccountInfoResponse?) {
        if (!BulletinBoardDataServiceImpl.Companion.isSubscribed(brp)) {
            BulletinLogger.logBoard("saveBulletinBoardAccountInfo: not need save, by not Subscribe");
            return
        }
        TaskManager.dbExecutor.enqueue(SaveAccountInfoTask(brp))
    }

    override fun cacheListResponse(response: BulletinListResponse, bbid: String, needSaveHasRead: Boolean) {
        BulletinLogger.logBoard("saveBulletinBoardItemListAsync: bbid:$bbid, itemSize:${response.bulletinItems?.size ?: 0}, needSaveHasRead:${needSaveHasRead}")
        TaskManager.dbExecutor.enqueue(SaveBulletinListAsyncLambda(response, bbid, needSaveHasRead, this))
    }

    /**
     * Returns null in three cases: a blank bbid, a missing stored identity while the setting is
     * on, or any exception, which is logged and reported. Otherwise it converts the records from
     * the database into a BulletinListResponse.
     */
    override suspend fun queryBoardInfo(bbid: String): BulletinListResponse? {
        try {
            var cursor: BulletinItemCursor? = null
            BulletinLogger.logBoard("getBulletinBoardItemResponse: bbid:$bbid, cursor:${cursor}")
            // Rejects an empty or whitespace-only bbid before any database read.
            if (bbid.isBlank()) {
                BulletinLogger.logBoard("getBulletinBoardItemResponse: bbid is empty");
                return null
            }
            // The stored identity is only looked up when the remote setting is on; otherwise 0 is used
            var identity: Long? = 0L
            if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "bulletin_fix_identity_init_setting", true, true)) {
                identity = TaskManager.dbExecutor.executeReadTask(BulletinBoardIdentityQuery(bbid), false) as Long?
                if (identity == null) {
                    BulletinLogger.logBoardVerbose("getBulletinBoardItemResponse Identitiy is empty; bbid:${bbid}")
                    return null
                }
            }

            // The first element of the pair holds the item records and the second holds the paging
            // cursor. The casts are not checked.
            val bulletinItemCursorPair = TaskManager.dbExecutor.executeReadTask(BulletinItemQuery(bbid, cursor), false) as Pair<*, *>?
            val dbCursor = bulletinItemCursorPair?.second as BulletinItemCursor? ?: BulletinItemCursor(null, null, true, 0, 20)
            // If the first element is not a List, the records fall back to an empty list.
            val dbItemList = bulletinItemCursorPair?.first as? List<BulletinItemRecord> ?: emptyList()

            // Skips records with no itemBase or styleId. Duplicates are removed so that each style
            // is read only once, for example [3, 3, 5] becomes [3, 5].
            val styleIds = dbItemList.mapNotNull { it.itemBase?.styleId }.distinct()
            BulletinLogger.logBoard("getBulletinBoardStyleStructList: styleIds:$styleIds")
            // Drops null entries. A null result reaches the converter as a null list.
            val styleStructs = TaskManager.dbExecutor.executeReadTask(StyleStructListQuery(styleIds), false) as List<BulletinStyleStruct?>?
            val bulletinStyleStructList = styleStructs?.filterNotNull()

            val publishUserIds = dbItemList.mapNotNull { it.itemBase?.publishUserId }.distinct()
            // Calls the DAO directly instead of going through dbExecutor, so this read runs in the
            // caller's context.
            val publishUsers = TaskManager.db.publishUserDao.queryPublishUsers(publishUserIds)
            val publishUserPairs = publishUsers.mapNotNull { publishUser ->
                val userId = publishUser.userId.takeIf { !it.isNullOrBlank() }
                if (userId != null) {
                    val user = try {
                        PublishUserConverter.convertToBulletinPublishUser(publishUser.userInfo)
                    } catch (e: Exception) {
                        BulletinLogger.logBoardVerbose("convertToBulletinPublishUser Error. ${e.message}")
                        null
                    }
                    Pair(userId, user)
                } else {
                    null
                }
            }
            // If the same userId appears twice, the later pair wins in the map.
            val accountInfoList: Map<String, User?>? = publishUserPairs.toMap()
            return BulletinListConverter.convertDbToResponse(dbItemList, dbCursor, bulletinStyleStructList, accountInfoList ?: emptyMap(), identity)
        } catch (e: Exception) {
            BulletinLogger.logBoardVerbose("getBulletinBoardItemResponse error: " + e.message)
            ViewUtils5.reportError(e)
        }
        return null
    }

    /**
     * Queues the status update for bbid and returns without waiting.
     */
    override fun updateBadgeCount(status: Int, bbid: String) {
        BulletinLogger.logBoard("updateBulletinBoardChannelStatus: bbid:$bbid, status:${status}")
        TaskManager.dbExecutor.enqueue(UpdateChannelStatusAction(status, bbid))
    }

    /**
     * Returns null only when list is null. Otherwise it returns Unit, even when no users were
     * found.
     */
    fun saveBulletinUsers(list: List<BulletinBaseItem>?): Unit? {
        val publishUsers = list?.let { items ->
            items.asSequence()
                .filter { it.user != null }
                .map { it.user }
                .mapNotNull { BulletinListConverter.toPublishUserEntity(it) }
                .toList()
        } ?: return null
        val publishUserDao = TaskManager.db.publishUserDao
        publishUsers.forEach {
            publishUserDao.insertPublishUser(it)
        }
        return Unit
    }

    companion object {
        /**
         * Returns true if the subscribe status is 1 or the identity is special. A missing response
         * or identity is checked as -1.
         */
        fun isSubscribed(brp: BulletinAccountInfoResponse?): Boolean {
            if ((brp?.subscriptionInfo != null) && ((brp?.subscriptionInfo)?.subscribeStatus == 1)) {
                return true
            }
            if (IdentityType.isSpecialIdentity(brp?.identity ?: -1)) {
                return true
            }
            return false
        }
    }

    /**
     * Queues the quota update for bbid and returns without waiting.
     */
    override fun updatePublishQuota(publishQuota: Long, bbid: String) {
        BulletinLogger.logBoard("updateBulletinBoardPublishQuota: bbid:$bbid, publishQuota:${publishQuota}")
        TaskManager.dbExecutor.enqueue(UpdatePublishQuotaAction(publishQuota, bbid))
    }

    override fun saveBoardInfo(brp: SimpleBulletinBoardInfo) {
        // Applies the same rule as isSubscribed, but reads a non-null SimpleBulletinBoardInfo and
        // passes its identity directly.
        if ((brp.subscriptionInfo?.subscribeStatus == 1) || IdentityType.isSpecialIdentity(brp.identity)) {
            TaskManager.dbExecutor.enqueue(SaveSimpleAccountInfoTask(brp))
        } else {
            BulletinLogger.logBoard("saveSimpleBulletinBoardAccountInfo: not need save, by not Subscribe")
        }
    }

    /**
     * Queues the whole list of style structs as a single task.
     */
    override fun updateStyles(collection: List<BulletinStyleStruct>) {
        BulletinLogger.logBoard("updateBulletinBoardStyleStructList: bulletinStyleStructList:${collection}")
        TaskManager.dbExecutor.enqueue(UpdateStyleStructListTask(collection))
    }

    /**
     * Waits for the replace task, which receives beginTime and endTime (either may be null) along
     * with this service.
     */
    override suspend fun loadMoreBulletins(bbid: String, response: BulletinListResponse, beginTime: Long?, endTime: Long?, needSaveHasRead: Boolean) {
        BulletinLogger.logBoard("replaceBulletinBoardItemList: bbid:$bbid, itemSize:${response.bulletinItems?.size ?: 0}, beginTime:${beginTime}, endTime:${endTime}, needSaveHasRead:${needSaveHasRead}")
        TaskManager.dbExecutor.executeWriteTask(ReplaceBulletinListLambda(response, bbid, needSaveHasRead, this, beginTime, endTime))
    }

    override fun updateBulletinItem(item: BulletinItem, bbid: String, needSaveHasRead: Boolean) {
        BulletinLogger.logBoard("saveBulletinBoardItemAsync: bbid:$bbid, item:$item, needSaveHasRead:${needSaveHasRead}")
        // Queues a single item for bbid together with the needSaveHasRead flag.
        TaskManager.dbExecutor.enqueue(SaveBulletinItemTask(item, bbid, needSaveHasRead))
    }
}
