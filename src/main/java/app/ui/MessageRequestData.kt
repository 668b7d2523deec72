package app.ui

/**
 * 消息请求的聚合数据
 *
 * @property categoryMap 分类映射，key 是 ChatListFeed，value 是 CountInfo；value 为 null 时该分类的数量按 0 计算
 * @property lastUpdateTime 最后更新时间
 * @property lastUpdateTimeExcludeMuteOrBlock 排除屏蔽或静音后的最后更新时间
 * @property lastShowMsg 最后显示的消息
 */
data class MessageRequestData(
    val categoryMap: Map<ChatListFeed, CountInfo?> = LinkedHashMap(),
    val lastUpdateTime: Long = -1L,
    val lastUpdateTimeExcludeMuteOrBlock: Long = -1L,
    val lastShowMsg: ChatMessage4? = null
) {
    /**
     * A missing category or a null CountInfo counts as 0.
     */
    fun getStrangerNotRiskyTotalCount() = categoryMap[ChatListFeed.STRANGER_NOT_RISKY]?.totalCount ?: 0
    /**
     * The unread count is the size of the id collection that leaves out muted or blocked
     * conversations.
     */
    fun getStrangerNotRiskyUnreadCountExcludeMuteOrBlock() = categoryMap[ChatListFeed.STRANGER_NOT_RISKY]?.unreadIdsExcludeMuteOrBlock?.size ?: 0

    fun getAllStrangerUnreadCountExcludeMuteOrBlock() = categoryMap[ChatListFeed.ALL_STRANGER]?.unreadIdsExcludeMuteOrBlock?.size ?: 0

    fun getAllRiskyTotalCount(): Int {
        return categoryMap[ChatListFeed.ALL_RISKY]?.totalCount ?: 0
    }

    fun getAllRiskyUnreadCountExcludeMuteOrBlock(): Int {
        return categoryMap[ChatListFeed.ALL_RISKY]?.unreadIdsExcludeMuteOrBlock?.size ?: 0
    }

    /**
     * The getters print 0 for a missing category. The raw strangerNotRisky and allRisky unread
     * counts print null instead, while the allStranger fields use 0. Both times print -1 when left
     * at their defaults.
     */
    override fun toString() =
        "MessageRequestData(" +
            "\nstrangerNotRiskyTotalCount = ${getStrangerNotRiskyTotalCount()}" +
            ", strangerNotRiskyUnreadCount = ${categoryMap[ChatListFeed.STRANGER_NOT_RISKY]?.unreadIds?.size}" +
            ", strangerNotRiskyUnreadCountExcludeMuteOrBlock = ${getStrangerNotRiskyUnreadCountExcludeMuteOrBlock()}" +
            "\nallStrangerTotalCount = ${categoryMap[ChatListFeed.ALL_STRANGER]?.totalCount ?: 0}" +
            ", allStrangerUnreadCount = ${categoryMap[ChatListFeed.ALL_STRANGER]?.unreadIds?.size ?: 0}" +
            ", allStrangerUnreadCountExcludeMuteOrBlock = ${getAllStrangerUnreadCountExcludeMuteOrBlock()}" +
            "\nallRiskyTotalCount = ${getAllRiskyTotalCount()}" +
            ", allRiskyUnreadCount = ${categoryMap[ChatListFeed.ALL_RISKY]?.unreadIds?.size}" +
            ", allRiskyUnreadCountExcludeMuteOrBlock = ${getAllRiskyUnreadCountExcludeMuteOrBlock()}" +
            "\nlastUpdateTime = $lastUpdateTime, lastUpdateTimeExcludeMuteOrBlock = $lastUpdateTimeExcludeMuteOrBlock" +
            "\nlastShowMsg = $lastShowMsg" +
            "\n"
}
