/*
 * Reads every store's refs concurrently in the given scope, then merges all non-null results into
 * cacheMap under keys of the form type-id.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ReadChunkResultsCollector(
    private val refsByStore: LinkedHashMap<PoStoreOps<*>, List<PORef>>,
    private val cacheMap: HashMap<String, POElement<Any?>>
) {
    suspend fun collect(scope: CoroutineScope) {
        val deferreds = refsByStore.entries.map { (ver, refs) ->
            scope.async {
                ReadChunkResultsFetch(ver, refs).fetch()
            }
        }

        // awaitAll fails if any fetch fails; a later result with the same type-id key overwrites
        // an earlier one.
        deferreds.awaitAll().filterNotNull().forEach { results ->
            results.forEach {
                cacheMap["${it.ref.type}-${it.ref.id}"] = it
            }
        }
    }
}
