/*
 * Collects timing and dimension values for voice conversion in concurrent string maps and sends
 * them as two events: an effect event for the whole conversion, and a per-file event for either a
 * downloaded file or a cache file. onEvent is the entry point. Code 0 starts the load timer and
 * codes 3 and 4 start the two file timers. Most other codes record an elapsed time, and some also
 * send a report. Each report merges baseParams with one event-specific map and sends that snapshot
 * only if a validity check accepts it.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * 音色变换事件埋点
 * 收集各阶段耗时参数，上报 stream_voice_conversion_single_file 与 stream_voice_conversion_effect 事件
 */
class EventLogger14 {

    /**
     * Only read by onEvent(0) for vc_type; putCommonParam writes into baseParams, not here.
     */
    val commonParams = ConcurrentHashMap<String, String>()

    /**
     * Merged into every effect and file report and never cleared by this class, so a value put
     * here, such as user_cancel, stays on all later reports.
     */
    val baseParams = ConcurrentHashMap<String, String>()
    /**
     * In reportEffect this is the left-hand map of the merge, so on a key clash the baseParams
     * value wins.
     */
    val effectParams = ConcurrentHashMap<String, String>()

    /**
     * Costs of a non-cache file, timed from connectStartMs; reportFile(isCacheFile = false)
     * empties it, and while it is non-empty shouldReportEffect requires video_process_duration_ms.
     */
    val fileParams = ConcurrentHashMap<String, String>()
    /**
     * Costs of a cache file, timed from firstFrameStartMs; emptied by each cache-file report, and
     * while it is non-empty shouldReportEffect requires audio_process_duration_ms.
     */
    val cacheFileParams = ConcurrentHashMap<String, String>()

    /**
     * A VcType ordinal as a string, refreshed from commonParams at code 0; code 50 compares it
     * with three ordinals to choose which durations are timed and which are set to 0.
     */
    @Volatile
    var vcType: String = (VcType.ALL.ordinal.toString())

    /**
     * Set at code 0; effect costs are the current time minus this, and shouldReportEffect rejects
     * a value of 0 as not started.
     */
    @Volatile
    var loadStartMs: Long = 0

    /**
     * Set at code 3, and reset to the current time after each non-cache file report, so the next
     * file is timed from that report.
     */
    @Volatile
    var connectStartMs: Long = 0

    /**
     * Start time for all cache-file costs; set at code 4 and reset after each cache-file report.
     */
    @Volatile
    var firstFrameStartMs: Long = 0

    /**
     * Because this writes to baseParams, the value reaches both event types.
     */
    fun putCommonParam(key: String, value: String) {
        baseParams[key] = value
    }

    fun putFileParam(key: String, value: String) {
        fileParams[key] = value
    }

    fun putEffectParam(key: String, value: String) {
        effectParams[key] = value
    }

    fun putCacheFileParam(key: String, value: String) {
        cacheFileParams[key] = value
    }

    /**
     * Only reportEffect takes this lock, and it is separate from reportLock, so an effect report
     * and a file report can run at the same time.
     */
    val cacheLock = ReentrantLock()
    /**
     * Applies the cache_rate zeroing before taking the snapshot. effectParams is not cleared
     * afterwards, so a later effect report sends the same costs again unless they are overwritten.
     */
    fun reportEffect() {
        try {
            cacheLock.lock()
            clearCostsIfHighRate()
            val params = (effectParams + baseParams)
            if (shouldReportEffect(params)) {
                EventReporter11.reportEvent(
                    "stream_voice_conversion_effect", params,
                    ErrorEventBuilder().build()
                )
            }
        } finally {
            cacheLock.unlock()
        }
    }

    val reportLock = ReentrantLock()
    /**
     * clearCostsIfCached runs first and reads the cache_status already in fileParams, not the
     * isCache argument, which is written only after it. For example, isCacheFile = true with
     * isCache = true sends cache_status "1" taken from cacheFileParams and leaves fileParams
     * untouched.
     */
    fun reportFile(isCacheFile: Boolean, isCache: Boolean) {
        try {
            reportLock.lock()
            val status = if (isCache) "1" else "0"
            clearCostsIfCached()
            val params: Map<String, String>
            if (isCacheFile) {
                putCacheFileParam("cache_status", status)
                params = (baseParams + cacheFileParams)
                cacheFileParams.clear()
                firstFrameStartMs = System.currentTimeMillis()
            } else {
                putFileParam("cache_status", status)
                params = (baseParams + fileParams)
                fileParams.clear()
                connectStartMs = System.currentTimeMillis()
            }
            if (shouldReportFile(params)) {
                EventReporter11.reportEvent(
                    "stream_voice_conversion_single_file", params,
                    ErrorEventBuilder().build()
                )
            }
        } finally {
            reportLock.unlock()
        }
    }


