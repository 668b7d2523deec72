/*
 * Reads and writes a cached list stored as an index snapshot whose entries point at persisted
 * objects by type and id. A full read loads the snapshot, lets the request callback filter it,
 * loads the referenced objects in parallel, one job per store, and maps each entry to a view
 * object. A paged read only loads and filters, then hands the list to a pager. A save turns a list
 * into a snapshot through the request client. Every path reports timings and miss reasons through
 * CacheRequestHelper and DcLog, and the callback's onStop closes a read after onLoad has run.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot
import com.ss.android.ugc.aweme.dc.core.PORef
import com.ss.android.ugc.aweme.dc.core.SnapshotMeta
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Disk cache that keeps a list as an index snapshot and resolves the PO references
 * of its entries through the stores of the [request].
 */
class TypeLayeredDiskCache(
    val request: LayeredCacheRequest,
) : DataCenterSource {

    override suspend fun <VO> createLayeredCache(): LayeredCacheData<VO>? {
        val fullReadStartTime = System.currentTimeMillis()
        // fullReadStartTime times the whole read, while t0 times only the snapshot load, which
        // becomes snapshotDurationMs in each report.
        val t0 = System.currentTimeMillis()
        val snapshot = request.snapshotStore.load(request.listKey)
        val snapshotDurationMs = System.currentTimeMillis() - t0
        if (snapshot == null) {
            DcLog.info(
                TAG,
                "fullRead with listKey: ${request.listKey} failed(no snapshot) after $snapshotDurationMs ms"
            )
            // missReason 1 is used for the no-snapshot case and 2 for the case where the callback
            // filtered out every entry; onLoad was never called here, so onStop is not called
            // either.
            CacheRequestHelper.readCache(
                userId = request.listKey,
                costTime = snapshotDurationMs,
                missCache = true,
                missReason = 1,
                snapshotDurationMs = snapshotDurationMs
            )
            return null
        }

        var success = true
        var poDurationMs = 0L
        var mapDurationMs = 0L
        var poCount = 0
        var hitCount = 0

        // onLoad returns the entries that are still wanted; only these drive the object loads, the
        // counters and cacheCount.
        val newestList = request.callback.onLoad(snapshot)
        if (newestList.isEmpty()) {
            // 空缓存
            val cost = System.currentTimeMillis() - fullReadStartTime
            DcLog.info(
                TAG,
                "fullRead with listKey: ${request.listKey} miss(all filtered) after $cost ms"
            )
            CacheRequestHelper.readCache(
                userId = request.listKey,
                costTime = cost,
                missCache = true,
                missReason = 2,
                snapshotDurationMs = snapshotDurationMs
            )
            // 结束
            request.callback.onStop()
            return null
        }

        // Any exception from grouping, loading or mapping ends up here: success becomes false and
        // items becomes null, so the result carries an empty list.
        val items = runCatching {
            // Pick the store of each PO type once and group the references by store
            val storeByType = HashMap<String, PoStore>(request.poStores.size)
            val refsByStore = LinkedHashMap<PoStore, MutableList<PORef>>()
            val poStartTime = System.currentTimeMillis()
            for (entry in newestList) {
                for (ref in entry.poRefs) {
                    // The first store whose accepts returns true is remembered by ref.type, so
                    // later refs of that type reuse it without calling accepts. A ref that no
                    // store accepts is skipped and later counts as a miss.
                    val store = storeByType[ref.type]
                        ?: request.poStores.firstOrNull { it.accepts(ref) }?.also { storeByType[ref.type] = it }
                        ?: continue
                    refsByStore.getOrPut(store) { ArrayList() }.add(ref)
                }
            }

            // Loaded objects keyed by "type-id"
            val poObjects = HashMap<String, PoObject>()
            // coroutineScope returns only after every launched load has finished; if one load
            // throws, the others are cancelled and the exception reaches runCatching.
            coroutineScope {
                refsByStore.forEach { (store, refs) ->
                    launch {
                        val loaded = store.load(refs)
                        // The launched loads may run on different threads depending on the
                        // dispatcher, so each merge into the shared map holds its lock.
                        synchronized(poObjects) { poObjects.putAll(loaded) }
                    }
                }
            }
            // poDurationMs covers grouping plus the parallel loads, not the mapping that follows.
            poDurationMs += System.currentTimeMillis() - poStartTime

            newestList.mapNotNull { entry ->
                val resolved = ArrayList<PoObject>()
                for (ref in entry.poRefs) {
                    // Every ref counts toward poCount, found or not. For an entry with 3 refs of
                    // which 2 resolve, poCount grows by 3 and hitCount by 2.
                    poCount++
                    val po = poObjects["${ref.type}-${ref.id}"]
                    if (po != null) {
                        hitCount++
                        resolved.add(po)
                    }
                }
                // Entries with no resolved object are dropped, and so are entries whose onMapEntry
                // result is null, because mapNotNull filters both.
                if (resolved.isNotEmpty()) {
                    val mapStartTime = System.currentTimeMillis()
                    // The cast is not checked at runtime because VO is erased, so a wrong type
                    // only fails where the caller uses the item.
                    @Suppress("UNCHECKED_CAST")
                    (request.callback.onMapEntry(entry, resolved) as VO?).also {
                        mapDurationMs += System.currentTimeMillis() - mapStartTime
                    }
                } else {
                    null
                }
            }
        }.onFailure { e ->
            success = false
            DcLog.error(TAG, "fullRead with listKey: ${request.listKey} failed", e)
        }.getOrNull()

        // onStop runs whether mapping succeeded or failed, after all onMapEntry calls.
        request.callback.onStop()

        val cost = System.currentTimeMillis() - fullReadStartTime
        // With 10 refs and 7 hits the rate is 0.7; with no refs it is 0.0 instead of 0/0.
        val hitRate = if (poCount > 0) hitCount.toDouble() / poCount else 0.0
        DcLog.info(
            TAG,
            "fullRead with listKey: ${request.listKey} after $cost ms, success: $success, " +
                    "snapshotDurationMs: $snapshotDurationMs, " +
                    "poDurationMs: $poDurationMs, mapDurationMs: $mapDurationMs"
        )
        CacheRequestHelper.readCache(
            userId = request.listKey,
            success = success,
            costTime = cost,
            cacheCount = newestList.size,
            poCount = poCount,
            missCache = false,
            soResolveRate = hitRate,
            snapshotDurationMs = snapshotDurationMs,
            soDurationMs = poDurationMs,
            mapDurationMs = mapDurationMs
        )
        // The snapshot meta is returned even when loading failed, together with an empty item
        // list.
        return LayeredCacheData(snapshot.meta, items ?: emptyList())
    }

    /**
     * Opens the snapshot for paged reading; returns null when there is nothing to read.
     */
    override suspend fun <VO> openPagedRead(): PagedDataSource<VO>? {
        val startTime = System.currentTimeMillis()
        val snapshot = request.snapshotStore.load(request.listKey)
        val cost = System.currentTimeMillis() - startTime
        if (snapshot == null) {
            DcLog.info(TAG, "openPagedRead with listKey: ${request.listKey} failed(no snapshot) after $cost ms")
            CacheRequestHelper.readCache(
                userId = request.listKey,
                pageKey = "page_read",
                costTime = cost,
                missCache = true,
                missReason = 1,
                snapshotDurationMs = cost
            )
            return null
        }
        // Paged reading skips object loading here; the filtered list, the snapshot and this cache
        // are handed to the pager for later pages.
        val newestList = request.callback.onLoad(snapshot)
        if (newestList.isNotEmpty()) {
            return LayeredDiskCachePager(newestList, snapshot, this)
        }
        val missCost = System.currentTimeMillis() - startTime
        DcLog.info(TAG, "openPagedRead with listKey: ${request.listKey} miss(all filtered) after $missCost ms")
        CacheRequestHelper.readCache(
            userId = request.listKey,
            pageKey = "page_read",
            costTime = missCost,
            missCache = true,
            missReason = 2,
            snapshotDurationMs = cost
        )
        // 结束
        request.callback.onStop()
        return null
    }

    /**
     * Builds a snapshot from [list] and writes it to the snapshot store.
     */
    override suspend fun fullSave(list: List<DiffItem>) {
        // The client builds the entries and the extra data from the list; a null result or an
        // empty entry list is reported as a failed write with missReason 1 or 2 and nothing is
        // saved.
        val snapshotInfo = request.client.provide(list)
        if (snapshotInfo == null) {
            // 空缓存
            DcLog.info(TAG, "fullSave skip: snapshotInfo is null for listKey: ${request.listKey}")
            CacheRequestHelper.writeCache(
                userId = request.listKey,
                success = false,
                costTime = 0L,
                historyPageCount = 0,
                historyCount = 0,
                missReason = 1
            )
            return
        }
        if (snapshotInfo.entries.isEmpty()) {
            // 空缓存
            DcLog.info(TAG, "fullSave skip: entries is empty for listKey: ${request.listKey}")
            CacheRequestHelper.writeCache(
                userId = request.listKey,
                success = false,
                costTime = 0L,
                historyPageCount = 0,
                historyCount = 0,
                missReason = 2
            )
            return
        }
        val startTime = System.currentTimeMillis()
        // historyCount is the total number of refs: entries holding 2, 0 and 4 refs give 6, while
        // historyPageCount is 3.
        val poCount = snapshotInfo.entries.sumOf { it.poRefs.size }
        runCatching {
            request.snapshotStore.save(
                request.listKey,
                ListIndexSnapshot(
                    SnapshotMeta(1, 1, System.currentTimeMillis(), snapshotInfo.extra),
                    snapshotInfo.entries
                )
            )
            // cost measures only the snapshot save and its setup, not the client's provide call.
            val cost = System.currentTimeMillis() - startTime
            CacheRequestHelper.writeCache(
                userId = request.listKey,
                success = true,
                costTime = cost,
                historyPageCount = snapshotInfo.entries.size,
                historyCount = poCount,
            )
            DcLog.info(TAG, "fullSave success with listKey: ${request.listKey} after $cost ms")
        }.onFailure { t ->
            val cost = System.currentTimeMillis() - startTime
            DcLog.error(TAG, "fullSave failed with listKey: ${request.listKey} after $cost ms", t)
            // A failed save is still reported with the entry and ref counts it tried to write.
            CacheRequestHelper.writeCache(
                userId = request.listKey,
                success = false,
                costTime = cost,
                historyPageCount = snapshotInfo.entries.size,
                historyCount = poCount,
            )
        }
    }

    companion object {
        internal const val TAG = "LayeredDiskCache"

        const val INITIAL_STATE: Int = 0
    }
}
