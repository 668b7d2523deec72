/*
 * Carries the paging state for one notice list request: the time window, the two first-read times,
 * the cursor and whether more data exists. requestNotice builds one from each response, and
 * NoticeItemsRepository copies it into the next MultiNotice.
 */
package app.ui

/**
 * 加载更多请求参数
 * 用于通知列表分页加载时传递请求参数
 *
 * @property maxTime 最大时间戳
 * @property minTime 最小时间戳
 * @property firstReadTimeInSession 会话中首次阅读时间
 * @property firstReadTimeInSessionForFriends 好友标签页首次阅读时间
 * @property cursor 分页游标
 * @property hasMore 是否还有更多数据
 */
data class LoadMoreRequestParam(
    val maxTime: Long = 0L,
    val minTime: Long = 0L,
    val firstReadTimeInSession: Long = 0L,
    val firstReadTimeInSessionForFriends: Long = 0L,
    val cursor: String = "",
    val hasMore: Boolean = false
) {
    /**
     * Mixes all six fields, hasMore first, by multiplying by 31 and adding, so it agrees with the
     * generated equals; false seeds 1237 and true 1231.
     */
    override fun hashCode(): Int {
        var result = hasMore.hashCode()
        result = result * 31 + maxTime.hashCode()
        result = result * 31 + minTime.hashCode()
        result = result * 31 + firstReadTimeInSession.hashCode()
        result = result * 31 + firstReadTimeInSessionForFriends.hashCode()
        result = result * 31 + cursor.hashCode()
        return result
    }

    override fun toString(): String =
        "LoadMoreRequestParam(hasMore=$hasMore, maxTime=$maxTime, minTime=$minTime, " +
            "firstReadTimeInSession=$firstReadTimeInSession, " +
            "firstReadTimeInSessionForFriends=$firstReadTimeInSessionForFriends, cursor=$cursor)"
}
