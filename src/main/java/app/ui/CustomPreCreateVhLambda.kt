/*
 * Pre-creates view holders inside a trace section. It maps each configured cell class to every
 * adapter view type registered for it, then creates, preloads and caches holders until each type's
 * cache reaches the configured count. Any exception silently ends the work, but the trace section
 * still closes.
 */
package app.ui

import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.ies.powerlist.PowerCell
import kotlinx.coroutines.CoroutineScope

class CustomPreCreateVhLambda(
    val manager: ViewCacheManager,
    val cellTypesMap: HashMap<Int, Class<out PowerCell<*>>>,
    val adapter: PowerAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("ViewCacheAbility@bdf3.customPreCreateVH\$1")
        runCatching {
            // view type -> number of holders to create ahead of time
            val preloadCounts = LinkedHashMap<Int, Int>()
            val customPreloadVH = manager.optimizeAbility.customPreloadVH ?: HashMap()
            for ((cellClass, count) in customPreloadVH) {
                // A class registered under several view types gets the same count for each of
                // them; if two classes share a type, the last one iterated wins.
                val viewTypes = cellTypesMap.entries.filter { it.value == cellClass }.map { it.key }
                for (viewType in viewTypes) {
                    if (viewType != -1) {
                        preloadCounts[viewType] = count
                    }
                }
            }
            for ((viewType, count) in preloadCounts) {
                for (i in 0 until count) {
                    // The cache size is checked again on each pass, so holders already cached
                    // reduce how many get created, and at most count are created per type.
                    if ((manager.cache[viewType]?.size ?: 0) < count) {
                        val cell = adapter.createViewHolder(manager.recyclerView, viewType) as PowerCell<*>
                        cell.onPreload()
                        manager.cacheViewHolder(cell, viewType, count)
                    }
                }
            }
        }
        TraceSection.end("ViewCacheAbility@bdf3.customPreCreateVH\$1")
    }
}
