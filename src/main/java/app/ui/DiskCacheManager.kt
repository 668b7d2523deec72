/*
 * Tracks entries from several named CustomDiskCache instances in one in-memory index, with a
 * running total size and a pinned-size total, and runs cleanup passes over them. putEntry and
 * touch index entries and, with auto-clean on, re-post a delayed cleanup runnable on the main
 * looper. The autoClean variants rebuild index parts from non-independent disks, drop expired
 * entries, trim least recently used ones toward a fraction of the maximum, let independent disks
 * evict by their own rules and report sizes to a listener; cleanupInUse skips the expiry step. An
 * AtomicBoolean lets one pass run at a time, and totals change under synchronized(this).
 */
package app.ui

import lambda.CleanupRunnable
import lambda.LruComparator
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * diskCaches is looked up by an entry's diskName and by the disk-name arguments of the public
 * methods, while refreshExternalSources matches index entries against each disk's cacheType.
 */
class DiskCacheManager(
    private val config: DiskCacheSettings,
    private val diskCaches: HashMap<String, CustomDiskCache>
) : DiskCacheApi {

    // 索引表现为key, value为这个缓存的基本信息
    private val cacheEntries = ConcurrentHashMap<String, DiskCacheEntry>()

    /**
     * Sum of sizes of all indexed entries; every change happens inside synchronized(this), while
     * trimToSize and the reports read it without the lock.
     */
    @Volatile
    private var totalSize: Long = 0L

    @Volatile
    private var externalSize: Long = 0L  // pinned 条目的总大小

    /**
     * While false, remove deletes an unindexed key's file directly and removeByPattern logs an
     * error and removes nothing.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Fraction of maxSize where trimToSize stops: with maxSize 1000 and trimRatio 0.8, trimming
     * runs until totalSize is 800 or less.
     */
    private val trimRatio = config.trimRatio
    private val executor = config.executor

    // 防止多个清理同时进行
    private val cleaning = AtomicBoolean(false)
    private val handler = BPEAHandler(Looper.getMainLooper())
    private val cleanupRunnable = CleanupRunnable(this, 137)

    /**
     * Shared body of the three autoClean entry points: cleanType tags the report and selects the
     * eviction rules of independent disks, expireMillis is the idle age removeUnused uses, and
     * removeAllowList goes to both removal steps. Returns the second element of the report's
     * totalData, or 0 when skipped.
     */
    private fun autoClean(
        cleanType: Int,
        expireMillis: Long,
        removeAllowList: Boolean
    ): Long {
        // One pass, here or in cleanupInUse, may run at a time; the loser logs and returns 0, and
        // the finally block releases the flag even if a step throws.
        if (!cleaning.compareAndSet(false, true)) {
            DiskLog.logger?.w("ToolsDiskClean autoCleaning skipped (cleanType=$cleanType): another disk cleanup is running")
            return 0L
        }
        try {
            DiskLog.info("ToolsDiskClean autoCleaning start, cleanType: $cleanType")
            // Rescanning first makes mainCacheSizeBefore and both removal steps see the disks'
            // current entries.
            refreshExternalSources()
            val report = CleanStorageReportData(cleanType)
            report.mainCacheSizeBefore = totalSize
            report.customCacheSizeBefore = snapshotSizes()

            // Expired entries go first, so trimToSize only removes more when the remainder still
            // exceeds config.maxSize.
            report.removeUnusedResult = removeUnused(
                expireMillis,
                removeAllowList
            )
            report.trimResult = trimToSize(
                config.maxSize,
                removeAllowList
            )

            // Counted after the index-driven removals but before the independent disks evict.
            report.pendingStats = getCacheCount()

            // 依据清理类型使用对应策略
            val disks = diskCaches.values.filter { it.isIndependentClean }
            // Disks with isIndependentClean evict by their own rules for this cleanType, on top of
            // the index-driven removal above.
            for (d in disks) {
                d.evictByStrategy(cleanType)
            }

            // 清理后的信息统计
            fillStats(report)

            // Elapsed time from the report's createTime to now.
            report.costTime = System.currentTimeMillis() - report.createTime
            config.cleanListener?.onCleaned(report)
            DiskLog.info("ToolsDiskClean autoCleaning success: $report")
            return report.totalData.second
        } finally {
            cleaning.set(false)
        }
    }

    /**
     * Type 1 uses the unused-expiry age and also removes allowlisted files; type 0 below uses the
     * old-expiry age and keeps them; type 2 uses the large-expiry age and removes them.
     */
    override fun autoCleanDisk() =
        autoClean(
            1,
            config.unusedExpireMillis,
            removeAllowList = true // 自动清理unused
        )

    override fun autoCleanOld() = autoClean(
        0,
        config.oldExpireMillis,
        removeAllowList = false
    )

    override fun autoCleanLarge() = autoClean(
        2,
        config.largeExpireMillis,
        removeAllowList = true
    )

    /**
     * Records after-sizes and per-disk freed bytes as before minus after, clamped at 0: a disk
     * that grew from 500 to 620 counts 0, and one absent from the after snapshot counts its whole
     * before size.
     */
    private fun fillStats(report: CleanStorageReportData) {
        report.mainCacheSizeAfter = totalSize
        report.customCacheSizeAfter = snapshotSizes()
        report.customCacheTotalSizeAfter = report.customCacheSizeAfter.values.sum()

        val delta = report.customCacheSizeBefore.mapValues { (disk, before) ->
            val after = report.customCacheSizeAfter[disk] ?: 0L
            (before - after).coerceAtLeast(0L)
        }
        report.customCacheCleanSize = delta
    }

    /**
     * Fresh map of each disk's current size keyed by its diskCaches key, so before and after
     * snapshots stay separate.
     */
    private fun snapshotSizes(): HashMap<String, Long> =
        HashMap<String, Long>().also { dst -> diskCaches.entries.forEach { it -> dst[it.key] = it.value.size } }

    /**
     * For each available disk without isIndependentClean, drops every index entry whose diskName
     * equals the disk's cacheType, rescans the disk and re-indexes its entries, adjusting both
     * totals.
     */
    private fun refreshExternalSources() {
        diskCaches.values.filter { it.isAvailable }.forEach { disk ->
            if (!disk.isIndependentClean) {
                val type = disk.cacheType
                DiskLog.info("ToolsDiskClean refreshExternalSources: $type")
                val oldKeys = cacheEntries.keys.filter { cacheEntries[it]?.diskName == type }
                oldKeys.forEach { key ->
                    synchronized(this) {
                        // The key may have been removed by another thread since the filter ran, so
                        // it is skipped without touching the totals.
                        val entry = cacheEntries.remove(key) ?: return@forEach
                        totalSize -= entry.size
                        if (entry.pinned) externalSize -= entry.size
                    }
                }
                disk.rescan()
                disk.entries.values.forEach { entry ->
                    synchronized(this) {
                        // A key already indexed, such as one held by another disk, keeps its
                        // current entry so its size is not added twice.
                        if (!cacheEntries.containsKey(entry.key)) {
                            cacheEntries[entry.key] = entry
                            totalSize += entry.size
                            if (entry.pinned) {
                                externalSize += entry.size
                            }
                        }
                    }
                }
                DiskLog.info("ToolsDiskClean refreshExternalSources done: $type, size=$totalSize")
            }
        }
    }

    /**
     * @param key 要删除的 key
     * @param removeAllowList false 时保留白名单文件不做删除
     * @return <是否 删除成功, 删除大小>
     */
    private fun removeEntry(key: String, removeAllowList: Boolean): Pair<Boolean, Long> {
        // Totals and index change only when the disk reports success; an unindexed key, an unknown
        // disk or a null disk result gives (false, 0), and otherwise the disk's pair is returned
        // as is.
        val entry = cacheEntries[key] ?: return Pair(false, 0L)
        val disk = diskCaches[entry.diskName] ?: return Pair(false, 0L)
        val removeResult = disk.removeEntry(key, removeAllowList) ?: return Pair(false, 0L)
        if (removeResult.first) {
            synchronized(this) {
                totalSize -= entry.size
                if (entry.pinned) {
                    externalSize -= entry.size
                }
                cacheEntries.remove(key)
            }
        }
        return removeResult
    }

    private fun getCacheCount(): Pair<Int, Long> {
        // Sums pendingEvictionStats over every disk as (count, size), or gives (0, 0) when stats
        // are disabled.
        if (!config.statsEnabled) return Pair(0, 0L)
        var count = 0
        var size = 0L
        diskCaches.values.forEach { disk ->
            val (diskCount, diskSize) = disk.pendingEvictionStats
            count += diskCount
            size += diskSize
        }
        return Pair(count, size)
    }

    /**
     * Removes entries in LruComparator order until totalSize falls to maxSize times trimRatio;
     * entries the disk refuses, such as allowlisted files when removeAllowList is false, are
     * skipped, so the loop may end above target. Example: maxSize 1000, ratio 0.5 and totalSize
     * 1200 trims toward 500.
     */
    private fun trimToSize(maxSize: Long, removeAllowList: Boolean): Pair<Int, Long> {
        val enable = totalSize > maxSize
        DiskLog.info("ToolsDiskClean trimToSize start, enable: $enable. size: $totalSize. threshold: $maxSize")
        if (totalSize <= maxSize) {
            DiskLog.info("ToolsDiskClean trimToSize enable: false")
            return Pair(0, 0L)
        }

        val targetSize = (maxSize * trimRatio).toLong()
        var removedCount = 0
        var reClaimedSize = 0L

        // 按最老未使用整理排序
        val keys = ArrayList<String>()
        // Sorting a copy of the keys lets removeEntry change cacheEntries during the loop.
        keys.addAll(cacheEntries.keys)
        if (keys.size > 1) keys.sortWith(LruComparator(this, 2))
        for (k in keys) {
            val removeResult = removeEntry(k, removeAllowList)
            if (removeResult.first) {
                reClaimedSize += removeResult.second
                removedCount++
            }
            // Checked after each attempt, so once the size is over the limit at least one entry is
            // tried.
            if (totalSize <= targetSize) break
        }
        return Pair(removedCount, reClaimedSize)
    }

    /**
     * Reports as type 4; unlike autoClean it captures before-sizes ahead of the rescan, skips the
     * expiry step, trims while keeping allowlisted files and has independent disks run cleanInUse.
     */
    override fun cleanupInUse() {
        if (!cleaning.compareAndSet(false, true)) {
            DiskLog.logger?.w("ToolsDiskClean cleanupInUse skipped: another disk cleanup is running")
            return
        }
        try {
            val report = CleanStorageReportData(4)
            report.mainCacheSizeBefore = totalSize
            report.customCacheSizeBefore = snapshotSizes()

            refreshExternalSources()
            report.trimResult = trimToSize(config.maxSize, false)
            diskCaches.values.filter { it.isIndependentClean }.forEach { it.cleanInUse() }

            fillStats(report)
            report.costTime = System.currentTimeMillis() - report.createTime
            config.cleanListener?.onCleaned(report)
            DiskLog.info("ToolsDiskClean cleanupInUse success: $report")
        } finally {
            cleaning.set(false)
        }
    }

    override fun containsKey(key: String): Boolean {
        return cacheEntries.containsKey(key)
    }

    override fun putEntry(
        diskName: String,
        key: String,
        path: String,
        extras: HashMap<String, Any>?
    ) {
        // A blank path falls back to the disk name.
        val filePath = path.ifBlank { diskName }
        val entry = DiskCacheEntry(
            key,
            diskName,
            filePath
        )
        entry.extras = extras
        // An unknown disk or a failed disk write leaves the index unchanged.
        val disk = diskCaches[diskName] ?: return
        val putResult = disk.putEntry(entry)
        if (!putResult) return
        synchronized(this) {
            // Replacing a key first subtracts the old entry's size so the totals do not count it
            // twice.
            cacheEntries[key]?.let { old ->
                totalSize -= old.size
                if (old.pinned) {
                    externalSize -= old.size
                }
            }
            cacheEntries[key] = entry
            totalSize += entry.size
            if (entry.pinned) {
                externalSize += entry.size
            }
        }
        // Each put cancels the pending cleanup and reposts it, so a burst of puts leads to one run
        // 10 s after the last put.
        if (config.autoCleanEnabled) {
            handler.removeCallbacks(cleanupRunnable)
            // 延迟 10s 执行
            handler.postDelayed(cleanupRunnable, 10000)
        }
    }

    /**
     * Removes each indexed entry idle longer than expireMillis, reading the clock per entry: with
     * expireMillis 86400000 an entry last used 25 hours ago is removed and one used 23 hours ago
     * stays. Returns (removed count, reclaimed size).
     */
    override fun removeUnused(
        expireMillis: Long, removeAllowList: Boolean
    ): Pair<Int, Long> {
        DiskLog.info("ToolsDiskClean removeUnused start: $expireMillis removeAllowList: $removeAllowList")
        val keys = ArrayList<String>()
        keys.addAll(cacheEntries.keys)

        var removedCount = 0
        var reclaimedSize = 0L
        keys.forEach { key ->
            val entry = cacheEntries[key] ?: return@forEach
            val isExpired = System.currentTimeMillis() - entry.lastUsedTime > expireMillis
            if (isExpired) {
                val (removed, size) = removeEntry(
                    entry.key,
                    removeAllowList = removeAllowList
                )
                if (removed) {
                    removedCount++
                    reclaimedSize += size
                }
            }
        }
        return Pair(removedCount, reclaimedSize)
    }

    /**
     * An indexed key gets a new lastUsedTime and its disk is told via markUsed; an unindexed key
     * whose file exists on the named disk is indexed through putEntry, which may also schedule
     * cleanup.
     */
    override fun touch(key: String, diskName: String, path: String) {
        if (cacheEntries.containsKey(key)) {
            cacheEntries[key]?.let {
                it.lastUsedTime = System.currentTimeMillis()
                diskCaches[it.diskName]?.markUsed(it)
            }
        } else {
            val disk = diskCaches[diskName] ?: return
            val file = disk.getFile(key) ?: return
            if (file.exists()) {
                putEntry(diskName, key, path, null)
            }
        }
    }

    override fun remove(key: String, diskName: String) {
        // Before initialization an unindexed key only has its file deleted, leaving the index
        // untouched; otherwise removeEntry removes it, allowlisted files included.
        if (!initialized && cacheEntries[key] == null) {
            DiskLog.info("ToolsDiskRemove removeSuc: !initialized only remove file")
            diskCaches[diskName]?.getFile(key)?.let { if (it.exists()) DiskFileUtils.delete(it) }
            return
        }
        removeEntry(key, removeAllowList = true)
    }

    /**
     * Null for an unknown disk, a missing file or any thrown exception.
     */
    override fun getFile(key: String, diskName: String): File? = runCatching {
        val disk = diskCaches[diskName] ?: return@runCatching null
        val file = disk.getFile(key)
        if (file != null && file.exists()) file else null
    }.getOrNull()

    override fun setExternalKeys(diskName: String, keys: List<String>) {
        // Unknown disk names are ignored.
        diskCaches[diskName]?.updateProtectedKeys(keys)
    }

    /**
     * Compares absolute paths and returns the first matching disk's cacheType; if that disk has no
     * cacheType the search stops, an error is logged and an empty string is returned.
     */
    override fun getCustomDiskKey(path: String): String {
        for (disk in diskCaches.values) {
            if (File(disk.directoryName).absolutePath == File(path).absolutePath) {
                disk.cacheType?.let { return it }
                break
            }
        }
        DiskLog.error("getCustomDiskKey fail: path: $path")
        return ""
    }

    /**
     * Iterates a copy of the disk's keys with Regex.matches, which needs the whole key to match;
     * matched keys that are not indexed stay because removeEntry finds no entry. The same error is
     * logged for an unknown disk and before initialization.
     */
    override fun removeByPattern(diskName: String, regex: Regex) {
        val disk = diskCaches[diskName]
        if (disk == null || !initialized) {
            DiskLog.error("ToolsDiskRemovePattern failed: customDiskName $diskName not found")
            return
        }
        disk.entries.keys.toList().forEach {
            if (regex.matches(it)) {
                removeEntry(it, removeAllowList = true)
            }
        }
    }

    /**
     * Drops index entries of the disk named effect under the lock, then clears that disk;
     * ConcurrentHashMap iteration tolerates the removals.
     */
    override fun clearEffect() {
        cacheEntries.entries.forEach {
            if (it.value.diskName == "effect") {
                synchronized(this) {
                    cacheEntries.remove(it.key)
                    totalSize -= it.value.size
                    if (it.value.pinned) {
                        externalSize -= it.value.size
                    }
                }
            }
        }
        diskCaches["effect"]?.clear()
    }

    /**
     * The music disk's allPaths, or null when that disk is absent or the call throws, in which
     * case the error is logged and reported.
     */
    override fun getIdToPathCacheMap() = runCatching {
        diskCaches["music"]?.allPaths
    }.onFailure {
        DiskLog.error("getIdToPathCacheMap error, please check diskName: music")
        ThrowableReporter.report(it)
    }.getOrNull()

    /**
     * A copy of the disk's keys, empty for an unknown disk or on error.
     */
    override fun getAllCustomCacheKeys(diskName: String): Set<String> =
        runCatching { diskCaches[diskName]?.entries?.keys?.toSet().orEmpty() }.getOrElse {
            DiskLog.error("getAllCustomCacheKeys failed for customDiskName: $diskName e -> $it")
            emptySet()
        }

    companion object {

        @Volatile
        private var instance: DiskCacheManager? = null

    }

}
