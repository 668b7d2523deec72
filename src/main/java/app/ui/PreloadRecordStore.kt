/*
 * Keeps preload counters in a two-level in-memory cache, keyed by scene and then by storage key,
 * that is backed by a Keva repo. On disk, each storage key holds a string set of comma-joined
 * records. Reads go through loadRecords, which fills the cache from disk on a miss. The counter
 * methods change the cached PreloadRecord3 objects in place, and nothing reaches disk until flush
 * writes every cached list and empties the cache. flush writes the same five fields, in the same
 * order, that parseRecord reads back.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.KevaImpl
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.TreeSet

/**
 * 预加载记录存储
 */
class PreloadRecordStore(hostContext: Context) : PreloadLookup() {

    /**
     * Maps scene to storage key to records. These lists are the live objects that loadRecords
     * hands out, so changes to them or to their records are what flush persists.
     */
    val recordCache =
        HashMap<LaunchScene<*>, MutableMap<String, MutableList<PreloadRecord3>>>()

    /**
     * For each storage key, returns the first record with the given id. Keys with no match are
     * left out, so an unknown id gives an empty map.
     */
    override fun queryByRecordId(
        key: String,
        scene: LaunchScene<*>
    ): Map<String, PreloadRecord3> {
        val cacheMap = this.recordCache[scene]

        // 如果没有缓存，则从磁盘加载
        if (cacheMap == null) {
            val repo = KevaImpl.getRepo(scene.hostContext, 0)
            val allKeys = repo.allKey

            // 判断 key 数量是否达到 5 条
            val validAllKeys = if (allKeys.size >= 5) {
                // TreeSet 保证 iterator 的有序性（升序排列）
                val sortedKeys = TreeSet(allKeys)
                // 执行清理逻辑，只保留 5 个 key
                while (sortedKeys.size > 5) {
                    // The TreeSet orders keys as ascending strings. With keys a to g, the loop
                    // erases a and b from disk and keeps c to g. With five keys nothing is
                    // removed, and with fewer the trim is skipped.
                    val oldestKey = sortedKeys.first() // 取排序最靠前的一个 key
                    sortedKeys.remove(oldestKey)       // 从内存集合中移除
                    repo.erase(oldestKey)              // 同时从磁盘中删除
                }
                sortedKeys
            } else {
                allKeys
            }

            val liveGroupRepo = repo to validAllKeys

            val keyMap = LinkedHashMap<String, PreloadRecord3>()
            val diskKeys = liveGroupRepo.second
            val keva = liveGroupRepo.first

            for (diskKey in diskKeys) {
                // A key missing from disk reads as an empty set, which puts an empty list in the
                // cache.
                val stringSet = keva.getStringSet(diskKey, emptySet<String>())

                // 映射为 PreloadRecord 数据对象
                val parsedRecords = stringSet.mapNotNull { parseRecord(it) }
                // Entries that parseRecord rejects are dropped here, so they also disappear from
                // disk the next time flush writes this key.
                val records = parsedRecords.toMutableList()

                // 存入缓存
                this.recordCache.computeIfAbsent(scene) { HashMap() }[diskKey] = records

                // 过滤出匹配 key 的记录
                for (record in records) {
                    if (record.id == key) {
                        keyMap[diskKey] = record
                        break // 找到即结束循环
                    }
                }
            }
            return keyMap
        }

        // 如果有缓存，先补齐磁盘上尚未缓存的 key，再从内存中查找
        for (diskKey in KevaImpl.getRepo(scene.hostContext, 0).allKey) {
            // loadRecords adds any disk key not yet cached into the same map that cacheMap points
            // to, so the scan below also sees those keys. Keys already cached keep their in-memory
            // lists, which may hold counts not yet flushed.
            loadRecords(diskKey, scene)
        }
        val cacheKeys = cacheMap.keys
        val resultMap = LinkedHashMap<String, PreloadRecord3>()

        for (cacheKey in cacheKeys) {
            val records = cacheMap[cacheKey]
            if (records != null) {
                for (record in records) {
                    if (record.id == key) {
                        resultMap[cacheKey] = record
                        break
                    }
                }
            }
        }
        return resultMap
    }

