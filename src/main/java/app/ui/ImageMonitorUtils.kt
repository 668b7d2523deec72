/*
 * Adjusts image request builders from remote config and reports load metrics. prepareRequest
 * applies these steps in order: RGB565 decoding, a forced Lynx resize, network or downsample
 * downgrades for prefetched and first-refresh loads, a disk-cache upgrade, and a per-scene
 * memory-cache opt-out. The downsampling step reads the resizeSpec that the earlier resize step
 * may have set. tryScheduleTask and scheduleDecode can move a worker-thread decode result onto the
 * main looper or a task queue. dispatchReport resolves a defaults bitmask and passes the values to
 * a reporter. Most checks go through hostWhitelist, which is built once from a comma-separated
 * setting.
 */
package app.ui

import android.net.Uri
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache
import android.util.Size
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.network.EcomNetworkInterceptorSwitch
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import org.json.JSONObject

object ImageMonitorUtils {
    @JvmStatic
    fun hasNonZeroDuration(json: JSONObject): Boolean {
        // The safe cast gives null for a missing key or a non-Long value, so only a Long equal to
        // 0 returns false; an Integer 0 still counts as non-zero.
        val d = json.opt("duration") as? Long
        return if (d == null) true else d != 0L
    }

    /**
     * Returns the rebuilt request if prepareRequest created the lazy builder, and the original
     * request otherwise.
     */
    @JvmStatic
    fun resolveRequest(request: RequestBuilder11): ImageRequest4 {
        val lazy = LazyFactory2.create { RequestBuilderFactory.create(request) }
        prepareRequest(lazy)
        return if (lazy.isInitialized()) lazy.value.build() else request
    }

