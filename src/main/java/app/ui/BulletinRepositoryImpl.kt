/*
 * Implements BulletinApi by wrapping calls on NotificationApi.getApi() so that failures come back
 * as null, false or ERROR results instead of exceptions, each one logged through
 * BulletinUtils.logBoardVerbose. Some calls first read NetworkMonitor.instance.isConnected and
 * give up without contacting the server when it is false or throws. Only some methods treat a
 * status code of 0 as success; the others hand the raw response back unchecked. Text drafts are
 * kept per bulletin in the key-value store from services.keva, written by storeTextDraft and read
 * by parseUidAndTime, so both must use the same two key patterns.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountMemberResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCreateItemResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEventResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollVoteDetailResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

/**
 * services supplies the channel id and the key-value store, and both are read through .value on
 * every use rather than cached here.
 */
class BulletinRepositoryImpl(val services: BulletinDependencies) : BulletinApi {
    /**
     * Returns SUCCESS with the response only when the network check passes, the request does not
     * throw and status_code is 0. Every other path gives ERROR with a null body. The nullable
     * pollVoteItemId and cursor are forwarded unchanged.
     */
    override suspend fun getPollVoteDetail(type: Int, bbId: Long, bbItemId: Long, pollId: Long, pollVoteItemId: Long?, count: Int, cursor: String?): ApiResult5<BulletinPollVoteDetailResponse> {
        AppContextHolder20.getContext()
        // A connectivity check that throws is treated the same as being offline.
        val networkAvailable = try {
            NetworkMonitor.instance.isConnected
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            BulletinUtils.logBoardVerbose("getPollVoteDetail network error. bbId: {$bbId}, bbItemId: {$bbItemId}, pollId: {$pollId}, count: {$count}, cursor: {$cursor}")
            return ApiResult5(LoadState65.ERROR, null)
        }

        val response = try {
            NotificationApi.getApi().fetchPollVoteDetail(type, bbId, bbItemId, pollId, pollVoteItemId, count, cursor)
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose("getPollVoteDetail bbId: {$bbId}, bbItemId: {$bbItemId}, pollId: {$pollId}, count: {$count}, cursor: {$cursor},, error:$e")
            return ApiResult5(LoadState65.ERROR, null)
        }

        // Reading the status has its own try, so an exception raised while reading the response
        // still maps to ERROR instead of escaping.
        return try {
            if (response.status_code == 0) {
                ApiResult5(LoadState65.SUCCESS, response)
            } else {
                BulletinUtils.logBoardVerbose("getPollVoteDetail bbId: {$bbId}, bbItemId: {$bbItemId}, pollId: {$pollId}, count: {$count}, cursor: {$cursor}, error statusCode:${response.status_code}, statusMsg: ${response.status_msg}")
                ApiResult5(LoadState65.ERROR, null)
            }
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose("getPollVoteDetail bbId: {$bbId}, bbItemId: {$bbItemId}, pollId: {$pollId}, count: {$count}, cursor: {$cursor},, error:$e")
            ApiResult5(LoadState65.ERROR, null)
        }
    }

    /**
     * Returns nothing whether or not the report succeeds, and a failure is only logged.
     */
    override suspend fun reportBulletinItemAction2(bulletinId: Long, itemId: Long, type: Int, receiverUid: Long?, extContent: String?) {
        try {
            NotificationApi.getApi().reportBulletinMsgAction(
                bulletinId,
                itemId,
                type,
                receiverUid,
                extContent
            )
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose(
                "reportBulletinItemAction() - error = " + e.message
            )
        }
    }

    /**
     * Returns null when offline or when the request throws. Otherwise the server response is
     * returned without any status check, so callers must inspect it.
     */
    override suspend fun withDrawItem2(itemId: Long, bulletinId: Long): BulletinCreateItemResponse? {
        AppContextHolder20.getContext()
        val networkAvailable = try {
            NetworkMonitor.instance.isConnected
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            BulletinUtils.logBoardVerbose("withDrawItem() failed, network is unavailable")
            return null
        }
        return try {
            NotificationApi.getApi().fetchBulletinWithDrawItem(itemId, bulletinId)
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose(
                "withDrawItem() failed, itemId = $itemId, bulletinId = $bulletinId, error = ${e.message}"
            )
            null
        }
    }

    /**
     * A null or empty list returns false without a request. Otherwise the ids are sent as one
     * comma-joined string, for example ["a","b"] becomes "a,b", and the result is true only when
     * statusCode is 0.
     */
    suspend fun exposeBulletinItemList2(itemVidList: List<String>?): Boolean {
        return if (!itemVidList.isNullOrEmpty()) {
            try {
                NotificationApi.getApi().exposeBulletinItems(
                    itemVidList.joinToString(",")).statusCode == 0
            } catch (e: Exception) {
                BulletinUtils.logBoardVerbose("exposeBulletinItemList() - error = " + e.message)
                false
            }
        } else false
    }

