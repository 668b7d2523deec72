/*
 * Starts each preparation fetcher as its own async task on the main dispatcher, waits for all
 * their key-value pairs, and replaces the repository's params cache with them as a map.
 */
package app.ui

import kotlin.Pair
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun openLivePrepCoroutine(scope: CoroutineContextHolder) {
    TraceSection.begin("OpenLivePreparationTask@f498.execute\$2\$1")
    val fetchers = LiveSessionRepository.preparationFetchers
    val deferredResults = ArrayList<Deferred<Pair<String, String>>>(
        CollectionUtils.sizeOrDefault(fetchers, 10),
    )
    for (function in fetchers) {
        deferredResults.add(
            scope.async(CoroutineDispatchers.mainDispatcher) {
                deferredResultCoroutine(function)
            },
        )
    }
    // awaitAll fails if any fetcher fails, so the cache is left untouched in that case.
    val results = deferredResults.awaitAll()
    val resultPairs = results.toList()
    val capacity = MapSizing.mapCapacity(
        CollectionUtils.sizeOrDefault(resultPairs, 10),
    )
    val dest = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
    for (item in resultPairs) {
        // A duplicate key keeps the value from the later fetcher in list order.
        dest[item.first] = item.second
    }
    val cache = LiveSessionRepository.paramsCache
    cache.clear()
    cache.putAll(dest)
    TraceSection.end("OpenLivePreparationTask@f498.execute\$2\$1")
}
