/*
 * Serves filtered assets for a time range by splitting it into cached time-bucket slices.
 * getAssets and getAssetsWithTrace pick the overlapping buckets and fetch every slice concurrently
 * through getOrLoadSlice. That method returns a cached slice or joins a shared in-flight load,
 * tracked in sliceCache and loadingJobs. loadSlice reads raw assets from the provider and runs the
 * primary filter once per bucket. The public methods then merge the slices, keep only assets
 * inside the requested range and sort them newest first.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 过滤后的素材池 (FilteredAssetPool)
 *
 * 按时间调度：
 * - 时段 bucket -> 读原始素材 -> 本地过滤 -> sliceCache[bucket]
 * - getAssets(rangeStart, rangeEnd) -> 收集覆盖 slice + 过滤
 *
 * 特性：
 * - 按时间范围惰性加载, 只在需要时加载
 * - 按需过滤：加载后自动执行过滤链
 * - 与 [AlbumDataProvider] 协作: 从 provider 读原始素材, 仅在本类中过滤
 * - 切片缓存, 不重复加载/过滤
 *
 * @param source 原始素材读取接口
 * @param filterPipeline 过滤链路管道
 * @param scope 协程作用域 (用于启动切片加载)
 */
class AssetSource(
    private val source: AlbumDataProvider,
    private val filterPipeline: FilterPipeline,
    private val scope: LifecycleCoroutineScope
) {

    companion object {
        /**
         * 根据范围查找与其重叠的所有时段
         */
        private fun bucketsInRange(startTimeMs: Long, endTimeMs: Long): List<TimeBucket> {
            // The clock is read once, so every bucket range in one lookup is computed against the
            // same instant.
            val now = System.currentTimeMillis()
            return TimeBucket.entries
                .filter { it != TimeBucket.T1_T3 }
                .filter { bucket ->
                    val (bucketStart, bucketEnd) = bucket.getDateRange(now)
                    // 与选中时段有重叠即命中
                    startTimeMs < bucketEnd && endTimeMs > bucketStart
                }
        }

        /** 格式化日期为可读字符串 */
        private fun formatDate(timeMs: Long): String {
            // A new formatter is built on each call, so coroutines never share one
            // SimpleDateFormat instance, which is not thread-safe.
            return SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(timeMs)
        }
    }

    /** 按时间段缓存过滤后的切片 (按需加载) */
    private val sliceCache = ConcurrentHashMap<TimeBucket, SliceData>()

    /**
     * The mutex makes the check of loadingJobs and the creation of a load one step, so concurrent
     * callers for the same bucket share one Deferred instead of loading it twice.
     */
    private val mutex = Mutex()
    private val loadingJobs = ConcurrentHashMap<TimeBucket, Deferred<SliceData>>()

    /**
     * 按需获取/加载指定时段的切片素材 (会做过滤)
     */
    private suspend fun getOrLoadSlice(bucket: TimeBucket): SliceData {
        // Lock-free fast path: an already cached slice is returned without touching the mutex.
        sliceCache[bucket]?.let { return it }
        val deferred = mutex.withLock {
            // Checked again under the lock, because another caller may have cached the slice while
            // this one waited; the return leaves withLock, which still releases the mutex.
            sliceCache[bucket]?.let { return it }
            // The load runs in the lifecycle scope on the CPU dispatcher, so its lifetime follows
            // that scope, not the coroutine that first asked for it.
            loadingJobs[bucket] ?: scope.async(AppDispatchers.cpuDispatcher) {
                loadSlice(bucket)
            }.also { loadingJobs[bucket] = it }
        }
        return try {
            try {
                val slice = deferred.await()
                // putIfAbsent returns the earlier value or null, so if two finished loads race,
                // the first slice stored is returned to both and the second is dropped.
                sliceCache[bucket] ?: run {
                    sliceCache.putIfAbsent(bucket, slice)
                } ?: slice
            } catch (e: Exception) {
                // Dropping the failed job lets the next request for this bucket start a fresh
                // load.
                loadingJobs.remove(bucket)
                throw e
            }
        } finally {
            mutex.withLock {
                // Removes the entry only if it is still this caller's Deferred, so it cannot
                // delete a newer load started after a failure.
                if (loadingJobs[bucket] === deferred) {
                    loadingJobs.remove(bucket)
                }
            }
        }
    }

    /**
     * 加载并过滤单个时段切片 (惰性调用, 命中时才加载)
     */
    private suspend fun loadSlice(bucket: TimeBucket): SliceData {
        val (startTimeMs, endTimeMs) = bucket.getDateRange()
        val startDate = formatDate(startTimeMs)
        val endDate = formatDate(endTimeMs)
        ToolsLog.log("AutoPick-FilteredPool", "[Pool] Loading slice $bucket: $startDate ~ $endDate")

        // Raw assets come from the provider; filtering happens only here, with collectAssets set
        // so the trace keeps the assets each filter touched.
        val rawAssets = source.loadAlbumsInRange(startTimeMs, endTimeMs)
        // 本地过滤
        val filterResult = filterPipeline.applyPrimaryFilter(rawAssets, collectAssets = true)

        ToolsLog.log("AutoPick-FilteredPool", "[Pool] Slice $bucket loaded: ${rawAssets.size} raw -> ${filterResult.assets.size} filtered")
        return SliceData(
            bucket = bucket,
            assets = filterResult.assets,
            trace = filterResult.trace
        )
    }

    /**
     * 获取指定时间范围的过滤后素材 (并发拉取覆盖 slice)
     * 按需获取/按时间段缓存
     */
    suspend fun getAssets(startTimeMs: Long, endTimeMs: Long): List<ClusterAsset> {
        val buckets = bucketsInRange(startTimeMs, endTimeMs)
        ToolsLog.log("AutoPick-FilteredPool", "[Pool] getAssets: ${formatDate(startTimeMs)} ~ ${formatDate(endTimeMs)}, buckets=$buckets")

        // Inside coroutineScope, one failing slice load cancels the sibling loads and rethrows to
        // the caller.
        val slices = coroutineScope {
            buckets.map { bucket ->
                async { getOrLoadSlice(bucket) }
            }.map { it.await() }
        }

        val allAssets = mutableListOf<ClusterAsset>()
        for (slice in slices) {
            allAssets.addAll(slice.assets)
        }
        return allAssets.filter { asset ->
            val ts = if (asset.getTimestamp() < 10_000_000_000L) asset.getTimestamp() * 1000L else asset.getTimestamp()
            ts >= startTimeMs && ts < endTimeMs
        }.sortedByDescending { it.getTimestamp() }
    }

    /**
     * 获取指定时间范围的过滤后素材 + 合并的过滤 trace
     */
    suspend fun getAssetsWithTrace(startTimeMs: Long, endTimeMs: Long): AssetsResult {
        val buckets = bucketsInRange(startTimeMs, endTimeMs)
        ToolsLog.log("AutoPick-FilteredPool", "[Pool] getAssetsWithTrace: ${formatDate(startTimeMs)} ~ ${formatDate(endTimeMs)}, buckets=$buckets")
        val slices = coroutineScope {
            buckets.map { b ->
                async {
                    getOrLoadSlice(b)
                }
            }.map { it.await() }
        }

        val allAssets = mutableListOf<ClusterAsset>()
        for (slice in slices) {
            allAssets.addAll(slice.assets)
        }
        // 过滤：只返回在请求时间范围内的素材
        val filtered = allAssets.filter { asset ->
            val ts = if (asset.getTimestamp() < 10_000_000_000L) asset.getTimestamp() * 1000L else asset.getTimestamp()
            ts >= startTimeMs && ts < endTimeMs
        }
        val sorted = filtered.sortedByDescending { it.getTimestamp() }
        // 合并 trace
        val traces = slices.mapNotNull { it.trace }
        // Trace merge: no traces gives EMPTY, a single trace is reused as is, and several are
        // summed per filterName in first-seen order. For example, filter X with 10→6 in one slice
        // and 5→3 in another becomes 15→9.
        val mergedTrace = if (traces.isEmpty()) {
            ClusterFilterTrace.EMPTY
        } else if (traces.size == 1) {
            traces.single()
        } else {
            val mergedStats = linkedMapOf<String, FilterStatistics>()
            for (traceItem in traces) {
                for (stat in traceItem.statistics) {
                    mergedStats[stat.filterName] = mergedStats[stat.filterName]?.let { existing ->
                        FilterStatistics(
                            inputCount = existing.inputCount + stat.inputCount,
                            outputCount = existing.outputCount + stat.outputCount,
                            filterName = stat.filterName,
                            durationMs = stat.durationMs + existing.durationMs,
                            clusterAssets = stat.clusterAssets + existing.clusterAssets
                        )
                    } ?: stat
                }
            }
            // Totals add up whole slices, so they count assets that the range clipping above later
            // drops.
            ClusterFilterTrace(
                statistics = mergedStats.values.toList(),
                totalInputCount = traces.sumOf { it.totalInputCount },
                totalOutputCount = traces.sumOf { it.totalOutputCount }
            )
        }
        return AssetsResult(assets = sorted, trace = mergedTrace)
    }
}
