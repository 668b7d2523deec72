package app.ui

/**
 * 弹幕入口信息
 */
data class MessageEntranceResult<T : BaseMessage2>(
    val matchType: MatchType,
    val message: T)
