/*
 * Turns paging parameters into a MultiNotice request string, calls the notification API, and
 * returns the notice group for the requested page type.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MultiNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems
import com.ss.android.ugc.aweme.notification.api.NotificationApi

/**
 * 通知项数据仓库
 * 负责处理通知数据的请求和分页加载
 */
object NoticeItemsRepository {

    /**
     * 获取通知项数据
     * @param pageType 页面类型
     * @param isLoadMore 是否为加载更多操作
     * @param requestParam 请求参数（用于分页加载）
     * @return 与页面类型同组的通知项，没有则为 null
     */
    suspend fun fetchNoticeItems(
        pageType: Int,
        isLoadMore: Boolean,
        requestParam: LoadMoreRequestParam?
    ): NoticeItems? {
        // 构建请求字符串
        val requestJson: String = requestParam?.let { param ->
            MultiNotice(
                pageType,
                param.maxTime,
                param.minTime,
                20,
                if (isLoadMore) 1 else 0
            ).apply {
                // First-read times and cursor are set only when a param exists; the null branch
                // sends a zero time window and a last argument of 1 whatever isLoadMore is, with a
                // page size of 20 in both cases.
                firstReadTime = param.firstReadTimeInSession
                firstReadTimeInFriendsTab = param.firstReadTimeInSessionForFriends
                cursor = param.cursor
            }.toReqStr()
        } ?: MultiNotice(
            pageType,
            0L,
            0L,
            20,
            1
        ).toReqStr()

        val response = NotificationApi.getApi().fetchNoticeListsWithCallback(
            requestJson,
            0
        )

        // The first group whose group equals pageType wins; null comes back when notices is null
        // or nothing matches.
        return response.notices?.firstOrNull { it.group == pageType }
    }
}