    @JvmStatic
    fun prepareRequest(lazy: LazyValue<out ImageRequestBuilder4>) {
        val requestUri = lazy.value.sourceUri
        val s = requestUri.toString()
        val pageScene = PageInfoFallback.getScene(requestUri)
        val rgb = EcomImageConfig.value.bitmapRgb565
        // The format only drops to RGB565 when both the bitmap config and
        // Rgb565DisableConfigHolder are enabled, no postprocessor blocks it, and the page key is
        // not in blockList.
        if (rgb != null && rgb.enable) {
            val builder = lazy.value
            val disable = Rgb565DisableConfigHolder.value
            if (disable.enable) {
                var pass = true
                // With blockProcess on, a BlockedPostProcessor or a postprocessor whose name is
                // listed keeps ARGB_8888; a request without a postprocessor passes.
                if (disable.blockProcess) {
                    val post = builder.postprocessor
                    if (post != null) {
                        if (post is BlockedPostProcessor) {
                            pass = false
                        } else if (disable.blockProcessorList.isNotEmpty()) {
                            val name = post.name
                            if (name != null && disable.blockProcessorList.contains(name)) pass = false
                        }
                    }
                }
                if (pass) {
                    val scene = PageInfoFallback.getPageKey(builder.sourceUri)
                    if (!disable.blockList.contains(scene)) builder.decodeOptions.useArgb8888 = false
                }
            }
        }
        if (LynxConfig.value.enableLynxForceResize) {
            val scene = PageInfoFallback.getScene(lazy.value.sourceUri)
            // The preload model map is keyed by scene; a scene with no entry leaves resizeSpec
            // untouched.
            val size = EcomImagePreloadConfig.getPreloadModels()[scene] as Size?
            if (size != null) lazy.value.resizeSpec = ImageResizeSpec.of(size.width, size.height)
        }
        val builder = lazy.value
        // prefetch means the query parameter data_from equals prefetch_cache; swr means the
        // refresh state is FIRST_REFRESH_CACHE.
        val prefetch = ImageUriParams.getQueryParam(s, "data_from") == "prefetch_cache"
        val hit = RefreshStateHolder2.state
        val swr = hit == CacheHitType.FIRST_REFRESH_CACHE
        if (!prefetch && !swr) {
            CacheReporter3.checkFirstScreen(s, pageScene, hit)
        } else {
            val firstScree = CacheReporter3.checkFirstScreen(s, pageScene, hit)
            val config = ImageDowngradeConfig.value
            // A downgrade needs enable == 1 and either a prefetched uri or a first-screen result
            // from checkFirstScreen; a first-refresh load that is not first screen is left as is.
            if (config.getEnable() == 1 && (prefetch || firstScree)) {
                if (config.getEnableDisableNetwork() == 1) {
                    // Prefetched requests use the FE scene lists and others use the client lists;
                    // a listed scene restricts the request to DISK_CACHE, so no network fetch is
                    // made.
                    val scenes = if (prefetch) config.getDisableNetworkScenesByFE() else config.getDisableNetworkScenesByClient()
                    if (pageScene != null && scenes.contains(pageScene)) builder.requestLevel = ImageRequestLevel.DISK_CACHE
                }
                if (config.getEnableAggressiveDownsample() == 1 && pageScene != null) {
                    val factor = (if (prefetch) config.getAggressiveDownsampleConfigByFE()[pageScene]
                                  else config.getAggressiveDownsampleConfigByClient()[pageScene]) as Int?
                    if (factor != null && factor > 1) {
                        val resize = builder.resizeSpec
                        // fall back to the size recorded for an already loaded image of the same uri
                        val size = if (resize != null) {
                            resize.width to resize.height
                        } else {
                            // The cached size is only looked up for whitelisted hosts; a miss
                            // leaves size null and skips downsampling.
                            val sourceUri = builder.sourceUri
                            if (isWhitelistedHost(sourceUri.host)) {
                                EcomImageHelper.cache.get(sourceUri.toString())?.getImageSize()?.let { it.width to it.height }
                            } else null
                        }
                        if (size != null) {
                            val w2 = size.first
                            val h2 = size.second
                            if (w2 > 0 && h2 > 0) {
                                builder.resizeSpec = ImageResizeSpec.of((w2 / factor).coerceAtLeast(1), (h2 / factor).coerceAtLeast(1))
                            }
                        }
                    }
                }
            }
        }
        if (ImageCacheSizeConfig.enableDiskCacheUpgrade.value) {
            EcomImageDiskCacheHookKt.upgradeDiskCache(lazy.value, null)
        }
        val memoryCacheConfig = EcomImageMemCacheConfigs.value
        if (memoryCacheConfig.enable) {
            val req = lazy.value
            if (memoryCacheConfig.enable) {
                val scene = PageInfoFallback.getScene(req.sourceUri)
                // Requests whose scene is listed in sceneList bypass the memory cache.
                if (memoryCacheConfig.sceneList.contains(scene)) req.memoryCacheEnabled = false
            }
        }
    }


    /**
     * Example: "640x480" gives (640, 480). Anything that does not split into exactly two parts on
     * "x", or fails to parse, gives null. CancellationException is rethrown; every other Throwable
     * is swallowed.
     */
    @JvmStatic
    fun parseSize(size: String?): Pair<Int, Int>? {
        if (size == null) return null
        val parts = size.split("x")
        if (parts.size == 2) {
            try {
                return CastIntegerProtector.parseInt(parts[0]) to CastIntegerProtector.parseInt(parts[1])
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) { }
        }
        return null
    }

