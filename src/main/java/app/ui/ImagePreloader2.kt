/*
 * Turns lists of image URLs into preload tasks and hands them to the monitor sender in one batch.
 * preloadImageToDisk wraps each URL in a PreloadRequest. preloadWithBitmapConfig builds a pipeline
 * request with the given bitmap config and skips URLs whose cache key already has a pending task.
 * Both create one image model per URL via EcomResourceBystander.createImageModel and can record
 * its taskId in PreloadTaskCache under the page key, so evicting that key later cancels them.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander

internal object ImagePreloader2 {

    // ======================== 工具方法 ========================

    /**
     * 取按 "." 分割后的第二段，并将其中几个编号归一化
     */
    fun String?.cleanBundleVersion(): String? {
        if (this.isNullOrEmpty()) return null
        val parts = this.split(".")
        if (parts.size < 2) return this
        val middle = ListProtector.get(parts, 1) as String? ?: return null
        return when (middle) {
            "b0865", "b0482" -> "b0865"
            "b4891", "b1478" -> "b4891"
            "b7349", "b3190" -> "b7349"
            else -> middle
        }
    }

    // ======================== 预加载核心方法 ========================

    /**
     * 预加载图片到磁盘
     */
    fun preloadImageToDisk(
        urls: List<String>,
        pageKey: String,
        configKey: String,
        configType: String?,
        preloadEnabled: PreloadConfig?,
        trackResult: Boolean,
        apiTag: String?,
        metricsEnabled: String?,
    ) {
        val startTime = System.currentTimeMillis()
        val taskInfos = mutableListOf<PreloadTaskInfo>()
        val cleanBundleVersion = configType.cleanBundleVersion()

        urls.forEach { url ->
            val task = PreloadRequest(url, trackResult, pageKey, apiTag)

            // The task priority defaults to 2 when no config is given.
            val taskPriority = preloadEnabled?.preloadTaskPriority ?: 2

            val imageModel = EcomResourceBystander.createImageModel(
                api = configKey,
                priority = taskPriority,
                sceneId = pageKey,
                bundleVersion = cleanBundleVersion,
                imageSource = LazyPreloadTaskSource2(task),
                code = metricsEnabled,
            )
            taskInfos.add(imageModel)
            // Only when trackResult is set is the task id stored under pageKey, which lets
            // PreloadTaskCache.evict cancel it.
            if (trackResult) {
                PreloadTaskCache.instance.addRequestId(pageKey, imageModel.taskId)
            }
        }
        if (taskInfos.isNotEmpty()) {
            // If the holder has no sender, the batch is not enqueued.
            ImageMonitorSender.holder.get()?.enqueueBatch(taskInfos)
        }

        // The duration covers only model creation and enqueuing, not the downloads, and is
        // reported as preloadImageToDiskTime for pageKey.
        val duration = System.currentTimeMillis() - startTime
        PreloadReporter3.reportDuration(
            time = duration,
            metricName = "preloadImageToDiskTime",
            scene = pageKey,
        )
    }

    /**
     * 带 Bitmap.Config 的预加载
     */
    fun preloadWithBitmapConfig(
        urls: List<String>,
        scenePage: String,
        sourceVersion: String?,
        bitmapConfig: Bitmap.Config?,
        preloadEnabled: PreloadConfig?,
        pageKey: String?,
        trackResult: Boolean,
        bizTag: String?,
        reason: String?,
    ) {
        val imageModels = mutableListOf<PreloadTaskInfo>()

        val cleanBundleVersion = sourceVersion.cleanBundleVersion()
        urls.forEach { rawUrl ->
            // 创建 ImageRequest
            val request = ImageRequestBuilder4.fromUri(UriProtector.parse(rawUrl)).apply {
                decodeOptions = DecodeOptionsWrapper(ImageDecodeOptionsBuilder().apply {
                    setBitmapConfig(bitmapConfig)
                })
                cacheChoice = CacheChoice.DEFAULT

                // 优先使用配置中的优先级，否则按开关设置为 MEDIUM
                if (preloadEnabled != null) {
                    priority = preloadEnabled.frescoPriority
                } else if (WeakNetworkManager.instance.config.priorityOptimizeSwitch > 0) {
                    priority = RequestPriority.MEDIUM
                }

                applyDiskCacheHook(bizTag)
            }.build()

            // 检查内存缓存中是否已存在
            val imagePipeline = ImagePipelineHolder.current()
            // The cache key is derived from the built request, so the same URL with different
            // options can yield a different key.
            val cacheKey = imagePipeline.pipeline.getCacheKey(
                imageRequest = request, callerContext = null
            )

            // A URL whose key already has a pending pipeline task is skipped, so it is not queued
            // twice.
            if (imagePipeline.pendingTasks.get(cacheKey) == null) {
                // The prefetch starts only when the task source is executed. When tracking is on,
                // its data source is attached under pageKey so evict can close it.
                val smartRequest = LazyPreloadTaskSource {
                    ImagePipelineHolder.current().prefetchToBitmapCache(request, null).also {
                        if (trackResult && pageKey != null) {
                            PreloadTaskCache.instance.attachTask(pageKey, it)
                        }
                    }
                }

                val taskPriority = preloadEnabled?.preloadTaskPriority ?: 2
                val imageModel = EcomResourceBystander.createImageModel(
                    api = scenePage,
                    priority = taskPriority,
                    sceneId = pageKey,
                    bundleVersion = cleanBundleVersion,
                    imageSource = smartRequest,
                    code = reason,
                )
                imageModels.add(imageModel)
                // Tracking needs both trackResult and a non-null pageKey, because the cache is
                // keyed by pageKey.
                if (trackResult && pageKey != null) {
                    PreloadTaskCache.instance.addRequestId(key = pageKey, requestId = imageModel.taskId)
                }
            }
        }
        if (imageModels.isNotEmpty()) {
            ImageMonitorSender.holder.get()?.enqueueBatch(imageModels)
        }
    }
}
