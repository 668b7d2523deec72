/*
 * Fetches affinity data on the dispatcher from CoroutineDispatchers. When the fetch succeeds, it
 * records the fetch time under the site's affinity_ttl key. If the returned site list is
 * non-empty, it then runs AffinityCacheUpdateAction on the IO dispatcher.
 */
package app.ui

import kotlinx.coroutines.withContext

internal class ColdBootTaskCoroutine(
    private val site: SiteAffinityCache
) {
    suspend fun execute() {
        TraceLogger.begin("SocialAffinityManager@25b4.runColdBootTask\$1")

        // Any exception from the fetch is caught and becomes null, so both the timestamp write and
        // the cache update are skipped.
        val response = runCatching {
            val dispatcher = CoroutineDispatchers.getDispatcher()
            withContext(dispatcher) {
                FetchAffinityDataCoroutine(site).execute()
            }
        }.getOrNull()

        if (response != null) {
            // Remember when the affinity data was last fetched
            val now = System.currentTimeMillis()
            AffinityCacheStore.prefs().storeLong(
                AffinityCacheStore.key(site.siteKey, "affinity_ttl"),
                now
            )
            val siteAffinityList = response.siteAffinityList
            // A null or empty list leaves the cache untouched, but the timestamp has already been
            // written.
            if (siteAffinityList != null && siteAffinityList.isNotEmpty()) {
                withContext(IoDispatcher.dispatcher) {
                    AffinityCacheUpdateAction(response, site).execute()
                }
            }
        }

        TraceLogger.end("SocialAffinityManager@25b4.runColdBootTask\$1")
    }
}
