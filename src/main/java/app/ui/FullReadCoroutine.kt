/*
 * Fetches every layer's refs concurrently in one scope and waits for all of them. It then fills
 * cachedMap under "type-id" keys and skips null results. A later layer in insertion order
 * overwrites an earlier layer's element that has the same key.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun fullRead(
matchers: LinkedHashMap<DiskCacheLayer<*>, List<PORef>>,
cachedMap: HashMap<String, POElement<*>>,
)= coroutineScope<Unit> {
        val cachedList = matchers.map { matcher ->
            async {
                matcher.key.fetch(matcher.value)
            }
        }.awaitAll()

        cachedList.filterNotNull().flatten().forEach { element ->
            cachedMap["${element.ref.type}-${element.ref.id}"] = element
        }
}
