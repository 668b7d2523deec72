/*
 * Runs one inbox search request and turns the response into NoticeListItem rows that carry ranking
 * and tracking parameters. It returns ERROR when there is no network or on any exception,
 * NO_RESULT when no notices come back, and otherwise SUCCESS with the server cursor and has-more
 * flag. Ranks continue from startRank across pages.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import kotlin.jvm.internal.Ref

internal object InboxSearchNoticeRepository {
    suspend fun getNoticeResultList2(
        keyWord: String,
        user: String?,
        cursor: String?,
        count: Int,
        searchType: Int,
        tabName: String?,
        startRank: Int
    ): InboxSearchNoticeResultWrapper {
        Logger3.i("InboxSearchNoticeRepository", "getNoticeResultList() - keyWord = $keyWord, user = $user, count = $count begin")
        InboxSearchSetup.ensureReady()

        // A network check that throws counts as no network.
        val isNetworkAvailable =
            try {
                NetworkMonitor.isNetworkAvailable()
            } catch (_: Exception) {
                false
            }
        if (!isNetworkAvailable) {
            return InboxSearchNoticeResultWrapper(keyWord, user, false, InboxSearchPageStatus.ERROR, cursor, emptyList())
        }

        return try {
            // user is parsed to a Long when present and sent as null otherwise.
            val searchResponse =
                NotificationApi.getApi().searchInbox(searchType, 0, user?.let { CastLongProtector.parseLong(it) }, keyWord, cursor, count)

            Logger3.i(
                "InboxSearchNoticeRepository",
                "getNoticeResultList() - has_more = ${searchResponse.has_more}, result.size = ${searchResponse.notices?.size}"
            )

            val itemList: MutableList<NoticeListItem> = ArrayList()
            // IntRef holds the running rank so the forEach lambda can increment it.
            val rankNum = Ref.IntRef()
            // A page size of 10 caps item_num at 3, so total 5 gives 3 and total 2 gives 2. Any
            // other count keeps the total, and a null total gives 0.
            val itemNum: Int = searchResponse.total?.let { t -> if (count == 10 && t > 3) 3 else t } ?: 0
            rankNum.element = startRank

            searchResponse.notices?.forEach { notice ->
                val noticePosition = notice.nid
                // 326 lists mention notices, 344 comment notices
                val requestType =
                    when (searchType) {
                        326 -> "mention"
                        344 -> "comment"
                        else -> ""
                    }

                val baseParams: Map<String, String> =
                    mapOf(
                        "cell_type" to requestType,
                        "rank_num" to rankNum.element.toString(),
                        "content_id" to noticePosition,
                        "item_num" to itemNum.toString(),
                        "action" to when (searchType) {
                            326 -> "enter_mention"
                            344 -> "enter_comment"
                            else -> ""
                        }
                    )
                itemList.add(
                    NoticeListItem(
                        noticePosition,
                        baseParams,
                        MusNoticeSearchItem(notice, false, 0),
                        keyWord,
                        requestType,
                        tabName
                    )
                )
                // With startRank 4 and three notices, the rows get rank_num 4, 5 and 6.
                rankNum.element += 1
            }
            Logger3.i(
                "InboxSearchNoticeRepository",
                "getNoticeResultList() - keyWord = $keyWord, user = $user, count = $count end, result.size = ${itemList.size}"
            )

            // Only a has_more value of exactly 1 means more pages.
            val hasMore = searchResponse.has_more == 1
            when {
                // An empty list reports no more pages, even when the server says there are more.
                itemList.isEmpty() -> {
                    InboxSearchNoticeResultWrapper(keyWord, user, false, InboxSearchPageStatus.NO_RESULT, searchResponse.cursor, emptyList())
                }

                else -> {
                    // take(count) trims a response that is longer than the requested count.
                    InboxSearchNoticeResultWrapper(keyWord, user, hasMore, InboxSearchPageStatus.SUCCESS, searchResponse.cursor, itemList.take(count))
                }
            }

        } catch (_: Exception) {
            // Errors keep the request cursor, not a response cursor.
            InboxSearchNoticeResultWrapper(keyWord, user, false, InboxSearchPageStatus.ERROR, cursor, emptyList())
        }
    }
}
