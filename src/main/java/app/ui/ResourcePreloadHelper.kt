/*
 * Turns preload configs into image prefetches. findConfig picks the config for an api and
 * instanceId from five settings arrays in a fixed priority order. preloadImages then walks the
 * caller's data with each image resource's slash-separated path through collectPaths, gathering
 * the string leaves as urls. enqueueUrls builds an image request per url, skips urls whose bitmap
 * is already in the memory cache, and queues a PreloadTask for the rest. PreloadTask subscribes
 * its prefetch results on the executor held here.
 */
package app.ui

import android.text.TextUtils
import android.util.Log
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.image.exp.LsResourcePreloadConfigModel
import com.ss.android.ugc.aweme.image.exp.LsResourcePreloadItemModel
import java.util.concurrent.ExecutorService
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object ResourcePreloadHelper {
    /**
     * One executor that every PreloadTask created by enqueueUrls passes when subscribing to its
     * prefetch result.
     */
    val executor: ExecutorService = ViewUtils2.createExecutor()

    /**
     * 按 segments 逐级从 root 取值，把末端的字符串收集到 out。
     * 含 "." 的段可继续用 all、下标、json 和 a~b 区间取值。
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun collectPaths(root: Any?, index: Int, segments: List<String>, out: MutableList<String>) {
        // A null at any level ends that branch. Once all segments are used, only a String is
        // collected, so a path that ends on a map adds nothing.
        if (root == null) return
        if (index == segments.size) {
            if (root is String) out.add(root)
            return
        }
        // Example: with segments ["data", "items.all", "cover.0"], "data" is a plain key and
        // "items.all" keeps the items list, which the fan-out below splits into elements.
        // "cover.0" then takes the first entry of each element's cover list, and those strings are
        // collected.
        val key = ListProtector.get(segments, index) as String
        // Only a Map can be descended into by key. A String or a nested List reached before the
        // last segment stops that branch here.
        val next: Any? = when (root) {
            is Map<*, *> -> {
                // A dotted segment looks up its first part on the map, then applies each later
                // part in turn to the value reached so far.
                if (key.contains(".")) {
                    val kp = key.split(".")
                    if (kp.size < 2) return
                    val root0 = ListProtector.get(kp, 0)
                    var cur: Any? = root[root0]
                    val rest = kp.subList(1, kp.size)
                    for (k in rest) {
                        if (cur == null) break
                        // A part that matches none of the branches below leaves cur unchanged, so
                        // a name lookup after json has to be the next segment.
                        when {
                            // all keeps a list as it is, so the fan-out below visits every
                            // element, and turns anything else into null.
                            k == "all" -> cur = if (cur is List<*>) cur else null
                            // A numeric part indexes a list; an index out of range or a non-list
                            // gives null.
                            TextUtils.isDigitsOnly(k) -> {
                                cur = if (cur is List<*>) {
                                    try {
                                        cur.get(CastIntegerProtector.parseInt(k))
                                    } catch (t: Throwable) {
                                        null
                                    }
                                } else null
                            }
                            // json parses a string into a HashMap so later segments can read keys
                            // inside embedded JSON text. A failure of type s or a non-HashMap
                            // result gives null.
                            k == "json" -> {
                                val str = cur as? String
                                cur = try {
                                    val gson = GsonProvider.get()
                                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, str, typeOf<HashMap<String, Any>>().javaType)
                                    parsed as? HashMap<*, *>
                                } catch (e: s) {
                                    null
                                }
                            }
                            // a~b takes elements a through b inclusive, clipped to the list. "1~3"
                            // on five elements gives indices 1 to 3, on two elements it gives only
                            // index 1, and "5~7" on three elements gives null.
                            k.matches(Regex("^\\d+~\\d+$")) -> {
                                cur = if (cur is List<*>) {
                                    try {
                                        // The regex above has already matched, so a null here can
                                        // only come from a parse failure. It returns from
                                        // collectPaths altogether instead of setting cur to null.
                                        val (start, endInclusive) = parseRange(k) ?: return
                                        val endEx = endInclusive + 1
                                        val size = cur.size
                                        if (start < endEx && start < size && endEx > 0) {
                                            val from = maxOf(0, start)
                                            val to = minOf(size, endEx)
                                            if (from < to) cur.subList(from, to) else null
                                        } else null
                                    } catch (t: Throwable) { null }
                                } else null
                            }
                        }
                    }
                    cur
                } else {
                    root[key]
                }
            }
            else -> null
        }

        // A list result fans out: each element is walked with the next segment, so one path can
        // collect many urls.
        when (next) {
            is String -> collectPaths(next, index + 1, segments, out)
            is Map<*, *> -> collectPaths(next, index + 1, segments, out)
            is List<*> -> next.forEach { collectPaths(it, index + 1, segments, out) }
            else -> {}
        }
    }

    /**
     * 依次在 "ls_resource_preload_config_ext4"、"ls_resource_preload_config_ext3"、"ls_resource_preload_config_ext2"、
     * "ls_resource_preload_config_ext1" 和 "ls_resource_preload_config" 设置中查找与给定 api 匹配的预加载配置。
     * instanceId 非空时要求 instanceId 完全匹配，否则只接受 instanceId 为空或 null 的配置。
     */
    fun findConfig(api: String, instanceId: String?): LsResourcePreloadConfigModel? {
        // Five arrays are tried in this order: ext4, ext3, ext2, ext1, then the base key, and the
        // first entry matching the api wins. A null array is replaced by that level's defaults.
        // Example: with instanceId "a", a generic ext4 entry for the api is skipped and an ext3
        // entry with instanceId "a" is returned. A non-empty instanceId never falls back to
        // entries whose instanceId is empty.
        if (StringChecks.isNotEmpty(instanceId)) {
            // 在 ext4 中查找 instanceId 完全匹配的配置
            val arr4 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext4",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfig.defaults
            ) ?: DefaultPreloadConfig.defaults
            // Within one array the earliest matching entry is returned, so later duplicates are
            // ignored.
            for (cfgE4 in arr4) {
                if (api == cfgE4.api && instanceId == cfgE4.instanceId) return cfgE4
            }
        } else {
            // 在 ext4 中查找 instanceId 为空或 null 的默认配置
            val arr4b = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext4",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfig.defaults
            ) ?: DefaultPreloadConfig.defaults
            for (cfgE4b in arr4b) {
                if (api == cfgE4b.api && (cfgE4b.instanceId == null || cfgE4b.instanceId.isEmpty())) return cfgE4b
            }
        }

        if (StringChecks.isNotEmpty(instanceId)) {
            // 在 ext3 中查找 instanceId 完全匹配的配置
            val arr3 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext3",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigExt3.defaults
            ) ?: DefaultPreloadConfigExt3.defaults
            for (cfgE3 in arr3) {
                if (api == cfgE3.api && instanceId == cfgE3.instanceId) return cfgE3
            }
        } else {
            // 在 ext3 中查找 instanceId 为空或 null 的默认配置
            val arr3 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext3",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigExt3.defaults
            ) ?: DefaultPreloadConfigExt3.defaults
            for (cfgE3 in arr3) {
                if (api == cfgE3.api && (cfgE3.instanceId == null || cfgE3.instanceId.isEmpty())) return cfgE3
            }
        }

        if (StringChecks.isNotEmpty(instanceId)) {
            // 在 ext2 中查找 instanceId 完全匹配的配置
            val arr2 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext2",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigExt2.defaults
            ) ?: DefaultPreloadConfigExt2.defaults
            for (cfgE2 in arr2) {
                if (api == cfgE2.api && instanceId == cfgE2.instanceId) return cfgE2
            }
        } else {
            // 在 ext2 中查找 instanceId 为空或 null 的默认配置
            val arr2 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext2",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigExt2.defaults
            ) ?: DefaultPreloadConfigExt2.defaults
            for (cfgE2 in arr2) {
                if (api == cfgE2.api && (cfgE2.instanceId == null || cfgE2.instanceId.isEmpty())) return cfgE2
            }
        }

        if (StringChecks.isNotEmpty(instanceId)) {
            // 在 ext1 中查找 instanceId 完全匹配的配置
            val arrE1 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext1",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigExt1.defaults
            ) ?: DefaultPreloadConfigExt1.defaults
            for (cfgE1 in arrE1) {
                if (api == cfgE1.api && instanceId == cfgE1.instanceId) return cfgE1
            }
        } else {
            // ext1 中查找 instanceId 为空或 null 的默认配置
            val arrE1 = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config_ext1",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigExt1.defaults
            ) ?: DefaultPreloadConfigExt1.defaults
            for (cfgE1 in arrE1) {
                if (api == cfgE1.api && (cfgE1.instanceId == null || cfgE1.instanceId.isEmpty())) return cfgE1
            }
        }

        // 回落到基线默认项
        if (StringChecks.isNotEmpty(instanceId)) {
            // 基础配置中查找完全匹配的 instanceId
            val arrBase = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigBase.defaults
            ) ?: DefaultPreloadConfigBase.defaults
            for (cfgB in arrBase) {
                if (api == cfgB.api && instanceId == cfgB.instanceId) return cfgB
            }
        } else {
            // 基础配置中查找 instanceId 为空或 null 的默认项
            val arrBase = SettingsManager.LIZLLL().LJIIIIZZ(
                "ls_resource_preload_config",
                Array<LsResourcePreloadConfigModel>::class.java,
                DefaultPreloadConfigBase.defaults
            ) ?: DefaultPreloadConfigBase.defaults
            for (cfgB in arrBase) {
                if (api == cfgB.api && (cfgB.instanceId == null || cfgB.instanceId.isEmpty())) return cfgB
            }
        }
        // Null when no level has an entry for the api under these instanceId rules.
        return null
    }

    /**
     * Splits "a~b" into (a, b) without ordering the two numbers, so "4~2" gives (4, 2), which
     * collectPaths then rejects as an empty range. A null input, any other form, or any exception
     * while parsing gives null.
     */
    fun parseRange(k: String?): Pair<Int, Int>? {
        if (k == null) return null
        return try {
            val m = Regex("^(\\d+)~(\\d+)$").matchEntire(k) ?: return null
            val s = CastIntegerProtector.parseInt(m.groupValues[1])
            val e = CastIntegerProtector.parseInt(m.groupValues[2])
            s to e
        } catch (t: Throwable) { null }
    }

    /**
     * For each image resource, collects urls from data along its path and queues them. A config
     * without images does nothing.
     */
    fun preloadImages(
        config: LsResourcePreloadConfigModel,
        data: Map<*, *>?,
        downloadMode: String,
        instanceId: String?
    ) {
        val resourceList = config.images ?: return
        for (resource in resourceList) {
            val urls = mutableListOf<String>()
            // A null path becomes an empty string before it is split on slashes into the segments
            // that collectPaths consumes.
            val keyPath = (resource.path ?: "").split("/")

            val last = mutableListOf<String>()
            collectPaths(data, 0, keyPath, last)
            if (last.isNotEmpty()) {
                TaskRunner8.submit({
                    Log.d("ImagePreload", "${resource.path} -> $last")
                })
                urls.addAll(last)
            }
            if (!urls.isEmpty()) {
                // Each resource gets its own queue built from concurrentNum, so that limit applies
                // per resource and not across the whole config.
                val queue = PreloadQueue(config.concurrentNum)
                // The strategy becomes the PreloadTask mode: 0 for memory, 1 for disk, and
                // anything else starts no prefetch.
                val mode = IntParser.toIntOrZero(config.strategy)
                enqueueUrls(urls, queue, downloadMode, mode, resource, instanceId)
            }
        }
    }

    /**
     * Builds one request per url with the given priority, LOW by default. A PreloadTask is queued
     * unless the decoded bitmap is already in the memory cache.
     */
    fun enqueueUrls(
        listUrl: List<String>,
        queue: PreloadQueue,
        downloadMode: String,
        mode: Int,
        resourceItem: LsResourcePreloadItemModel,
        instanceId: String? = null,
        priority: Priority? = Priority.LOW
    ) {
        listUrl.forEach { url ->
            val uri = UriProtector.parse(url)
            val builder = ImageRequestBuilder.fromUri(uri)
            builder.priority = priority
            val request = builder.build()
            val pipeline = ImagePipelineFactory.instance()
            // The check looks only at the bitmap memory cache, even when the mode asks for a disk
            // prefetch, so a url cached only on disk is still queued.
            if (pipeline.bitmapCountingMemoryCache.get(pipeline.keyFactory.getBitmapCacheKey(request, null)) != null) {
                TaskRunner8.submit({
                    Log.d("ImagePreload", "[memory] 已缓存 $uri")
                })
            } else {
                val task = PreloadTask(mode, request, url, downloadMode, resourceItem, instanceId)
                // process is called right after each add, not once after the loop.
                queue.taskList.add(task)
                queue.process()
            }
        }
    }
}
