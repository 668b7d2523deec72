/*
 * Music cache on top of the base journal cache: it reads and writes an optional sixth journal
 * token holding a numeric music id. While the ConfigHolder40 switch is on, it keeps pathMap
 * mapping that id to the cached file's path. The map is updated when entries are put, replayed or
 * deleted; with the switch off, the cache behaves like the base class. Older two-token journal
 * lines are also imported as "music" entries.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

internal class MusicCustomDiskCache(
    override val directoryName: String,
    settings: CacheSettings,
) : BaseDiskCache(settings) {

    override val cacheType: String = "music"

    /**
     * Accepts 4 to 6 tokens that start with a known operator, have a non-blank key and type, and
     * have numeric tokens at index 3 and, from five tokens on, at index 4. A sixth token is not
     * checked here; readLine checks it.
     */
    override fun checkLine(strings: List<String>): Boolean {
        val keys = CacheKeySource.entries.mapTo(LinkedHashSet()) { it.operators }
        return if (strings.size in setOf(4, 5, 6) && ListProtector.get(strings, 0) in keys) {
            if (ListProtector.get(strings, 1).isNotBlank() && ListProtector.get(strings, 2).isNotBlank()) {
                runCatching {
                    // 校验最后使用时间（以及文件大小）能否解析为数字
                    if (strings.size == 4) {
                        CastLongProtector.parseLong(strings[3])
                    } else {
                        CastLongProtector.parseLong(strings[3])
                        CastLongProtector.parseLong(strings[4])
                    }
                    true
                }.getOrNull() ?: false
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * The base result is passed through unchanged; the id mapping is recorded after it only when
     * the switch is on and extras hold a String music_id.
     */
    override fun putEntry(entry: CacheEntry2): Boolean {
        val result = super.putEntry(entry)
        if (!ConfigHolder40.isEnabled()) {
            DiskLog.debug("JournalAddMusicIdExp is close")
            return result
        }
        val extraParams = entry.extras
        val filePath = getCacheFile(entry.key).absolutePath
        val musicId = getMusicId(extraParams)

        if (musicId.isEmpty()) {
            DiskLog.debug("putToIdMap musicId is empty")
            return result
        }
        pathMap[musicId] = filePath
        return result
    }

    /**
     * Adds the music id as a sixth token, which readLine reads back from strings[5]; without an
     * id, the base five-token line is written.
     */
    override fun journalLine(operators: CacheKeySource, entry: CacheEntry2): String {
        if (!ConfigHolder40.isEnabled()) {
            DiskLog.debug("JournalAddMusicIdExp is close")
            return super.journalLine(operators, entry)
        }
        val musicId = entry.extras?.get("music_id")
        return if (musicId != null) {
            buildString {
                append(super.journalLine(operators, entry))
                append(' ').append(musicId)
            }
        } else {
            DiskLog.error("fail get journal Line, MusicCustomDiskCache journalLine musicId is null")
            super.journalLine(operators, entry)
        }
    }

    /**
     * The base class rebuilds the entry first; the id is attached only if that entry survived,
     * that is, if its file exists.
     */
    override fun readLine(strings: List<String>) {
        super.readLine(strings)
        if (!ConfigHolder40.isEnabled()) {
            DiskLog.debug("JournalAddMusicIdExp is close")
            return
        }
        if (strings.size == 6) {
            runCatching {
                if (CacheKeySource.PUT.operators == strings[0] || CacheKeySource.USED.operators == strings[0]) {
                    val key = strings[1]
                    val entry = entryMap[key] ?: run {
                        DiskLog.debug(
                            "ToolsDiskInitialize failed : MusicCustomDiskCache readLine : entry is null, strings: $strings"
                        )
                        return
                    }
                    val musicId = strings[5]
                    // Only all-digit ids are accepted; for example, "123" maps to the file path,
                    // while "12a" is skipped and the entry keeps no id.
                    for (i in musicId.indices) {
                        if (!musicId[i].isDigit()) {
                            DiskLog.debug(
                                "ToolsDiskInitialize failed : MusicCustomDiskCache readLine : musicId is not digit, musicId: $musicId"
                            )
                            return
                        }
                    }
                    // Creates the extras map when it is absent, so the later put always has a map
                    // to write into.
                    entry.extras = entry.extras ?: HashMap()
                    entry.extras?.apply { put("music_id", musicId) }

                    val filePath = getCacheFile(key).absolutePath
                    pathMap[musicId] = filePath
                }
            }.onFailure { e ->
                DiskLog.error(
                    "ToolsDiskInitialize failed: MusicCustomDiskCache readLine " +
                            " strings: $strings" + ' ' + e.message
                )
                e.fire()
            }
        } else {
            DiskLog.debug(
                "ToolsDiskInitialize failed : MusicCustomDiskCache readLine : strings: $strings"
            )
        }
    }

    /**
     * Old lines hold "key time"; a blank key or a negative time counts as a failure, and a
     * non-numeric time throws and is counted by onFailure.
     */
    override fun readOldLine(strings: List<String>) {
        runCatching {
            if (strings.size != 2 || strings[0].isBlank() || CastLongProtector.parseLong(strings[1]) < 0L) {
                DiskLog.error(
                    "ToolsDiskInitialize failed : MusicCustomDiskCache readOldLine : strings: $strings"
                )
                failureCount++
                return
            }

            val key = strings[0]
            val oldLastModifiedTime = CastLongProtector.parseLong(strings[1])

            val entry = entryMap[key]?.apply {
                totalSize -= size
            } ?: CacheEntry2(key, cacheType, "music")

            val cacheFile = getCacheFile(key)

            if (!cacheFile.exists()) {
                failureCount++
                return
            }
            entry.size = FileMeasure.measure(cacheFile)
            // For example, a stored time of 500, a journaled time of 700 and a file modified at
            // 900 give 900.
            entry.lastUsedTime =
                maxOf(entry.lastUsedTime, maxOf(oldLastModifiedTime, cacheFile.lastModified()))
            entryMap[key] = entry
            totalSize += entry.size
        }.onFailure { e ->
            DiskLog.error(
                "ToolsDiskInitialize failed: MusicCustomDiskCache readOldLine " +
                        " strings: $strings" + ' ' + e.message
            )
            failureCount++
        }
    }

    /**
     * The id mapping is removed after the base deletion, whether or not the file still existed.
     */
    override fun deleteEntry(entry: CacheEntry2): Pair<Boolean, Long> {
        val deleteEntry = super.deleteEntry(entry)
        if (!ConfigHolder40.isEnabled()) {
            DiskLog.debug("JournalAddMusicIdExp is close")
            return deleteEntry
        }
        val musicId = getMusicId(entry.extras)
        if (musicId.isEmpty()) {
            DiskLog.debug("removeToIdMap musicId is empty")
            return deleteEntry
        }
        pathMap.remove(musicId)
        return deleteEntry
    }

    companion object {

        /**
         * Returns an empty string when extras are null, have no music_id or hold a value that is
         * not a String; callers treat the empty string as "no id".
         */
        private fun getMusicId(extraParams: Map<String, Any>?): String {
            if (extraParams == null) {
                DiskLog.debug("removeToIdMap extraParams is null")
                return ""
            }
            when (val musicIdObj = extraParams["music_id"]) {
                null -> {
                    DiskLog.debug("removeToIdMap musicId is null")
                    return ""
                }
                is String -> {
                    return musicIdObj
                }
                else -> {
                    DiskLog.error("removeToIdMap musicId couldn't cast to String")
                    return ""
                }
            }
        }
    }
}
