/*
 * Decides whether to ask the view model to resync sticker sets, choosing by a force flag, whether
 * a sync has already happened, the stored status code and the time of the last sync. Each exit
 * path calls TraceLogger.end to close the span opened at the start.
 */
package app.ui

/**
 * 请求接口用户相关的emoji数据
 */
class AiMojiRefreshCoroutine(
    private val force: Boolean,
    private val viewModel: AiMojiStickerViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        TraceLogger.begin("AiMojiUserRepository@e3ba.refreshAiMoji$1")
        // Force skips every status and time check and syncs at once.
        if (force) {
            viewModel.syncStickerSets(onComplete)
            TraceLogger.end("AiMojiUserRepository@e3ba.refreshAiMoji$1")
            return
        }
        // Once a sync has happened, nothing further is requested unless forced.
        if (viewModel.hasSynced) {
            TraceLogger.end("AiMojiUserRepository@e3ba.refreshAiMoji$1")
            return
        }
        val aiMojiStatus = viewModel.aiMojiStore.currentStatus()
        "Trying to refresh ai-moji current status = $aiMojiStatus"
        when (aiMojiStatus) {
            0 -> {
                // 初始状态 1、在第一次打开应用时，请求一次 API 查看结果 2、等待 TTL 时间请求
                val lastGetCacheTime = viewModel.aiMojiStore.prefs().getLong("last_get_sync", -1)
                // Syncs when no time is stored (read as -1) or the TTL has passed; e.g. last sync
                // at 1000 with TTL 500 resyncs once the clock passes 1500.
                if (lastGetCacheTime == -1L || (lastGetCacheTime + viewModel.config.appStartNotCreatedRefreshTtl < System.currentTimeMillis())) {
                    viewModel.syncStickerSets(onComplete)
                }
            }
            // Statuses 1 and 3 share the in-progress TTL instead of the start TTL.
            1, 3 -> {
                // 处理中状态 过一段时间请求一次
                val lastGetCacheTime = viewModel.aiMojiStore.prefs().getLong("last_get_sync", -1)
                if (lastGetCacheTime == -1L || (lastGetCacheTime + viewModel.config.aimojiInProgressRefreshTtl < System.currentTimeMillis())) {
                    viewModel.syncStickerSets(onComplete)
                }
            }
            2 -> {
                // For status 2, a missing cache, missing metadata or an expired TTL forces a
                // resync.
                val aiMojiCache = viewModel.aiMojiStore.cachedItem()
                // 加载成功 且 存入 storeCache
                if (aiMojiCache == null || aiMojiCache.stickerSetMeta == null ||
                    ((viewModel.aiMojiStore.prefs().getLong("last_get_sync", -1)) + viewModel.config.aimojiRefreshTll < System.currentTimeMillis())
                ) {
                    viewModel.syncStickerSets(onComplete)
                    TraceLogger.end("AiMojiUserRepository@e3ba.refreshAiMoji$1")
                    return
                }
            }
        }
        // Other status codes, and checks that found nothing due, end without syncing.
        TraceLogger.end("AiMojiUserRepository@e3ba.refreshAiMoji$1")
        return
    }
}
