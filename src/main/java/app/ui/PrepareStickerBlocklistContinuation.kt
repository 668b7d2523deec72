/*
 * Fetches the sticker ids blocked from typing recommendations and, if there are any, runs a block
 * with the service and those ids on the IO dispatcher.
 */
package app.ui

suspend fun prepareStickerBlocklistContinuation(service: ChatStickerServiceImpl) {
    TraceLogger.begin("IMStickerStoreService@4740.prepareStickerBlocklist$1")
    val stickerIds = try {
        StickerApiProvider.getApi().fetchTypingRecommendationBlocklist().stickerIds
    } catch (e: Exception) {
        EmptyList2.INSTANCE
    }
    if (stickerIds.isNotEmpty()) {
        CoroutineLauncher6.withContext(IoDispatcher.INSTANCE, PrepareStickerBlocklistBlock(service, stickerIds, null))
    }
    TraceLogger.end("IMStickerStoreService@4740.prepareStickerBlocklist$1")
}
