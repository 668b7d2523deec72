package app.ui

/**
 * 列表预定行为定制
 */
data class ExtraBehaviorConfig(
    val enableVOSnapshot: Boolean,
    val needSnapshotPostProcess: Boolean = false,
    val voSnapshotSafeClasses: List<Class<*>> = emptyList(),
    val voSnapshotModifier: ((List<ChatItem>) -> List<ChatItem>)? = null,
    val dataCachePageKey: ConversationPageKey? = null,
    val minSizeToStopLoadMore: Int = Int.MIN_VALUE,
    val minSizeToDisplay: Int = Int.MIN_VALUE,
    val useLargerPageSize: Boolean = false,
    val enableDetailedPageMetrics: Boolean = false,
    val performanceMonitor: ChatListPerfListener? = null,
)
