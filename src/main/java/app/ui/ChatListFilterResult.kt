package app.ui

/**
 * 过滤器返回结果
 */
data class ChatListFilterResult(
    val acceptedWrapperList: Collection<ChatListDataWrapper<*>>,
    val removedWrapperList: Collection<ChatListDataWrapper<*>>
)
