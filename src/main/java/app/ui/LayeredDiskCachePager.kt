/*
 * Reads cached list items one page at a time from a snapshot's entries, resolving each entry's PO
 * references against the request's stores. Each fetch slices the entries and groups their
 * references by store. It passes the groups to a collector, then rebuilds items from the found
 * elements through the snapshot callback. Timings, hit rate and a page counter go to the log and
 * to CacheRequestHelper.readCache, and release stops the same callback.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot
import com.ss.android.ugc.aweme.dc.core.PORef
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry
import com.ss.android.ugc.aweme.dc.core.SnapshotMeta
import kotlin.math.min

    class LayeredDiskCachePager(
        private val snapshotEntries: List<SnapshotEntry>,
        private val snapshot: ListIndexSnapshot,
        private val cache: LayeredDiskCache
    ) : PagedDataSource {
        /**
         * Counts fetches that pass the bounds check. Its value before incrementing is the page
         * index in logs and metrics, so the first page is 0.
         */
        private var readCount = 0

        override fun count(): Int = snapshotEntries.size

        override fun getMeta(): SnapshotMeta = snapshot.meta

        override suspend fun release() {
            cache.request.snapshotCallback().onStop()
        }

        override suspend fun fetchPage(startIndex: Int, pageSize: Int): List<Any?> {
            // A request past the end returns an empty list and does not use up a page index.
            if (startIndex >= snapshotEntries.size) {
                return emptyList()
            }

            val pageIndex = readCount++
            val start = System.currentTimeMillis()
            var poReadDuration = 0L
            var mapDuration = 0L
            var resourceCount = 0
            var poElementCount = 0
            var success = true

            // 获取当前批次的 Snapshot
            val end = min(startIndex + pageSize, snapshotEntries.size)
            // subList runs outside runCatching, so a negative startIndex or pageSize throws to the
            // caller instead of yielding an empty page.
            val currentBatchSnapshot = snapshotEntries.subList(startIndex, end)

            val result: List<Any?> = runCatching {
                val storeOps: List<PoStoreOps> = cache.request.storeOps
                val refStoreMap: HashMap<String, PoStoreOps> =
                    HashMap<String, PoStoreOps>(storeOps.size)
                // Keeps each store with its references, in the order the stores were first
                // matched.
                val storeRefMap: LinkedHashMap<PoStoreOps, ArrayList<PORef>> =
                    LinkedHashMap<PoStoreOps, ArrayList<PORef>>()

                val poReadStart = System.currentTimeMillis()
                // 按 ref.type 找到对应的存储，并按存储分组
                currentBatchSnapshot.forEach { se ->
                    se.poRefs.forEach { ref ->
                        val url = refStoreMap[ref.type] ?: run {
                            // The first reference of a type that some store accepts fixes the
                            // store for that type, and later references of that type skip getPo.
                            // References that no store accepts are dropped.
                            storeOps.firstOrNull { it.getPo(ref) }?.also {
                                refStoreMap[ref.type] = it
                            }
                        }
                        if (url != null) {
                            storeRefMap.getOrPut(url) { ArrayList() }.add(ref)
                        }
                    }
                }

                // Keys have the form "type-id", matching the lookup below.
                val elements = HashMap<String, POElement>()
                CWEventCollector.collect(
                    ReadChunkResultsCollector(
                        storeRefMap,
                        elements
                    )
                )
                poReadDuration += System.currentTimeMillis() - poReadStart

                // Entries with no found element, or whose loadPoElements returns null, yield no
                // item, so a page can be shorter than its batch. The counters feed the hit rate,
                // for example 8 found out of 10 references gives 0.8.
                val deletedElements = currentBatchSnapshot.mapNotNull { entry ->
                    val poElements =
                        entry.poRefs.mapNotNull { ref ->
                            resourceCount++
                            val element = elements["${ref.type}-${ref.id}"]
                            if (element != null) {
                                poElementCount++
                                element
                            } else null
                        }
                    if (poElements.isNotEmpty()) {
                        val mapStart = System.currentTimeMillis()
                        val item = cache.request.snapshotCallback().loadPoElements(entry, poElements)
                        mapDuration += System.currentTimeMillis() - mapStart
                        item
                    } else null
                }

                deletedElements
            }.onFailure {
                success = false
                Logger.error(
                    "LayeredDiskCache",
                    "pagedRead with listKey: ${cache.request.key}, pageIndex: $pageIndex failed",
                    it
                )
            }.getOrDefault(emptyList())

            val duration = System.currentTimeMillis() - start
            val hitRate =
                if (resourceCount > 0) poElementCount.toDouble() / resourceCount.toDouble() else 0.0
            Logger.info(
                "LayeredDiskCache",
                "pagedRead with listKey: ${cache.request.key}, pageIndex: $pageIndex after $duration ms, success: $success, poDurationMs: $poReadDuration, mapDurationMs: $mapDuration"
            )
            // hit reports whether the read succeeded, not the element hit rate.
            CacheRequestHelper.readCache(
                listKey = cache.request.key,
                itemKey = "page_read",
                hit = success,
                wholeDurationMs = duration,
                listItemCount = currentBatchSnapshot.size,
                listResourceCount = resourceCount,
                fromDisk = false,
                hitRate = hitRate,
                storeElementDuration = poReadDuration,
                storeListItemsSnapshotDuration = mapDuration,
                page = pageIndex
            )
            return result
        }
    }