    /**
     * 将内存中的记录持久化到 Keva
     */
    fun flush() {
        // Each key is overwritten with a set, so two records with identical text collapse into one
        // entry.
        for (entry in this.recordCache.entries) {
            val scene = entry.key
            for (subEntry in entry.value.entries) {
                val cacheKey = subEntry.key
                val records = subEntry.value

                // 转换为字符串集合存储
                val stringSet = records.map {
                    "${it.id},${it.successCount},${it.failCount},${it.commitCount},${it.sequenceNum}"
                }
                val hostContext = scene.hostContext
                KevaImpl.getRepo(hostContext, 0).storeStringSet(cacheKey, stringSet.toSet())
            }
        }
        // Clearing drops every cached list, so later reads reload from disk. A list that a caller
        // still holds is no longer written by flush.
        this.recordCache.clear()
    }

    /**
     * Returns the cached list for the key, loading and caching it on first use. Later calls return
     * the same list object until flush.
     */
    fun loadRecords(key: String, scene: LaunchScene<*>): MutableList<PreloadRecord3> {
        val cacheMap = this.recordCache[scene]
        if (cacheMap != null) {
            val existing = cacheMap[key]
            if (existing != null) {
                return existing
            }
        }
        val stringSet = KevaImpl.getRepo(scene.hostContext, 0)
            .getStringSet(key, emptySet<String>())

        val records = stringSet.mapNotNull { parseRecord(it) }

        val newList = records.toMutableList()
        this.recordCache.computeIfAbsent(scene) { HashMap() }[key] = newList
        return newList
    }

    fun applyToRecord(
        scene: LaunchScene<*>,
        id: String,
        key: String,
        fn: (PreloadRecord3) -> Unit
    ) {
        // Only an existing record is changed. For an unknown id nothing is created, so success or
        // fail counts sent before the first commit are dropped.
        val records = loadRecords(key, scene)
        // 找到记录且记录非 null 时才执行回调
        findRecord(id, records)?.first?.let { record ->
            fn(record)
        }
    }

    /**
     * 增加提交计数
     */
    fun bumpCommitCount(context: LaunchScene<*>, id: String, key: String) {
        val records = loadRecords(key, context)
        val found = findRecord(id, records)

        if (found == null) {
            // A first commit creates the record with commit count 1, zero success and fail counts,
            // and sequence number -1.
            records.add(PreloadRecord3(id, 0, 0, 1, -1))
            return
        }

        val record = found.first
        val index = found.second

        if (record == null) {
            ListProtector.remove(records, index)
            records.add(PreloadRecord3(id, 0, 0, 1, -1))
        } else {
            // The record is changed in place in the cached list, and the change reaches disk only
            // at flush.
            record.commitCount += 1
        }
    }

    /**
     * 增加成功计数
     */
    fun addSuccessCount(scene: LaunchScene<*>, id: String, key: String, successCount: Long) {
        applyToRecord(scene, id, key) { record ->
            record.successCount += successCount
        }
    }

    /**
     * 增加失败计数
     */
    fun addFailCount(scene: LaunchScene<*>, id: String, key: String, failCount: Long) {
        applyToRecord(scene, id, key) { record ->
            record.failCount += failCount
        }
    }

    companion object {

        @JvmStatic
        fun findRecord(
            targetId: String,
            list: List<PreloadRecord3>
        ): Pair<PreloadRecord3?, Int>? {
            // A linear scan that returns the first match with its list index, or null when no
            // record has the id.
            for ((index, record) in list.withIndex()) {
                // 通过 Kotlin 的 == 判断字符串相等
                if (record.id == targetId) {
                    return record to index
                }
            }
            return null
        }

        @JvmStatic
        fun parseRecord(recordId: String): PreloadRecord3? {
            // For "x,3,1,4,-1" this gives PreloadRecord3(x, 3, 1, 4, -1). An id containing a comma
            // splits into more than five parts and is rejected.
            val parts = recordId.split(",")
            return try {
                if (parts.size == 5) {
                    val id = parts[0]
                    val success = CastLongProtector.parseLong(parts[1])
                    val fail = CastLongProtector.parseLong(parts[2])
                    val commit = CastLongProtector.parseLong(parts[3])
                    val seq = CastLongProtector.parseLong(parts[4])
                    PreloadRecord3(id, success, fail, commit, seq)
                } else {
                    null
                }
            } catch (e: Throwable) {
                // A failure while parsing a number turns the entry into null instead of throwing,
                // so one bad entry does not stop the rest from loading.
                null
            }
        }
    }
}
