/*
 * Finds, loads and deletes an Aweme's cached file in one directory by matching its aid against
 * file names. The format of the matched file decides how it is read: PB files are decoded and
 * converted, and anything else is parsed as JSON. Every public method goes through findCacheFile,
 * which recreates the directory first. Failures are logged to the GoldenHouse logger and never
 * thrown to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizFieldDeserializer
import com.ss.android.ugc.tiktok.ConvertHelper
import java.io.File
import kotlin.jvm.internal.AwS152S1100000_10

/**
 * AwemeFileCache：按 aid 读取/删除本地缓存文件，支持 JSON/PB 两种格式。
 */
class AwemeFileCache(
    private val cacheDir: LocalFile
) {
    /**
     * If a non-directory sits at the cache path, it is deleted so that mkdirs can create the
     * directory. This runs before every lookup.
     */
    fun ensureDir() {
        if (cacheDir.exists() && !cacheDir.isDirectory) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) cacheDir.mkdirs()
    }

    /** 删除指定 aid 对应的本地缓存文件（支持 JSON/PB）。 */
    fun deleteByAid(aid: String?) {
        // A missing aid or a missing file ends the call quietly.
        val (file, _) = findCacheFile(aid) ?: return
        try {
            file.delete()
            GoldenHouseCache.LOGGER.postDebug("deleteCacheByAid $aid")
        } catch (t: Throwable) {
            GoldenHouseCache.LOGGER.postError(AwS152S1100000_10(
                    aid,
                    t,
                    13
            ))
        }
    }

    /** 按 aid 查找缓存文件：返回目录中第一个文件名包含 aid 的文件及其格式（JSON/PB），找不到或出错时返回 null。 */
    private fun findCacheFile(aid: String?): Pair<LocalFile, CacheFormat>? {
        // A null or empty aid would match every file name, so it is rejected here.
        if (aid.isNullOrEmpty()) {
            return null
        }
        // runCatching is inline, so the return null and return Pair inside the loop return
        // straight from findCacheFile.
        return runCatching {
            ensureDir()
            val fileNames = cacheDir.list()
            // The match is a substring test, so aid "12" also matches a name such as "a123.pb".
            // The first match in list() order wins, even if a later name fits better.
            fileNames?.forEach { fileName ->
                if (fileName?.contains(aid) == true) {
                    val filePath = buildString {
                        append(cacheDir.path)
                        append(File.separator)
                        append(fileName)
                    }
                    val file = LocalFile(filePath)
                    // If the first matching name has no existing file, the search stops with null
                    // instead of trying later names.
                    if (!file.exists()) {
                        return null
                    }
                    // Only FileUtils10 reporting "pb" selects PB. Any other answer is read as
                    // JSON.
                    val format = if (FileUtils10.fileType(file) == "pb") {// pb cache file
                        CacheFormat.PB
                    } else {
                        CacheFormat.JSON
                    }
                    return Pair(file, format)
                }
            }
            null
        }.onFailure { t ->
            GoldenHouseCache.LOGGER.postError(
                AwS152S1100000_10(aid, t, 11)
            )
        }.getOrNull()
    }

    /**
     * 加载指定 aid 的 Aweme 内容（支持 JSON/PB）.
     *
     * @param aid 视频唯一 ID
     * @return 解析得到的 Aweme，文件不存在或解析失败返回 null
     */
    fun loadAweme(aid: String?): Aweme? {
        // Any exception from the read or the parse is logged and turned into null by getOrNull.
        val (file, format) = findCacheFile(aid) ?: return null
        return runCatching {
            when (format) {
                CacheFormat.JSON -> {
                    val bytes = AwemeFileReader.readBytes(file)
                    // An empty file returns null straight from loadAweme.
                    if (bytes.isEmpty()) return null
                    // A builder from the shared parse Gson gets the Aweme business-field
                    // deserializer registered. The file is parsed as a CacheEntry, and its value
                    // is returned.
                    GsonHelper2.getJsonParseGson()
                        .newBuilder()
                        .registerTypeAdapter(Aweme::class.java, AwemeBizFieldDeserializer())
                        .create()
                        .fromJson(String(bytes, Charsets.UTF_8), CacheEntry::class.java)
                        .value
                }
                CacheFormat.PB -> {
                    val pbStruct = AwemeStructV2.ADAPTER.decode(LocalFileInputStream(file)) ?: return null
                    // The decoded struct is kept as the "g_cache_pb" extra on the converted Aweme.
                    ConvertHelper.`com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme`(pbStruct, null).also {
                        setExtra(it, "g_cache_pb", pbStruct)
                    }
                }
            }
        }.onFailure { t ->
            GoldenHouseCache.LOGGER.postError(
                    AwS152S1100000_10(
                        aid,
                        t,
                        12
                    )
            )
        }.getOrNull()
    }
}