    /**
     * Unknown codes are ignored. If a start code never ran, its start time is 0, so the cost
     * becomes the full epoch time in milliseconds, and isInvalidCost rejects that value by its
     * length.
     */
    fun onEvent(type: Int) {
        when (type) {
            0 -> {
                loadStartMs = System.currentTimeMillis()
                vcType =
                    commonParams["vc_type"] ?: VcType.ALL.ordinal.toString()
            }

            10 -> {
                // 本次语音预览耗时（预览至可播耗时）
                putEffectParam(
                    "preview_cost_ms",
                    (System.currentTimeMillis() - loadStartMs).toString()
                )
            }

            30 -> {
                // 总加载耗时，并上报变声结果
                putEffectParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - loadStartMs).toString()
                )
                // reportEffect applies the same zeroing again under its lock.
                clearCostsIfHighRate()
                reportEffect()
            }

            31 -> {
                // 视频加载耗时
                putEffectParam(
                    "video_loading_duration_ms",
                    (System.currentTimeMillis() - loadStartMs).toString()
                )
            }

            32 -> {
                // 音频加载耗时
                putEffectParam(
                    "audio_loading_duration_ms",
                    (System.currentTimeMillis() - loadStartMs).toString()
                )
            }

            40 -> {
                // 总加载耗时，并上报变声结果
                putEffectParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - loadStartMs).toString()
                )
                reportEffect()
            }

            3 -> {
                // 开始请求某个文件
                connectStartMs = System.currentTimeMillis()
            }

            23 -> {
                // 本次语音从开始加载到建立连接完成 耗时
                putFileParam(
                    "connect_cost_ms",
                    (System.currentTimeMillis() - connectStartMs).toString()
                )
            }

            13 -> {
                // 本次语音从文件开始加载到首帧完成 耗时
                putFileParam(
                    "first_frame_cost_ms",
                    (System.currentTimeMillis() - connectStartMs).toString()
                )
            }

            33 -> {
                // 本次语音从文件请求到下载完成 耗时
                putFileParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - connectStartMs).toString()
                )
                // Elvis binds tighter than ==, so a missing cache_status counts as "0"; because
                // reportFile clears fileParams, the key is present only if a caller put it back
                // through putFileParam.
                val isCache = fileParams["cache_status"] ?: "0" == "1"
                clearCostsIfCached()
                reportFile(isCacheFile = false, isCache = isCache)
            }

            43 -> {
                // 失败将总执行耗时 更新为 本次加载时间
                putFileParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - connectStartMs).toString()
                )
                // isCache = false only sets the cache_status that is sent; the cost zeroing inside
                // reportFile still follows any status already held in fileParams.
                reportFile(isCacheFile = false, isCache = false)
            }

            53 -> {
                // 用户主动取消情况 总执行耗时赋值为本次连接耗时
                putFileParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - connectStartMs).toString()
                )
                // Stored in baseParams, so later effect and file reports also carry user_cancel
                // "1".
                putCommonParam("user_cancel", "1")
                reportFile(isCacheFile = false, isCache = false)
            }

            4 -> {
                // 开始请求
                firstFrameStartMs = System.currentTimeMillis()
            }

            34 -> {
                // 缓存文件到process完成耗时
                putCacheFileParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - firstFrameStartMs).toString()
                )
                val isCache = cacheFileParams["cache_status"] ?: "0" == "1"
                // clearCostsIfCached looks only at fileParams, so the cache-file branch zeroes its
                // own three costs here.
                if (isCache) {
                    // 如果从文件缓存中获取了数据，清空维度
                    putCacheFileParam("loading_cost_ms", "0")
                    putCacheFileParam("connect_cost_ms", "0")
                    putCacheFileParam("first_frame_cost_ms", "0")
                }
                reportFile(isCacheFile = true, isCache = isCache)
            }

            44 -> {
                // 缓存文件总执行耗时，并上报
                putCacheFileParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - firstFrameStartMs).toString()
                )
                reportFile(isCacheFile = true, isCache = false)
            }

            // Timed from firstFrameStartMs, the cache-file start set by code 4.
            24 -> {
                // 本次语音从开始加载到建立连接完成 耗时
                putCacheFileParam(
                    "connect_cost_ms",
                    (System.currentTimeMillis() - firstFrameStartMs).toString()
                )
            }

            14 -> {
                // 缓存文件从开始请求到首帧完成耗时
                putCacheFileParam(
                    "first_frame_cost_ms",
                    (System.currentTimeMillis() - firstFrameStartMs).toString()
                )
            }

            55 -> {
                // 用户主动取消情况 总执行耗时赋值为本次加载耗时
                putCacheFileParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - firstFrameStartMs).toString()
                )
                putCommonParam("user_cancel", "1")
                reportFile(isCacheFile = true, isCache = false)
            }

            50 -> {
                // 用户取消，上报变声结果
                if (vcType == VcType.ALL.ordinal.toString()) {
                    // 音画全变
                    putEffectParam(
                        "video_loading_duration_ms",
                        (System.currentTimeMillis() - loadStartMs).toString()
                    )
                    putEffectParam(
                        "audio_loading_duration_ms",
                        (System.currentTimeMillis() - loadStartMs).toString()
                    )
                } else if (vcType == VcType.ONLY_AUDIO_WITHOUT_DUB.ordinal.toString()) {
                    // 音不变
                    putEffectParam(
                        "video_loading_duration_ms",
                        (System.currentTimeMillis() - loadStartMs).toString()
                    )
                    putEffectParam("audio_loading_duration_ms", "0")
                } else if (vcType == VcType.ONLY_DUB.ordinal.toString()) {
                    // 视不变
                    putEffectParam("video_loading_duration_ms", "0")
                    putEffectParam(
                        "audio_loading_duration_ms",
                        (System.currentTimeMillis() - loadStartMs).toString()
                    )
                }
                putEffectParam(
                    "loading_cost_ms",
                    (System.currentTimeMillis() - loadStartMs).toString()
                )
                putCommonParam("user_cancel", "1")
                reportEffect()
            }

            else -> {
            }
        }
    }

    /**
     * A file served from cache then reports 0 in place of its real times; "0" still passes
     * isInvalidCost.
     */
    fun clearCostsIfCached() {
        val status = (fileParams["cache_status"] ?: "0") == "1"
        if (status) {
            putFileParam("loading_cost_ms", "0")
            putFileParam("connect_cost_ms", "0")
            putFileParam("first_frame_cost_ms", "0")
        }
    }

    /**
     * If cache_rate is absent or parses to null, nothing changes. Example: "1.0" zeroes the four
     * costs and the report still goes out, while "1.5" zeroes them and shouldReportEffect then
     * blocks the report.
     */
    fun clearCostsIfHighRate() {
        val cacheRate = effectParams["cache_rate"]
        val rate = cacheRate?.parseFloat() ?: return
        if (rate >= RATE_THRESHOLD) {
            putEffectParam("loading_cost_ms", "0")
            putEffectParam("preview_cost_ms", "0")
            putEffectParam("video_loading_duration_ms", "0")
            putEffectParam("audio_loading_duration_ms", "0")
        }
    }

    /**
     * Requires that code 0 ran, that effect_name and speakerID are non-empty, and that all four
     * costs are present, non-blank and shorter than twelve characters. A missing cache_rate counts
     * as 0. Each if-else absorbs the rest of the chain as its else branch, which gives the same
     * result as a plain conjunction. The process-duration checks read the live file maps, not the
     * snapshot.
     */
    fun shouldReportEffect(params: Map<String, String>): Boolean {
        val costKeys = arrayOf(
            "video_loading_duration_ms",
            "audio_loading_duration_ms",
            "loading_cost_ms",
            "preview_cost_ms"
        )
        return params.isNotEmpty() &&
            loadStartMs != 0L &&
            params["effect_name"]?.isNotEmpty() == true &&
            params["speakerID"]?.isNotEmpty() == true &&
            costKeys.all { key -> !isInvalidCost(params[key]) } &&
            if ((params["cache_rate"]?.parseFloat() ?: 0.0f) > RATE_THRESHOLD) false else true &&
            if (fileParams.isNotEmpty() && isEmptyOrZero(params["video_process_duration_ms"])) false else true &&
            if (cacheFileParams.isNotEmpty() && isEmptyOrZero(params["audio_process_duration_ms"])) false else true
    }

    /**
     * Requires non-empty effect_name and speakerID, a non-zero origin_duration_ms, and all three
     * costs valid. When reportFile calls this, the map it just reported has already been emptied
     * and its timer reset, and both start-timer checks read the live maps and fields.
     */
    fun shouldReportFile(params: Map<String, String>): Boolean {
        val keys = arrayOf(
            "loading_cost_ms",
            "connect_cost_ms",
            "first_frame_cost_ms"
        )
        val hasStartTimer = fileParams.isEmpty() || connectStartMs != 0L
        return params.isNotEmpty() &&
            params["effect_name"]?.isNotEmpty() == true &&
            params["speakerID"]?.isNotEmpty() == true &&
            !isEmptyOrZero(params["origin_duration_ms"]) &&
            keys.all {
                isInvalidCost(params[it]) == false
            } && hasStartTimer && (cacheFileParams.isEmpty() || firstFrameStartMs != 0L)
    }

    companion object {
        /**
         * clearCostsIfHighRate zeroes costs at rates of 1.0 and above, but shouldReportEffect
         * blocks a report only when the rate is above 1.0.
         */
        private const val RATE_THRESHOLD = 1.0f

        fun isInvalidCost(value: String?): Boolean {
            // Any value of 100000000000 or more fails, and so does any string of twelve or more
            // characters; "0" and negative values pass.
            return value == null || value.isBlank() || value.length >= 12
        }

        fun isEmptyOrZero(value: String?): Boolean {
            // Only the exact string "0" counts as zero; "00" and "0.0" do not.
            return value == null || value.isBlank() || value == "0"
        }
    }
}
