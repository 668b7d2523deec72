/*
 * Holds the cache, remote source, preloader and monitor for operation resources, and refreshes the
 * cache from the network. A success replaces the cached items and stamps the time. An empty answer
 * stores an empty list, marks the cache completed and reports zero. Errors leave the cache
 * untouched and return null, so callers can tell a failure from an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.resource.EcOperationResourceData
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcResourceItem

class OperationResourceManager(
    cacheImpl: ResourceCacheImpl,
    remoteSource: RemoteResourceSource,
    preloader: ResourceRepository,
    monitor: ResourceMonitorImpl,
    val getData: EcOperationResourceData,
) {
    val cache: ResourceCache = cacheImpl
    val network: ResourceSource = remoteSource
    val sender: ResourcePreloader = preloader
    val callback: ResourceMonitor = monitor

    suspend fun fetchResources(time: Long): List<EcResourceItem>? {
        callback.onComplete()
        val response = network.fetchResources()
        callback.onComplete()
        return when (response) {
            is EcResourceSuccess -> {
                cache.reset()
                cache.saveData(response.items)
                // This timestamp is what start compares against the frequency window.
                cache.saveTimestamp(time)
                response.items
            }
            is EcResourceEmpty -> {
                val items = emptyList<EcResourceItem>()
                cache.saveData(items)
                // Marked completed at once because there is nothing to preload.
                cache.markCompleted()
                cache.saveTimestamp(time)
                callback.reportCount(0)
                items
            }
            is EcResourceFailure, is EcResourceServerError -> {
                callback.onComplete()
                null
            }
        }
    }
}
