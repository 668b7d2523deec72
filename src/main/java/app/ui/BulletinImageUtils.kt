/*
 * Helpers for telemetry on cover images loaded in the bulletin list. Two loggers turn load results
 * and final load states into single debug lines, but only for bizTags in coverSourceTags. The
 * ParamsBuilder extensions write a value only when it is meaningful. reportDownloadFailure builds
 * a failure event and sends it both to the debug log and to tracking.
 */
package app.ui

import android.os.Handler

import org.json.JSONObject

object BulletinImageUtils {

    /** 封面图业务标签, 仅命中此列表的图片输出加载日志 */
    private val coverSourceTags = setOf(
        "bulletin_list_photo_cover",
        "bulletin_list_video_cover"
    )

    private val writeHandler: Handler by lazy {
        Handler(ThreadComponent.getWorkHandler())
    }

    /**
     * 向 ParamsBuilder 写入非空字符串.
     * 空字符串不写入.
     */
    fun ParamsBuilder.putNonEmptyString(key: String, value: String) {
        if (value.isNotEmpty()) {
            putString(key, value)
        }
    }

    /**
     * 向 ParamsBuilder 写入正整数.
     * 值 <= 0 时不写入.
     */
    fun ParamsBuilder.putPositiveInt(key: String, value: Int) {
        if (value > 0) {
            putInt(value, key)
        }
    }

    /**
     * 创建图片加载监听器
     */
    fun createReporter(
        bizTag: String? = null,
        imageId: String? = null,
        loadStartTime: Long = 0L
    ): ImageLoadReporter {
        // Each call makes a new ValueBox for its reporter, and the fourth constructor argument is
        // always null here.
        val statusRef = ValueBox<JSONObject>()
        return ImageLoadReporter(
            statusRef,
            bizTag,
            imageId,
            null,
            loadStartTime
        )
    }

    /** 将字符串截断为 8 位, 空字符串返回 "unknown" */
    fun String.abbreviate(): String {
        return when {
            this.isEmpty() -> "unknown"
            else -> this.truncate(8)
        }
    }

    /**
     * 图片加载完成/失败时输出结构化日志.
     *
     * @param bizTag 业务标签
     * @param imageId 图片ID
     * @param json 加载结果 JSON, 包含 isSuccess、from、duration 等字段
     */
    fun logImageLoaded(bizTag: String?, imageId: String, json: JSONObject?) {
        // A null or non-cover tag ends the call before the JSON is read, so other images produce
        // no log line.
        if (bizTag == null || bizTag !in coverSourceTags) return
        json ?: return

        val isSuccess = json.optBoolean("isSuccess", false)
        val status = if (isSuccess) "success" else "fail"

        val fromValue = json.optInt("from", -1)
        // Any other code maps to unknown, for example 3 or an absent key, which reads as -1.
        val from = when (fromValue) {
            0 -> "network"
            1 -> "memory"
            2 -> "disk"
            else -> "unknown"
        }

        val duration = json.optInt("duration", -1)
        val downloadDuration = json.optInt("download_duration", -1)
        val decodeDuration = json.optInt("decode_duration", -1)
        val queueDuration = json.optInt("queue_duration", -1)
        val cacheSeekDuration = json.optInt("cache_seek_duration", -1)
        val fileSize = json.optInt("file_size", -1)
        val imageWidth = json.optInt("image_width", -1)
        val imageHeight = json.optInt("image_height", -1)

        val details = buildList {
            add("[$bizTag]")
            add("[id:$imageId]")
            add("status=$status")
            add("from=$from")
            // Duration is always written, so an absent key shows as -1ms, while the optional
            // timings below appear only when positive.
            add("duration=${duration}ms")
            if (downloadDuration > 0) add("download=${downloadDuration}ms")
            if (decodeDuration > 0) add("decode=${decodeDuration}ms")
            if (queueDuration > 0) add("queue=${queueDuration}ms")
            if (cacheSeekDuration > 0) add("cache_seek=${cacheSeekDuration}ms")
            // Integer division drops the remainder: 2048 bytes gives 2KB and 1000 bytes gives 0KB.
            if (fileSize > 0) add("size=${fileSize / 1024}KB")
            // Dimensions are added only when both sides are known.
            if (imageWidth > 0 && imageHeight > 0) add("dim=${imageWidth}x$imageHeight")
        }

        logD1(details.joinToString(" "))
    }

    /**
     * 图片加载状态变化时输出结构化日志.
     *
     * 仅记录 COMPLETE / ERROR 两个终态.
     *
     * @param bizTag 业务标签
     * @param imageId 图片ID
     * @param state 当前加载状态
     * @param extra 补充信息 (如错误消息)
     * @param totalStartTime 加载开始时间, 用于计算总耗时
     */
    fun logImageStatus(bizTag: String?, imageId: String, state: LoadState71, extra: String, totalStartTime: Long) {
        if (bizTag == null || bizTag !in coverSourceTags) return
        // Loading and other intermediate states produce no log line.
        if (state != LoadState71.COMPLETE && state != LoadState71.ERROR) return

        val now = System.currentTimeMillis()
        // A start time of 0 or less gives -1 and no suffix; a start of 1000 with now at 1350 gives
        // [total=350ms].
        val totalDuration = if (totalStartTime > 0) now - totalStartTime else -1L
        val totalSuffix = if (totalDuration > 0) " [total=${totalDuration}ms]" else ""

        logD1("[$bizTag] [id:$imageId] [${state.name}]$totalSuffix $extra")
    }

    /**
     * 从 header JSON 解析压缩质量并写入 builder.
     * 解析 x-imagex-extra.q (根级) 或 x-imagex-extra.enc.q (嵌套级)
     */
    fun ParamsBuilder.putCompressionQuality(headerJson: JSONObject) {
        try {
            val headersObj = headerJson.optJSONObject("headers") ?: return
            val extraJsonStr = headersObj.optString("x-imagex-extra", "")
            if (extraJsonStr.isEmpty()) return

            // The header value is itself a JSON string, so it is parsed again; malformed text
            // throws, the catch below swallows it, and nothing is written.
            val extraJson = JSONObject(extraJsonStr)
            var quality = extraJson.optInt("q", -1)
            // The root q wins when it is positive; otherwise enc.q is used, so
            // {"q":0,"enc":{"q":75}} writes 75, and a missing enc writes nothing.
            if (quality <= 0) {
                val encObj = extraJson.optJSONObject("enc") ?: return
                quality = encObj.optInt("q", -1)
            }
            if (quality > 0) {
                putInt(quality, "compression_quality")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 上报下载阶段失败.
     *
     * @param downloadDuration 下载耗时
     * @param bizTag 业务标签
     * @param errorMsg 错误信息
     */
    fun reportDownloadFailure(downloadDuration: Long, bizTag: String, errorMsg: String) {
        try {
            val params = ParamsBuilder().apply {
                putSanitized("load_status", "fail")
                putSanitized("load_type", "network")
                putSanitized("biz_tag", bizTag)
                putSanitized("fail_phase", "download")
                putSanitized("error_msg", errorMsg)
                // A duration of zero or less is left out, and a larger one is cast to Int before
                // it is written.
                if (downloadDuration > 0) {
                    putInt(downloadDuration.toInt(), "duration")
                }
            }
            logD1("bulletin_image_loaded_event (download failure): ${params.params}")
            // The same params map is both logged and tracked; any exception while building or
            // sending is logged and not rethrown.
            trackEventAll("bulletin_image_loaded_event", params.params)
        } catch (e: Exception) {
            logD1("reportDownloadFailure error: ${e.message}")
        }
    }
}
