/*
 * Under the preloader's mutex, builds one MessageRequestController per key, caches it with its
 * data source and starts loading a first page of 20. A key already paired with the same data
 * source is left as it is.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

class PreloadTriggerCoroutine2(
    private val key: String,
    private val dataSource: MessageRequestDataSource
) {

    suspend fun invoke() {
        TraceSection.begin("MessageRequestPreloader@c3c9.triggerPreload\$1")
        MessageRequestPreloader.mutex.withLock {
            val map = MessageRequestPreloader.preloadedControllers
            // return@withLock exits only the lock block, so the trace section still ends.
            if (map[key]?.first == dataSource) {
                return@withLock
            }
            val v = dataSource
            val kvStore = ImCoreServiceProvider.getKvStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            val p = MessageRequestController(v, kvStore.client)
            MessageRequestPreloader.ensureInit()
            map[key] = Pair(dataSource, p)
            p.loadPage(20, LoadPageParams())
        }
        TraceSection.end("MessageRequestPreloader@c3c9.triggerPreload\$1")
    }
}