    /**
     * A null cursor is sent as an empty string. Once logged, the response is returned whatever its
     * statusCode, and only an exception yields null.
     */
    override suspend fun getBulletinListResponse2(count: Long?, bulletID: String?, cursor: String?): BulletinListResponse? {
        return try {
            val cursorVal = cursor ?: ""
            val channelID = services.channelId.value
            // The first argument is fixed at 20, while the caller's count is passed separately
            // along with the channel id from services.
            val bulletinListResponse = NotificationApi.getApi().fetchBulletinItemList(20, cursorVal, bulletID, count, channelID)
            BulletinUtils.logNetwork(
                "/tiktok/bulletin/item/list/", "response", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" channelID: ").append(bulletID).append("， statusCode: ").append(bulletinListResponse.statusCode).append(", logID: ").append(bulletinListResponse.logPb?.imprId).append(" "))
            )
            bulletinListResponse
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose("getBulletinListResponse() error:${e.message}")
            null
        }
    }

    /**
     * Has no connectivity pre-check, so a network failure shows up only as an exception and
     * becomes null.
     */
    override suspend fun fetchListEvents2(bulletinId: Long, cursor: Long?): BulletinFetchEventResponse? {
        return try {
            NotificationApi.getApi().fetchBulletinEvents(
                bulletinId, cursor)
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose("fetchListEvents() - error = " + e.message)
            null
        }
    }

    override suspend fun getAccountMemberList2(bulletinId: Long, cursor: String?): BulletinAccountMemberResponse? {
        return try {
            // Asks for a page of 20 members.
            NotificationApi.getApi().fetchBulletinAccountMembers(bulletinId, 20, cursor)
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose("getAccountMemberList() - error = " + e.message)
            null
        }
    }

    /**
     * Returns false without writing when bulletinId is null or empty. Otherwise it stores the text
     * under text_draft_<id> and the current time in whole seconds under
     * text_draft_create_time_<id>, so 12345678 ms is stored as 12345. If the second write throws
     * after the first succeeds, the text stays stored but false is returned.
     */
    override fun storeTextDraft(text: String?, bulletinId: String?): Boolean = if (!bulletinId.isNullOrEmpty()) {
        try {
            (services.keva.value as Keva).storeString(ViewUtils5.formatString("text_draft_%s", bulletinId), text)
            (services.keva.value as Keva).storeLong(ViewUtils5.formatString("text_draft_create_time_%s", bulletinId), System.currentTimeMillis() / 1000)
            true
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose(
                "storeTextDraft() - bulletinId = $bulletinId"
            )
            false
        }
    } else false

    /**
     * Maps the answer to 1 when shared and to 0 when isShared() is false or null. It gives null
     * when offline, when status_code is non-zero or when the request throws.
     */
    override suspend fun checkAwemeIsShared(awemeId: String?, bulletinId: Long): Int? {
        AppContextHolder20.getContext()
        val networkAvailable = try {
            NetworkMonitor.instance.isConnected
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            BulletinUtils.logBoardVerbose("checkAwemeIsShared() failed, network is unavailable")
            return null
        }
        return try {
            val response = NotificationApi.getApi().checkAwemeIsShared(awemeId, bulletinId)
            if (response.status_code == 0) {
                if (response.isShared() == true) 1 else 0
            } else null
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose(
                "checkAwemeIsShared() failed, aid = $awemeId, bulletinId = $bulletinId, error = ${e.message}"
            )
            null
        }
    }

    /**
     * Reads back the pair written by storeTextDraft: the stored text, or null if none, and its
     * creation time in seconds, or 0 if none. A null or empty bulletinId, or an exception, gives
     * null.
     */
    override fun parseUidAndTime(bulletinId: String?): Pair<String?, Long>? = if (!bulletinId.isNullOrEmpty()) {
        try {
            val value = (services.keva.value as Keva).getString(ViewUtils5.formatString("text_draft_%s", bulletinId), null)
            val time = (services.keva.value as Keva).getLong(ViewUtils5.formatString("text_draft_create_time_%s", bulletinId), 0L)
            Pair(value, time)
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose(
                "getTextDraft() - bulletinId = $bulletinId"
            )
            null
        }
    } else null

    /**
     * Returns the raw response without checking its status, or null if the request throws.
     */
    override suspend fun pollVote(type: Int, awemeId: Long, uid: Long, bulletinId: Long, itemId: Long, voteCount: Int): BaseResponse? {
        return try {
            NotificationApi.getApi().pollVote(type, awemeId, uid, bulletinId, itemId, voteCount)
        } catch (e: Exception) {
            BulletinUtils.logBoardVerbose("pollVote() - error = ${e.message}")
            null
        }
    }
}
