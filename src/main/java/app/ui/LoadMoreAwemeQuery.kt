/*
 * Requests the page described by a NimbleLoadMoreMeta through the repository's TakoNimbleApi. It
 * emits the response to the collector between trace markers. The request keeps the meta's path and
 * adds paging keys to a copy of its parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleApi
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.queryLoadMoreAweme(
    repository: TakoNimbleRepository,
    loadMoreMeta: NimbleLoadMoreMeta,
    offset: Int,
    count: Int?
) {
    val scope = repository
    MethodTrace.begin("TakoNimbleRepository@e7fc.queryLoadMoreAweme\$2")
    val __svc = scope.scheduler.value as TakoNimbleApi
    val __params = loadMoreMeta.run {
        // The parameters are copied into a new HashMap, so the meta's own map stays unchanged. The
        // offset, unique_key and count entries replace any entries with the same names. For
        // example, offset 20 and count 10 add offset=20 and count=10 to the copy.
        val params = HashMap(requestParams).also {
            it["offset"] = offset.toString()
            it["unique_key"] = uniqueId
            // If count is null, the count key is left out of the request entirely.
            if (count != null) {
                it["count"] = count.toString()
            }
        }

        __svc.loadMore(
            path,
            params,
        )
    }
    emit(__params)
    MethodTrace.end("TakoNimbleRepository@e7fc.queryLoadMoreAweme\$2")
    return
}