    /**
     * Example: "a:12:34.jpg" splits into "a", "12" and "34.jpg". The first all-digit segment is
     * "12", and the text before the dot in the next segment is "34", so the key is "12x34". For
     * "a:12" the key is "12x12". With no digit segment the result is null.
     */
    @JvmStatic
    fun extractVersionKey(url: String): String? {
        val segments = url.split(":")
        val versionIndex = segments.indexOfFirst { TextUtils.isDigitsOnly(it) }
        if (versionIndex == -1) return null
        val progressive = ListProtector.get(segments, versionIndex) as String
        val nextIndex = versionIndex + 1
        val sub = if (nextIndex < segments.size) {
            val next = ListProtector.get(segments, nextIndex) as String
            next.substringBefore(".", next)
        } else {
            progressive
        }
        var key: String? = null
        try {
            key = "${progressive}x$sub"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) { }
        return key
    }

/**
 * A null request reports nothing. The mask 24576 is 0x6000, which forces only isPreload and
 * isBackground to false; json and sourceTag are always null.
 */
@JvmStatic
    fun reportRequest(fromCache: Boolean, completed: Boolean, request: ImageRequest4?, duration: Long, status: Int, extras: Map<*, *>?, viewSize: String?, width: Int?, height: Int?, cacheHit: Boolean?) {
        if (request == null) return
        dispatchReport(completed, request, null, duration, null, extras, viewSize, width, height, fromCache, status, cacheHit, false, false, 24576)
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    @JvmStatic
    fun dispatchReport(completed: Boolean, request: ImageRequest4, json: JSONObject?, duration: Long?, sourceTag: String?, extras: Map<*, *>?, viewSize: String?, width: Int?, height: Int?, fromCache: Boolean?, status: Int, cacheHit: Boolean?, isPreload: Boolean, isBackground: Boolean, defaults: Int) {
        // Bits 0x8 to 0x100 null out duration, sourceTag, extras, viewSize, width and height.
        // 0x200, 0x2000 and 0x4000 force fromCache, isPreload and isBackground to false. 0x400
        // zeroes status, and 0x1000 nulls cacheHit. completed, request and json are always passed
        // through.
        val reportDuration = if ((defaults and 0x8) != 0) null else duration
        val reportTag = if ((defaults and 0x10) != 0) null else sourceTag
        val reportExtras = if ((defaults and 0x20) != 0) null else extras
        val reportViewSize = if ((defaults and 0x40) != 0) null else viewSize
        val reportWidth = if ((defaults and 0x80) != 0) null else width
        val reportHeight = if ((defaults and 0x100) != 0) null else height
        val reportFromCache = if ((defaults and 0x200) != 0) false else fromCache
        val reportStatus = if ((defaults and 0x400) != 0) 0 else status
        val reportCacheHit = if ((defaults and 0x1000) == 0) cacheHit else null
        val reportPreload = if ((defaults and 0x2000) != 0) false else isPreload
        val reportBackground = if ((defaults and 0x4000) != 0) false else isBackground
        Task6.callInBackground(ImageLoadedReporter(request, reportPreload, completed, json, reportHeight, reportViewSize, reportTag, reportBackground, reportWidth, reportExtras, reportDuration, reportFromCache, reportStatus, reportCacheHit))
    }

    /**
     * Example: "100x100" and "200x100" give areas 10000 and 20000, so the ratio is 2.0. A zero
     * base area returns 0 instead of dividing, and an unparsable string returns null.
     */
    @JvmStatic
    fun computeScaleRatio(baseSize: String?, targetSize: String?): Float? {
        val requestedArea = parseArea(baseSize)
        val actualArea = parseArea(targetSize)
        if (requestedArea != null && actualArea != null) {
            if (requestedArea == 0.0f) return 0.0f
            return actualArea / requestedArea
        }
        return null
    }

    /**
     * Example: "20x30" gives 600.0. Malformed input gives null, as in parseSize.
     */
    @JvmStatic
    fun parseArea(s: String?): Float? {
        if (s == null) return null
        val parts = s.split("x")

        if (parts.size == 2) {
            try {
                return (CastIntegerProtector.parseInt(parts[0]) * CastIntegerProtector.parseInt(parts[1])).toFloat()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) { }
        }
        return null
    }

/**
 * Returns true only if scheduleDecode marked the task as scheduled. bypassQueue, forceSync or a
 * disabled taskQueueOpt return false at once. runCatching swallows any failure and keeps the flag
 * as it was last set.
 */
@JvmStatic
    fun tryScheduleTask(subscriber: ResultSubscriber<Any?>, executor: Executor, bypassQueue: Boolean, forceSync: Boolean, task: Any?): Boolean {
        if (!bypassQueue && !forceSync) {
            val taskQueueOpt = EcomImageConfig.value.taskQueueOpt
            if (taskQueueOpt != null && taskQueueOpt.enable) {
                val scheduled = Ref.BooleanRef()
                runCatching {
                    var source: Uri? = null
                    if (task is TaskWrapper6) {
                        val req = task.context.imageRequest
                        source = req?.sourceUri
                        // The shared createdSource is overwritten by every wrapped task, whether
                        // or not scheduling follows.
                        createdSource = source
                    }
                    // Only a TaskCallback subscriber with an Executors3 executor is rerouted; in
                    // every other case scheduled stays false.
                    if (subscriber is TaskCallback && executor is Executors3) scheduleDecode(task, scheduled, subscriber, source)
                }
                return scheduled.element
            }
            return false
        }
        return false
    }

@JvmStatic
    fun scheduleDecode(task: Any?, scheduled: Ref.BooleanRef, subscriber: ResultSubscriber<Any?>, uri: Uri?) {
        // Work happens only off the main thread. A data uri starting with a configured base64
        // prefix is accepted; any other uri needs a whitelisted host, so a null uri returns here.
        if (ViewUtils.currentThread() != BPEAHandler(Looper.getMainLooper()).looper.thread) {
            val enter = SystemClock.elapsedRealtime()
            val isBase64: Boolean
            if (uri?.scheme == "data" && EcomNetworkInterceptorSwitch.value.base64Uri.firstOrNull { uri.toString().startsWith(it) } != null) {
                isBase64 = true
            } else {
                isBase64 = false
                if (!isWhitelistedHost(uri?.host)) return
            }
            val scene = PageInfoFallback.getTaskKey(uri)
            // Only TaskResult3 results are scheduled. A non-base64 uri also needs its scene
            // enabled in taskQueueOpt. downgrade carries the scene for network uris and the whole
            // uri string for base64 ones.
            if (task is TaskResult3) {
                val antiJanky = Ref.BooleanRef()
                val downgrade: String?
                if (!isBase64) {
                    val config = EcomImageConfig.value.taskQueueOpt
                    if (config == null || !config.isSceneEnabled(scene)) return
                    downgrade = scene
                } else {
                    downgrade = uri.toString()
                }
                val decodeStart = SystemClock.elapsedRealtime()
                // With the debug flag at 1, the task goes onto the EcomTaskScheduler queue, which
                // is drained right away and marked as scheduled without using the main handler.
                if (DebugFlags10.value.enable == 1) {
                    val queuedTask = SubscriberTask(ImageDisplayMonitorTask(subscriber, task, decodeStart, enter, uri))
                    val queue = EcomTaskScheduler.getTaskQueue()
                    queue.buffer.tasks.offer(queuedTask)
                    queue.drain()
                    scheduled.element = true
                    return
                }
                // MessageDecodeTask receives the same antiJanky and scheduled refs, so it can see
                // both values after they are set below.
                val handler = BPEAHandler(Looper.getMainLooper())
                val message = Message.obtain(handler, MessageDecodeTask(subscriber, task, decodeStart, enter, uri, downgrade, scene, antiJanky, scheduled, isBase64))
                val taskQueueOpt = EcomImageConfig.value.taskQueueOpt
                // When taskQueueOpt is enabled, the message is made asynchronous and placed at the
                // front of the main queue, and antiJanky is set to true. In both paths, scheduled
                // records whether the send succeeded.
                if (taskQueueOpt != null && taskQueueOpt.enable) {
                    message.setAsynchronous(true)
                    antiJanky.element = true
                    scheduled.element = ViewUtils.sendMessageAtFront(handler, message)
                    return
                }
                scheduled.element = ViewUtils.sendMessage(handler, message)
            }
        }
    }

    /**
     * Null values are dropped and insertion order is kept. "network_type" is copied as is, and
     * "http_status_code" becomes "net_http_code". Other keys get "net_" and have "cost" replaced
     * by "duration", so "dns_cost" becomes "net_dns_duration".
     */
    @JvmStatic
    fun convertNetTimingKeys(jsonStr: String): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        val map = JsonParser.parseToMap(jsonStr) as LinkedHashMap<String, Any?>
        map.keys.forEach { k ->
            val v = map[k] ?: return@forEach
            val key = k.replace("cost", "duration")
            when (k) {
                "network_type" -> result["network_type"] = v
                "http_status_code" -> result["net_http_code"] = v
                else -> result["net_${key}"] = v
            }
        }
        return result
    }

/**
 * Only http and https uris qualify; "ec_biz_scene" is matched case-sensitively anywhere in the uri
 * or as a query parameter.
 */
@JvmStatic
    fun isEcomBizUri(uri: Uri): Boolean {
        if (uri.scheme != "http" && uri.scheme != "https") return false
        return uri.toString().contains("ec_biz_scene", ignoreCase = false) ||
                ImageUriParams.getQueryParam(uri.toString(), "ec_biz_scene") != null
    }

