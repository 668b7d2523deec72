/*
 * Keeps an in-memory index of the cache files in one directory and mirrors it in an append-only
 * text journal. initialize replays the journal under the write lock and sends each line to
 * readOldLine, readLine or readExtra to rebuild entryMap and totalSize. At run time, putEntry,
 * removeEntry and markUsed change that index. Use records are queued in pendingMarks and appended
 * to the journal by flushRunnable on the IO scope, under the same write lock that guards replay
 * and clear. Subclasses supply directoryName and cacheType and may override line parsing and the
 * journal line format.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

internal abstract class BaseDiskCache(open val settings: CacheSettings) : DiskCache2 {

    abstract override val directoryName: String
    abstract override val cacheType: String

    /**
     * Index of live entries by key; each key is also the file name inside directoryName (see
     * getCacheFile).
     */
    @JvmField
    val entryMap = ConcurrentHashMap<String, CacheEntry2>()

    /**
     * Filled only by subclasses; clear empties it.
     */
    @JvmField
    val pathMap = ConcurrentHashMap<String, String>()

    /**
     * IO scope on which journal flushes run, so callers of markUsed and deleteEntry do not block
     * on file appends.
     */
    private val scope = CoroutineScopeFactory2.create(
        CoroutineDispatchers.io
                + newJob()
    )

    /**
     * Read from settings once, on first use by putEntry.
     */
    private val useChecksum: Boolean by lazy { settings.useChecksum }

    /**
     * Sum of entry.size over entryMap; every path that replaces or drops an entry subtracts the
     * old size before adding the new one.
     */
    var totalSize: Long = 0L
    lateinit var markJob: CacheJob
    lateinit var removeJob: CacheJob

    open fun isLocked(): Boolean = false
    open fun isProtected(key: String): Boolean = false

    private val protectedKeys = HashSet<String>()

    private val charset: Charset = Charsets.UTF_8

    /**
     * One write lock serialises journal replay, flushing and clear, so a flush never appends while
     * initialize is reading the same file.
     */
    private val writeLock = ReentrantReadWriteLock().writeLock()

    /**
     * Counts unusable journal lines, missing files and some deletions; initialize resets it to
     * zero.
     */
    var failureCount = 0
    /**
     * Bookkeeping files that clear and getPendingEvictionStats must never delete.
     */
    private fun journalPaths(): HashSet<String> = hashSetOf(
        LocalFile(directoryName, "journal").absolutePath,
        LocalFile(directoryName, "journal.bkp").absolutePath,
        LocalFile(directoryName, "algorithm").absolutePath
    )

    open fun checkLine(strings: List<String>): Boolean {
        return FileMeasure.isValid(strings)
    }

    /**
     * Returning from inside withLock leaves initialize and still releases the lock, so a missing
     * journal leaves entryMap empty.
     */
    override fun initialize() {
        writeLock.withLock {
            // 读取记录缓存大小的文件并将每条数据封装成Entry，相同的key则更新对应的Entry
            try {
                entryMap.clear()
                var lineNumber = 0
                failureCount = 0

                val journalFile = LocalFile(directoryName, "journal")
                if (!journalFile.exists()) {
                    DiskLog.debug(
                        "ToolsDiskInitialize not success, journal file not exists, customDiskName: $cacheType, directoryName: $directoryName"
                    )
                    return
                }
                // Errors are caught per line, so one bad line is counted and skipped without
                // ending the replay.
                journalFile.readLines(fileCharset()).forEach { string ->
                    lineNumber++
                    runCatching {
                        // Splitting on single spaces and dropping empty tokens lets repeated
                        // spaces through; an empty line yields no tokens, so if checkLine rejects
                        // it, strings[0] throws and is counted by onFailure.
                        val strings = string.split(" ").filter { it.isNotEmpty() }

                        // Two-token lines use the older key-and-time layout and go to readOldLine,
                        // whose base version only counts a failure.
                        if (strings.size == 2) {
                            readOldLine(strings)
                        } else if (checkLine(strings)) {
                            readLine(strings)
                        } else {
                            // A line that fails checkLine but starts with a known operator is
                            // handed to readExtra; in both branches it still counts as a failure.
                            if (CacheKeySource.entries.any { it.operators == strings[0] }) {
                                readExtra(strings)
                            } else {
                                DiskLog.error(
                                    "ToolsDiskInitialize failed : strings[0] is abnormal, customDiskName: $cacheType, strings[0]: ${strings[0]} , failed line: $strings"
                                )
                            }
                            failureCount++
                        }
                    }.onFailure { exception ->
                        failureCount++
                        DiskLog.error(
                            "ToolsDiskInitialize failed: customDiskName: $cacheType, failed at line: $lineNumber $string, exception: $exception"
                        )
                    }
                }
                DiskLog.debug(
                    "ToolsDiskInitialize customDiskName: $cacheType, Size of entryMap after readLine: ${entryMap.size}, failureCount: $failureCount"
                )
            } catch (e: Exception) {
                failureCount++
                DiskLog.error(
                    "ToolsDiskInitialize failed: customDiskName: $cacheType, exception: $e"
                )
            }

        }
    }

    /**
     * Expects "operator key type lastUsedTime [size [extra]]". For example, a USED line "k t 1700
     * 2048" on an entry whose lastUsedTime is 1800 keeps 1800 and sets size 2048. With four
     * tokens, the size comes from the existing entry or from measuring the file.
     */
    open fun readLine(strings: List<String>) {
        runCatching {
            if (CacheKeySource.PUT.operators == strings[0] || CacheKeySource.USED.operators == strings[0]) {
                val key = strings[1]
                val type = strings[2]
                val existing = entryMap[key]
                // A repeated key reuses the existing entry, so its old size is taken out of
                // totalSize first; the new size is added back below.
                val entry = existing?.apply {
                    totalSize -= size
                } ?: CacheEntry2(key, cacheType, type)
                settings.pinnedTypes?.let {
                    if (it.contains(type)) {
                        entry.pinned = true
                    }
                }
                // Keeps the larger time, so replaying lines out of order never moves lastUsedTime
                // backwards.
                val lastUsedTime = entry.lastUsedTime
                val maxUsedTime = CastLongProtector.parseLong(strings[3])
                entry.lastUsedTime = if (lastUsedTime < maxUsedTime) {
                    maxUsedTime
                } else {
                    lastUsedTime
                }

                // Entries whose file is gone are dropped from the index even if an earlier line
                // added them.
                val cacheFile = getCacheFile(key)

                if (!cacheFile.exists()) {
                    entryMap.remove(key)
                    failureCount++
                    return
                }

                entry.size = when (strings.size) {
                    5 -> CastLongProtector.parseLong(strings[4])
                    6 -> CastLongProtector.parseLong(strings[4])
                    else -> existing?.size ?: FileMeasure.measure(cacheFile)
                }
                entryMap[key] = entry
                totalSize += entry.size

                DiskLog.debug(
                    "ToolsDiskInitialize customDiskName: $cacheType, readLine Success : ${entry.key}, type: ${entry.type}"
                )
            } else {
                DiskLog.error(
                    "ToolsDiskInitialize failed: customDiskName: $cacheType, failed line: $strings"
                )
                failureCount++
            }
        }.onFailure { e ->
            failureCount++
            DiskLog.error(
                "ToolsDiskInitialize failed: customDiskName: $cacheType, failed line: $strings, e: $e"
            )
        }
    }

    open fun readOldLine(strings: List<String>) {
        failureCount++
    }

    open fun readExtra(strings: List<String>) {}

    /**
     * The in-memory state is reset even when isLocked is true; files on disk are deleted only when
     * it is false.
     */
    override fun clear() {
        entryMap.clear()
        pathMap.clear()
        totalSize = 0L
        if (isLocked()) {
            return
        }
        writeLock.withLock {
            // Only directory contents other than the journal, its backup and the algorithm file
            // are deleted. The journal itself is kept, so a later initialize replays its lines and
            // readLine drops those whose files are gone.
            val fileSet = journalPaths()

            try {
                LocalFile(directoryName).listFiles()?.forEach { file ->
                    runCatching {
                        if (!fileSet.contains(file.absolutePath)) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                DiskLog.debug(e.toString())
            }
        }
    }

    override fun getEntryMap(): ConcurrentHashMap<String, CacheEntry2> {
        return entryMap
    }

    override fun getPathMap(): Map<String, String> {
        return pathMap
    }

    override fun getCacheFile(key: String): LocalFile {
        return LocalFile(directoryName, key)
    }

    override fun isIndependentClean(): Boolean {
        return getCacheConfig().independentClean
    }

    override fun getCacheConfig(): CustomCacheConfig {
        return CustomCacheConfig()
    }

    /**
     * Succeeds only if the entry belongs to this cacheType and its file already exists on disk.
     * Any previous entry under the same key is replaced, and its lastUsedTime decides whether a
     * use record is journaled.
     */
    override fun putEntry(entry: CacheEntry2): Boolean {
        if (entry.customDiskName != cacheType) {
            DiskLog.error(
                "ToolsDiskPut failed: customDiskName: $cacheType" +
                        "entry.customDiskName != customDiskName. entry.customDiskName  " +
                        entry.customDiskName
            )
            return false
        }
        val file = getCacheFile(entry.key)
        if (!file.exists()) {
            DiskLog.error(
                "ToolsDiskPut failed: customDiskName: $cacheType," +
                        " cacheFile not exists. cacheFile: " +
                        file.absolutePath
            )
            return false
        }
        val old = entryMap[entry.key]
        val oldLastUsed = old?.lastUsedTime ?: 0L
        old?.also {
            totalSize -= it.size
            entryMap.remove(entry.key)
        }

        val path = file.run { absolutePath }
        // 更新 Entry 的文件大小
        if (useChecksum) {
            Checksum.checksum(path)
        }
        // The size stored in the entry always comes from the file on disk, not from the caller.
        entry.size = FileMeasure.measure(file)
        entry.lastUsedTime = System.currentTimeMillis()
        entryMap[entry.key] = entry
        totalSize += entry.size
        settings.pinnedTypes?.apply {
            if (contains(entry.type)) {
                entry.pinned = true
            }
        }
        // 记录日志
        recordUsed(entry, oldLastUsed)
        return true
    }

    /**
     * Passes the entry's own lastUsedTime, which this method does not update, so the interval
     * check below decides how often a use is journaled.
     */
    override fun markUsed(entry: CacheEntry2) {
        recordUsed(entry, entry.lastUsedTime)
    }

    /**
     * For example, with markUsedTimeInterval 60000 and oldLastUsed 30 s ago, nothing is written; a
     * brand-new entry has oldLastUsed 0 and so passes the check.
     */
    private fun recordUsed(entry: CacheEntry2, oldLastUsed: Long) {
        val timeInterval = System.currentTimeMillis() - oldLastUsed
        if (isLocked() || timeInterval < settings.markUsedTimeInterval) {
            DiskLog.debug("ToolsDiskMarkUsed timeInterval < cacheConfig.markUsedTimeInterval")
            return
        }
        // The line is queued before the flush is launched, so even if a flush is already running,
        // this line is written by that flush or the next one.
        pendingMarks.add(journalLine(CacheKeySource.USED, entry))
        CoroutineLauncher2.launch(scope = scope) {
            flushRunnable.run()
        }
    }

    /**
     * Returns whether the entry was removed and how many bytes were freed; an unknown key gives
     * false and 0. Without force, locked caches and keys that are protected, either by isProtected
     * or by updateProtectedKeys, are kept.
     */
    override fun removeEntry(key: String, force: Boolean): Pair<Boolean, Long> {
        val entry = entryMap[key] ?: return false to 0L
        if (!force) {
            if (isLocked() || isProtected(key) || protectedKeys.contains(key)) {
                DiskLog.debug(
                    "ToolsDiskRemove : allow list: customDiskName: $cacheType, type: ${entry.type}, key: $key"
                )
                return false to 0L
            }
        }
        return deleteEntry(entry)
    }

    /**
     * Drops the entry from the index first, so it counts as removed (true) even when its file is
     * already missing; then 0 bytes are reported.
     */
    open fun deleteEntry(entry: CacheEntry2): Pair<Boolean, Long> {
        entryMap.remove(entry.key)
        totalSize -= entry.size
        val file = getCacheFile(entry.key)

        if (file.exists()) {
            // 删除文件
            FileUtils10.delete(file)
            failureCount++
            CoroutineLauncher2.launch(scope = scope) {
                flushRunnable.run()
            }

            DiskLog.error(
                "ToolsDiskRemove delete file success: ${file.absolutePath}, type : ${entry.type}"
            )
            return true to entry.size
        } else {
            DiskLog.error(
                "ToolsDiskRemove failed: file not exists. cacheFile: " + file.absolutePath
            )
            return true to 0L
        }
    }

    override fun updateProtectedKeys(keys: List<String>) {
        protectedKeys.addAll(keys)
    }

    override fun evictByStrategy(headroom: Int): Long {
        return 0L
    }

    /**
     * Deletes every file in the directory that is neither a bookkeeping file nor backed by an
     * entry, and returns how many such files there were and their total size in bytes.
     */
    override fun getPendingEvictionStats(): Pair<Int, Long> {
        val entryPaths = entryMap.keys.map { getCacheFile(it).absolutePath }.toHashSet()
        val dir = LocalFile(directoryName)
        if (!dir.exists() || !dir.isDirectory) return 0 to 0L
        var count = 0
        var bytes = 0L
        dir.listFiles()?.forEach { file ->
            runCatching {
                val path = file.absolutePath
                if (path !in journalPaths() && path !in entryPaths) {
                    bytes += FileMeasure.measure(file)
                    count++
                    FileUtils10.delete(file)
                }
            }
        }
        return count to bytes
    }

    override fun rescan() {}

    override fun getLimit(): Long {
        return 0L
    }

    override val size: Long get() = totalSize

    override val isAvailable: Boolean get() = false

    /**
     * Produces "operator key type lastUsedTime size", the five-token layout that readLine parses
     * back.
     */
    open fun journalLine(operators: CacheKeySource, entry: CacheEntry2): String {
        return buildString {
            append(operators.operators).append(' ')
            append(entry.key).append(' ')
            append(entry.type).append(' ')
            append(entry.lastUsedTime).append(' ')
                .append(entry.size)
        }
    }
    private val pendingMarks = ConcurrentLinkedQueue<String>()
    /**
     * Appends queued lines in order and removes only those that were written, so a failed append
     * stays queued for the next flush.
     */
    private val flushRunnable = Runnable {
        writeLock.withLock {
            pendingMarks.removeAll { line ->
                runCatching {
                    LocalFile(directoryName, "journal").appendText(line + "\n", fileCharset())
                }.isSuccess
            }
        }
    }
    open fun fileCharset(): Charset {
        return charset
    }
}
