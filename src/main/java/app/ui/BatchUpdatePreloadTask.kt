package app.ui

/**
 * 预加载批量更新任务。
 *
 * @param updater     ChatListUserUpdater 实例
 * @param collection  预加载的 ChatList 数据集合
 */
class BatchUpdatePreloadTask(
    private val updater: ChatListUserUpdater,
    private val collection: Collection<ChatListDataWrapper<*>>
) {

    /**
     * 挂起方法，通过 fetchUsersWithBots 批量更新预加载项。
     */
    suspend fun batchUpdateWhenPreload() = run {
        TraceSection.begin("ChatListIMUserUpdater@737c.batchUpdateWhenPreload\$1")
        // The whole batch fetch runs inside one trace section, and its result is returned only
        // after the section ends.
        val result = updater.fetchUsersWithBots(collection, PreloadWrapperListSuspend(null))
        TraceSection.end("ChatListIMUserUpdater@737c.batchUpdateWhenPreload\$1")
        result
    }
}