    /**
     * Host matching is exact and case-sensitive; a null host or an empty whitelist always gives
     * false.
     */
    @JvmStatic
    fun isWhitelistedHost(host: String?) = host != null && hostWhitelist.isNotEmpty() && hostWhitelist.contains(host)

    /**
     * Returns null for hosts that are not whitelisted. It first looks up a key that holds the
     * request's postprocessor cache key and the rounded-corner postprocessor name, then a key with
     * no postprocessor. An entry only counts when its content is a BitmapRequest3.
     */
    @JvmStatic
    fun findCachedPostprocessed(key: ImageDataSource, request: ImageRequest4): ImageRef<DecodedImage>? {
        if (!isWhitelistedHost(request.sourceUri.host)) return null
        val uri = key.sourceString
        val a = ImageDataSource(uri, request.resizeSpec, request.rotationOptions, request.decodeOptions, request.postprocessor?.getPostprocessorCacheKey(), "com.ss.android.ugc.aweme.ecommerce.preloader.EcomRoundedCornerPostprocessor", null)
        val bitmap = ImagePipelineHolder.getInstance().bitmapMemoryCache.get(a)?.takeIf { it.get() is BitmapRequest3 }
        if (bitmap != null) return bitmap
        val b = ImageDataSource(uri, request.resizeSpec, request.rotationOptions, request.decodeOptions, null, null, null)
        return ImagePipelineHolder.getInstance().bitmapMemoryCache.get(b)?.takeIf { it.get() is BitmapRequest3 }
    }

/**
 * The test runs after toInt, so -1.5 also becomes -1 and yields null.
 */
@JvmStatic
    fun nullIfInvalid(number: Number): Number? = number.takeIf { it.toInt() != -1 }

@JvmField
var createdSource: Uri? = null

@JvmField
var battleSetting: String? = null

/**
 * Evaluated once when the object is initialized. Entries are split on commas without trimming, and
 * an empty setting gives an empty set, which disables every host check.
 */
@JvmField
val hostWhitelist: Set<String> = run {
    val eligibleOrigins = EcomNetworkInterceptorSwitch.value.imageHost
    if (eligibleOrigins.isEmpty()) emptySet() else eligibleOrigins.split(',').toSet()
}

@JvmField
val monitorCollector: LazyValue<*> = LazyFactory2.create(EcomMonitorCollector())

@JvmField
val responseStore = ResponseStore()

/**
 * These LruCaches do not override sizeOf, so each capacity counts entries; resultCache entries are
 * removed by ImagePreloadHandler2.parse using the request's hashCode.
 */
@JvmField
val timingCache = LruCache<String, Map<String, Long>>(100)

@JvmField
val flagCache = LruCache<Int, Boolean>(256)

@JvmField
val resultCache = LruCache<Int, String>(1024)

}
