/*
 * Builds and sends one image-load monitoring event for a single request when run as a Callable.
 * call wraps reportImageLoad in a trace section. reportImageLoad takes its monitor JSON either
 * from extraJson (for prefetches and for failures that carry data) or by removing the entry keyed
 * by the request hash from ImageRequestHelper.monitorDataCache, sometimes after short waits. It
 * merges durations, sizes, network timing and header data from that JSON with URI query parameters
 * and the shared caches ImageLogCache and ImageCacheRegistry into an ordered map, which is logged
 * as a monitor event and logged again as an error event on failure. Any throwable raised inside is
 * reported and returned, not thrown.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.api.FullyRenderedLoggerInterface
import kotlin.text.a0
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Reports image loading monitoring data for a successful or failed image load.
 * Matches the cached monitor data by the request's hash code, calculates producer durations,
 * and sends monitoring events.
 */
class ImageLoadedReporter<V>(
    val request: ImageRequest3,
    val isPrefetch: Boolean,
    val isSuccess: Boolean,
    val extraJson: JSONObject?,
    val errorCode: Int?,
    val errorMessage: String?,
    val pageName: String?,
    val isCanceled: Boolean,
    val errorCategorizedCode: Int?,
    val trackParams: Map<String, Any>?,
    val totalDuration: Long?,
    val isFlatten: Boolean?,
    val retryCode: Int,
    val isAdaptive: Boolean?,
) : Callable<Throwable?> {

    /**
     * Returns null when the event was sent, or the throwable that stopped it after passing it to
     * ErrorReporter. Each cache lookup uses remove, so a second report for the same request hash
     * finds no cached data.
     */
    fun reportImageLoad(): Throwable? {
        try {
            // The request hash is the key of the cached monitor data.
            val requestHash = request.hashCode()
            // Starts as the constructor data. Only the direct-data path keeps it; the cache path
            // replaces it below.
            var remainingJson = extraJson
            // Prefetches and failures that carry their own data skip the cache lookup
            val hasDirectData = isPrefetch || (!isSuccess && remainingJson != null)
            // Becomes has_image_data. The value is 1 for direct data or a found entry, -1 when the
            // hash was in failedRequests, and 0 when a whitelisted host with the option on still
            // has no entry after the wait. A tagged request on another host, or an untagged one,
            // gets 1 even when no data was found.
            val hasImageData = if (hasDirectData) {
                1
            } else {
                val dataCache = ImageRequestHelper.monitorDataCache
                // Removing, not reading, consumes the entry, so no other reporter sees it.
                var cacheInfo: Any? = dataCache.remove(requestHash)
                val dataState = if (cacheInfo != null) {
                    1
                } else if (ImageRequestHelper.failedRequests.remove(requestHash) != null) {
                    -1
                } else if (ImageRequestHelper.requestTags.get(requestHash) != null) {
                    if (ImageRequestHelper.isWhitelistedHost(request.uri.host)) {
                        if (
                            EcomImageMonitorOptHolder.getMonitorOptData().enable
                        ) {
                            // Blocks the calling thread for 10 ms, then tries the removal once
                            // more. There is only this one retry.
                            Thread.sleep(10L)
                            cacheInfo = dataCache.remove(requestHash)
                            if (cacheInfo != null) 1 else 0
                        } else {
                            0
                        }
                    } else {
                        1
                    }
                } else {
                    1
                }
                // A found entry that fails hasNonZeroDuration gets one more 10 ms wait and lookup.
                // A newer entry replaces it only if one appears; otherwise the first entry is
                // kept. The cast throws if the cached value is not a JSONObject, and the outer
                // catch ends the report.
                val needReWait = EcomImageMonitorOptHolder.getMonitorOptData().enable && cacheInfo != null && !ImageRequestHelper.hasNonZeroDuration(cacheInfo as JSONObject)
                if (needReWait) {
                    Thread.sleep(10L)
                    val retried = dataCache.remove(requestHash) as JSONObject?
                    if (retried != null) {
                        cacheInfo = retried
                    }
                }
                // On this path extraJson is dropped. A successful non-prefetch load reports only
                // cached data, or nothing when no entry was found.
                remainingJson = cacheInfo as JSONObject?

                dataState
            }

            val uriObj: Uri = request.uri
            val uriStr: String = uriObj.toString()
            val host: String? = uriObj.host
            val path: String? = uriObj.path

            // Prefetches never count as a first render. The check runs before markRendered at the
            // end of this method.
            val isFirstRender = if (isPrefetch) false else ImageCacheRegistry.isNew(uriStr)

            // Only non-prefetch loads read the timing cache. Prefetches pass null to the timeline.
            val postMsgTime = if (!isPrefetch) ImageRequestHelper.timingCache.get(uriStr) else null
            // With the option off the timeline gets no data, so every producer and display
            // duration below comes from an empty timeline.
            val producerDatas: app.ui.ProducerTimeline = if (
                EcomImageMonitorOptHolder.getMonitorOptData().enable
            ) {
                app.ui.ProducerTimeline(remainingJson, postMsgTime)
            } else {
                app.ui.ProducerTimeline(null, null)
            }

            // The safe casts turn a missing key or a non-numeric value into null, and these nulls
            // drive the branches of multiplexDuration and diskHit.
            val imgDownloadDuration = remainingJson?.opt("download_duration") as? Number
            val imgQueueDuration = remainingJson?.opt("queue_duration") as? Number
            val imgDecodeDuration = remainingJson?.opt("decode_duration") as? Number
            val estimatedRequestDuration = remainingJson?.opt("duration") as? Number

            // Producer diagnostic durations
            val bitmapMemoryCacheGetProducerDuration = producerDatas.getProducerDuration("BitmapMemoryCacheGetProducer")
            val threadHandoffDuration = producerDatas.getProducerDuration("BackgroundThreadHandoffProducer")
            val bitmapMemoryCacheProducerDuration = producerDatas.getProducerDuration("BitmapMemoryCacheProducer")
            val encodedMemoryCacheDuration = producerDatas.getProducerDuration("EncodedMemoryCacheProducer")
            val diskCacheProducerDuration = producerDatas.getProducerDuration("DiskCacheProducer")
            val diskCacheWriteDuration = producerDatas.getProducerDuration("DiskCacheWriteProducer")
            val decodeQueueDuration = producerDatas.getDecodeStart()
            val displayBeforeToObtain = producerDatas.getDisplayBeforeToObtain()
            val displayObtainToLoop = producerDatas.getProducerEnd()
            val displayLoopToFinish = producerDatas.getDisplayLoopToFinish()

            // Example for no decode and no download: request 120 and handoff 30 give 90, which is
            // above 10, so 90 is reported; request 35 and handoff 30 give 5, so null. With decode
            // and no download, first 50 and decode queue 20 leave a gap of 30, so the value 50
            // itself is reported. Any download gives null.
            val multiplexDuration: Long? = when {
                // No decode and no download: compute from request duration
                imgDecodeDuration == null && imgDownloadDuration == null -> {
                    val requestDurationLong = estimatedRequestDuration?.toLong()
                    if (threadHandoffDuration != null && requestDurationLong != null && requestDurationLong - threadHandoffDuration > 10L) {
                        requestDurationLong - threadHandoffDuration
                    } else null
                }
                // Has decode but no download: compute from first producer
                imgDecodeDuration != null && imgDownloadDuration == null -> {
                    val firstProducerTimeline = producerDatas.getFirstProducerTimeline()
                    if (firstProducerTimeline.first != null && firstProducerTimeline.first!! - (decodeQueueDuration ?: 0L) > 10L)
                        firstProducerTimeline.first else null
                }
                else -> null
            }

            // Dispatched before the monitor map is built, with the raw JSON and the timeline.
            MallDebugUtil.dispatch(
                ImageLoadEvent(
                    isPrefetch,
                    uriStr,
                    uriObj,
                    producerDatas,
                    remainingJson,
                    estimatedRequestDuration
                )
            )

            val cacheSeekDuration = remainingJson?.opt("cache_seek_duration") as Number?
            val imageSize = remainingJson?.opt("content_length") as? Number
            val ramSize = remainingJson?.opt("image_ram_size") as? String
            val imageType = remainingJson?.opt("image_type") as? String
            val isHitCache = remainingJson?.opt("hit_cdn_cache") as? String
            // Only read as a starting value; the size fallback is applied further down.
            var intendedImageSize = remainingJson?.opt("intended_image_size") as? String
            // appliedImageSize: monitor data first, then parsed from the URL
            val appliedImageSize = (remainingJson?.opt("applied_image_size") as? String)
                ?: ImageRequestHelper.extractVersionKey(uriStr)

            val headers = remainingJson?.opt("headers") as? JSONObject
            // The header is a JSON string. A malformed value throws here and the outer catch
            // aborts the whole report.
            val imagexExtraJson = (headers?.opt("x-imagex-extra") as? String)?.let { JSONObject(it) }
            val vqScore = imagexExtraJson?.opt("sc.vq") as? Number

            // served_image_size: parse from enc.w and enc.h in x-imagex-extra
            val enc = imagexExtraJson?.opt("enc") as? JSONObject
            // optString gives an empty string for a missing key, and an empty value on either side
            // suppresses served_image_size.
            val servedH = enc?.optString("h") ?: ""
            val servedW = enc?.optString("w") ?: ""

            val networkQuality = remainingJson?.opt("network_quality") as? Number

            // Extract NetTimingDetail from extraJson
            val netTimingDetail = remainingJson?.opt("net_timing_detail") as? JSONObject
            // Each network timing goes through nullIfInvalid, and only non-null results are
            // written as net_* fields.
            val dnsDuration = (netTimingDetail?.opt("timing_dns") as? Number)?.let { app.ui.ImageRequestHelper.nullIfInvalid(it) }
            val connectDuration = (netTimingDetail?.opt("timing_connect") as? Number)?.let { app.ui.ImageRequestHelper.nullIfInvalid(it) }
            val sslDuration = (netTimingDetail?.opt("timing_ssl") as? Number)?.let { app.ui.ImageRequestHelper.nullIfInvalid(it) }
            val sendDuration = (netTimingDetail?.opt("timing_send") as? Number)?.let { app.ui.ImageRequestHelper.nullIfInvalid(it) }
            val waitDuration = (netTimingDetail?.opt("timing_wait") as? Number)?.let { app.ui.ImageRequestHelper.nullIfInvalid(it) }
            val receiveDuration = (netTimingDetail?.opt("timing_receive") as? Number)?.let { app.ui.ImageRequestHelper.nullIfInvalid(it) }
            val isSocketReused = netTimingDetail?.opt("timing_isSocketReused") as? Boolean
            val netRemoteIP = netTimingDetail?.opt("timing_remoteIP")?.toString()

            val extraBitmapConfig = remainingJson?.opt("extra_bitmap_config") as? String

            // Determine final error code/msg based on success
            var finalErrorCode: Int
            var finalErrorMessage: String?
            if (isSuccess) {
                finalErrorCode = 200
                finalErrorMessage = "success"
            } else {
                // Use constructor param if provided, otherwise extract from extraJson
                finalErrorCode = errorCode ?: (remainingJson?.opt("err_code") as? Int ?: -1)
                // Use constructor param if provided, otherwise extract from extraJson
                finalErrorMessage = errorMessage ?: remainingJson?.opt("err_desc") as? String
            }

            // Determine disk hit state
            val diskHit: Int = when {
                hasDirectData -> if (imgDownloadDuration != null) 1 else 4
                estimatedRequestDuration == null -> 3
                imgDecodeDuration == null -> 2
                imgDownloadDuration != null -> 1
                else -> 4
            }

            // Check if this is an expected first-screen cache-only miss
            val isFirstScreenCache = ImageLogCache.get(uriStr, "data_from") == "prefetch_cache" ||
                (ImageLogCache.get(uriStr, "client_refresh_state") as? String) == "first_refresh_cache"
            // All four conditions must hold. The source is the disk cache, the load failed, this
            // is a first-screen cache load, and the error message passes the check against the
            // fixed text.
            val isExpectedCacheOnlyMiss = isFirstScreenCache &&
                request.imageSource == app.ui.ImageSource.DISK_CACHE &&
                !isSuccess &&
                finalErrorMessage != null && a0.LJJIIZI(finalErrorMessage, "Encoded image is not valid.")
            // Feeds success, so an expected cache-only miss counts as success there, while
            // real_success keeps the raw result.
            val successWithCacheOnlyCheck = isSuccess || isExpectedCacheOnlyMiss

            // Parse dimensions from applied_image_size
            val imageSize2 = ImageRequestHelper.parseSize(appliedImageSize)

            val imageUrlCache = ImageUrlKey.templateCache
            val miraParams = ImageCacheUtils.lookup(uriObj)
            // The scene parameters come from the cached lookup when it exists, and are parsed from
            // the URI otherwise.
            val ecomParams = miraParams?.bizScene ?: UriSceneParser.parse(uriObj)

            // Sent only for successful first renders wider than 100 when a hit reporter instance
            // exists. The final flag is true when diskHit is not 1, so a download is not counted
            // as a preload hit.
            if (isSuccess && isFirstRender && imageSize2?.first != null && imageSize2.first!!.toInt() > 100 && PreloadTaskManager2.hitReporter.getInstance() != null) {
                PreloadTaskManager2.reportPreloadHit(
                    ecomParams?.pageName
                        ?: pageName.orEmpty(),
                    "image",
                    "image",
                    uriStr,
                    diskHit != 1
                )
            }
            // A LinkedHashMap keeps keys in insertion order. A repeated put replaces the value but
            // keeps the first position.
            val monitorData = LinkedHashMap<String, Any?>().apply {
                put("error_code", finalErrorCode)
                // Truncate error msg to 500 chars
                finalErrorMessage?.let {
                    // Example: an 800-character message keeps its first 500 characters.
                    put("error_msg", if (it.length > 500) it.substring(0, 500) else it)
                }
                if (errorCategorizedCode != null) {
                    put("error_categorized_code", errorCategorizedCode)
                }
                imageSize2?.let {
                    put("width", it.first)
                    put("height", it.second)
                }
                if (servedW.isNotEmpty() && servedH.isNotEmpty()) {
                    put("served_image_size", "${servedW}x${servedH}")
                }
                put("screen_width", CcdcOcrUtils.getScreenWidth())
                ecomParams?.let { em ->
                    (em.pageName ?: pageName)?.let { put("page_name", it) }
                    em.module?.let { put("module", it) }
                    em.bizCls?.let { put("ec_biz_cls", it) }
                    // Added only when scene parameters exist, and it defaults to "unknown" when
                    // the scene is null.
                    put("ec_biz_scene", em.ecBizScene ?: "unknown")
                }
                // Each URI query parameter is copied only when present, so missing parameters
                // leave no key.
                LongParser.getQueryValue(uriObj, "blurhash")?.let { put("blurhash", it) }
                uriObj.getQueryParameter("order")?.let { put("order", it) }
                uriObj.getQueryParameter("data_source")?.let { put("data_source", it) }
                uriObj.getQueryParameter("ec_biz_from")?.let { put("ec_biz_from", it) }
                uriObj.getQueryParameter("ec_biz_order")?.let { put("order", it) }
                uriObj.getQueryParameter("data_source")?.let { put("data_source", it) }
                uriObj.getQueryParameter("biz_is_fake")?.let { put("biz_is_fake", it) }
                uriObj.getQueryParameter("biz_is_first")?.let { put("biz_is_first", it) }
                uriObj.getQueryParameter("biz_cover_init_index")?.let { put("biz_cover_init_index", it) }
                uriObj.getQueryParameter("biz_is_repeat_load")?.let { put("biz_is_repeat_load", it) }
                uriObj.getQueryParameter("container_ratio")?.let { put("container_ratio", it) }
                uriObj.getQueryParameter("source_type")?.let { put("source_type", it) }
                trackParams?.let { put("trackParams", it) }
                ImageLogCache.get(uriStr, "template_path")?.let { templatePath ->
                    UriProtector.parse(templatePath.toString()).path?.let { put("template_path", it) }
                }

                // The fields from dpr to host come from the device and the request URI, not from
                // the monitor JSON.
                put("dpr", DeviceDisplayConfig.getDensityBucket())
                put("image_url", uriObj)
                host?.let { put("host", it) }
                put("is_ecom_host", if (ImageRequestHelper.isWhitelistedHost(host)) 1 else 0)
                path?.let {
                    put("path", it)
                    // A prefetched path reports priority 3. Otherwise the ordinal of the request
                    // priority enum is used.
                    put("priority", if (EcomPrefetchCache.isPrefetched(it)) 3 else request.priority.ordinal)
                }

                vqScore?.let { put("vq_score", it) }
                networkQuality?.let { put("network_quality", it) }
                dnsDuration?.let { put("net_dns_duration", it) }
                connectDuration?.let { put("net_connect_duration", it) }
                sslDuration?.let { put("net_ssl_duration", it) }
                sendDuration?.let { put("net_send_duration", it) }
                waitDuration?.let { put("net_wait_duration", it) }
                receiveDuration?.let { put("net_receive_duration", it) }
                val netRequestLog = netTimingDetail?.opt("request_log")?.toString()
                // Keys converted from the request log are merged here and replace any earlier
                // entry with the same name.
                netRequestLog?.let { putAll(ImageRequestHelper.convertNetTimingKeys(it)) }
                isSocketReused?.let { put("net_is_socket_reused", if (it) 1 else 0) }
                netRemoteIP?.let { put("net_remote_ip", it) }

                // The four success fields let the event keep the relaxed result and the raw result
                // apart.
                put("success", if (successWithCacheOnlyCheck) 1 else 0)
                put("real_success", if (isSuccess) 1 else 0)
                put("first_screen_cache_only", if (isFirstScreenCache && request.imageSource == app.ui.ImageSource.DISK_CACHE) 1 else 0)
                put("is_expected_cache_only_miss", if (isExpectedCacheOnlyMiss) 1 else 0)

                // ImageX template fields.
                if (miraParams != null) {
                    // The template fields are written only when the URI lookup returned
                    // parameters. Quality is optional within them.
                    put("service_id", miraParams.serviceId)
                    put("imagex_template_name", miraParams.getTemplateName())
                    miraParams.getQuality()?.let { put("imagex_quality", it) }
                }

                cacheSeekDuration?.let { put("cache_seek_duration", it) }
                imgQueueDuration?.let { put("queue_duration", it) }
                // The download time is also written as duration.
                imgDownloadDuration?.let { put("download_duration", it); put("duration", it) }
                imgDecodeDuration?.let { put("decode_duration", it) }

                // With direct data the request duration is also the total duration;
                // otherwise the total duration comes from the constructor.
                if (hasDirectData) {
                    // Example: direct data with a request duration of 80 writes 80 to both fields.
                    // On the cache path, total_duration comes only from the constructor value.
                    estimatedRequestDuration?.let {
                        put("request_duration", it)
                        put("total_duration", it)
                    }
                } else {
                    estimatedRequestDuration?.let { put("request_duration", it) }
                    totalDuration?.let { put("total_duration", it) }
                }

                // Producer diagnostic durations
                bitmapMemoryCacheGetProducerDuration?.let { put("sync_memory_cache_duration", it) }
                threadHandoffDuration?.let { put("thread_handoff_duration", it) }
                bitmapMemoryCacheProducerDuration?.let { put("async_memory_cache_duration", it) }
                encodedMemoryCacheDuration?.let { put("encoded_memory_cache_duration", it) }
                diskCacheProducerDuration?.let { put("disk_cache_read_duration", it) }
                diskCacheWriteDuration?.let { put("disk_cache_write_duration", it) }
                decodeQueueDuration?.let { put("decode_queue_duration", it) }

                // Multiplex optimization durations
                multiplexDuration?.let { put("multiplex_duration", it) }
                displayBeforeToObtain?.let { put("display_before_to_obtain", it) }
                displayObtainToLoop?.let { put("display_obtain_to_loop", it) }
                displayLoopToFinish?.let { put("display_loop_to_finish", it) }
                // Always present, using the codes 1 to 4 traced above.
                put("disk_hit", diskHit)

                // Content type (image_type from the monitor data)
                imageType?.let { put("content_type", it) }

                // CDN hit cache (hit_cdn_cache from the monitor data)
                isHitCache?.let { put("cdn_hit", if (it == "1") 1 else 0) }

                // Intended image size: prefer the monitor data,
                // fall back to request.sizeProvider if not available
                var spotImageSize: String? = intendedImageSize
                // A missing size or the value "0x0" falls back to the request size provider.
                // Example: a provider size of 300 and 200 gives "300x200".
                if (spotImageSize == null || spotImageSize == "0x0") {
                    spotImageSize = request.sizeProvider?.getSize()?.let { size ->
                        "${size.first}x${size.second}"
                    }
                }
                appliedImageSize?.let { put("applied_image_size", it) }
                spotImageSize?.let { put("intended_image_size", it) }

                // The ratio is computed from the intended and applied sizes. When it is null,
                // neither image_size_diff nor the size-diff flag is set.
                val imageSizeDiff = app.ui.ImageRequestHelper.computeScaleRatio(
                    spotImageSize, appliedImageSize
                )
                // Each later threshold overwrites the earlier flag, so the last exceeded check
                // wins. Example: a size diff and a byte size both over their limits give 2; a
                // memory size over its limit gives 3 whatever came before.
                var isLargeImage = 0
                imageSizeDiff?.let {
                    put("image_size_diff", it)
                    if (it > DeviceDisplayConfig.getSizeDiffThreshold()) {
                        isLargeImage = 1
                    }
                }

                // Image byte size
                imageSize?.let {
                    put("image_size", it)
                    // The byte-size threshold is compared after the value is turned into a long.
                    if (it.toLong() > DeviceDisplayConfig.getImageSizeThreshold()) {
                        isLargeImage = 2
                    }
                }

                // Memory estimated size
                var memorySize: Long? = ramSize?.let {
                    // Any parse failure yields null, so memory_size and flag 3 are skipped. A
                    // CancellationException is rethrown to the outer catch, which reports it and
                    // returns it.
                    try {
                        CastLongProtector.parseLong(it)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                }
                memorySize?.let {
                    put("memory_size", it)
                    if (it > DeviceDisplayConfig.getMemorySizeThreshold()) {
                        isLargeImage = 3
                    }
                }

                put("is_large_image", isLargeImage)

                // Bitmap decode config
                extraBitmapConfig?.let { put("bitmap_config", it) }

                // Added only when the constructor gave a value.
                isFlatten?.let { put("is_flatten", it) }

                // Is first render
                put("is_first_render", if (isFirstRender) 1 else 0)

                // The reuse flag, like blurhash, is read through LongParser rather than
                // getQueryParameter.
                LongParser.getQueryValue(uriObj, "is_reuse")?.let { put("is_reuse", it) }

                // Retry code
                put("retry_code", retryCode)

                // has_image_data
                put("has_image_data", hasImageData)

                isAdaptive?.let { put("is_adaptive", it) }

                // is_prefetch flag
                put("is_prefetch", if (isPrefetch) 1 else 0)

                // Custom cache name
                request.customCacheName?.let { put("custom_cache_name", it) }

                // The data_from value is read from the same log cache that decided
                // isFirstScreenCache.
                val dataFrom = ImageLogCache.get(uriStr, "data_from")
                dataFrom?.let { put("data_from", it) }

                // The refresh state is kept only when it passes the check.
                val refreshState = (ImageLogCache.get(uriStr, "client_refresh_state") as? String)
                    ?.takeIf { !a0.LJJJ(it) }
                refreshState?.let { put("client_refresh_state", it) }

                ImageLogCache.get(uriStr, "network_start_btm")?.let { put("network_start_btm", it) }

                // Always present, as an empty string when no current page resolves.
                put("network_end_btm", PageBtmResolver.resolveCurrentPage() ?: "")
            }

            // The same map is logged once here and, for failures, again below.
            EventLogger.log("rd_tiktokec_image_monitor", monitorData)

            val fullyRenderedLogger: FullyRenderedLoggerInterface? = FullyRenderedLoggerProvider.getFullyRenderedLogger()
            // Success wins over cancellation, and any other outcome is FAILED. The duration is the
            // total_duration already placed in the map, or 0 when it was never set.
            fullyRenderedLogger?.onImageRendered(
                uriObj.path ?: "",
                when {
                    isSuccess -> RequestStatus2.SUCCESS
                    isCanceled -> RequestStatus2.CANCELED
                    else -> RequestStatus2.FAILED
                },
                (monitorData["total_duration"] as? Number)?.toLong() ?: 0L
            )

            // Only send rd_tiktokec_image_error_monitor for failed images
            if (!isSuccess) {
                // Failures reuse the complete map, so the error event has the same fields as the
                // monitor event.
                EventLogger.log("rd_tiktokec_image_error_monitor", monitorData)
            }

            if (!isPrefetch) {
                // Runs only after both events were logged. A throw earlier leaves the URL
                // unmarked.
                ImageCacheRegistry.markRendered(uriStr)
            }
            return null
        } catch (e: Throwable) {
            // Every throwable from the steps above ends up here, including the rethrown
            // cancellation.
            ErrorReporter.report(
                    ErrorCode.ERR1,
                e,
                    null
            )
            return e
        }
    }

    /**
     * reportImageLoad catches everything, so end is always reached after begin and the trace
     * section stays balanced.
     */
    override fun call(): Throwable? {
        // Trace section name
        val reportTraceId = "EcomImageMonitorHookerKt@ac24.handleImageLoadedCallback\$1"
        TraceLogger.begin(reportTraceId)
        val error = reportImageLoad()
        TraceLogger.end(reportTraceId)
        return error
    }
}
