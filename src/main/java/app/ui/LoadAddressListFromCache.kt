/*
 * Loads the cached address list for the view model's scene and passes it to onCacheLoaded, or
 * sends an invalid cache to AddressCacheFallback.
 */
package app.ui

import kotlinx.coroutines.withContext

internal suspend fun IAddressListViewModel.loadAddressListFromCache(reason: String) {
    // productId wins: non-empty gives key 2, otherwise a non-empty currentAddressId gives 0,
    // otherwise 1.
    val scene = when {
        productId.isNotEmpty() -> 2
        currentAddressId.isNotEmpty() -> 0
        else -> 1
    }
    val cache = AddressCacheManager.getCache(scene).apply { cacheKey = reason }
    if (!cache.isCacheValid()) {
        AddressCacheFallback.handle(
            source = 0,
            result = null,
            cache = cache,
        )
        return
    }
    withContext(IoDispatcher.dispatcher) {
        onCacheLoaded(cache)
    }
}
