/*
 * Starts background loading of one photo of a photo-mode aweme and records which positions of each
 * aid were requested. preload picks the image at index and chooses the translated or normal URL
 * model. For calls that are not single-init, it may also register a blur-hash listener in
 * PreloadCache. It then builds an image request whose caching, progressive decoding and callback
 * depend on the scene, flags and config, and submits it through one of four calls. When no first
 * URL exists only an error is logged. reportPreloadStatus hands status reports to an upload
 * executor.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.u

/**
 * A singleton, so positionsByAid and latestIndexes are shared by every caller in the process and
 * keyed by the aweme aid.
 */
object PhotoModePreloader {

    // 存储每个 aid 对应的预加载位置索引
    @JvmField
    val positionsByAid = ConcurrentHashMap<String, HashSet<Int>>()

    // 每个 aid 对应的索引
    @JvmField
    val latestIndexes = ConcurrentHashMap<String, Int>()

    /**
     * 预加载 aweme 指定位置的图片
     */
    fun preload(
        scene: String?,
        context: Context,
        aweme: Aweme,
        index: Int,
        priority: PreloadPriority2,
        callback: ((Int, Int) -> Unit)? = null,
        isPrefetch: Boolean = false,
        isInitSingle: Boolean = false
    ) {
        // Traffic is logged before any URL check, so it is recorded even when no URL is found
        // later.
        if (PreloadFlags4.isEnabled()) {
            AdTrafficHelper.logPreloadTraffic(aweme, PreloadScene.PRELOAD, index)
        }
        
        // 检查 bitrate_images 是否缺失
        if (FlagHolder392.isEnabled()) {
            val photoImageInfo = aweme.getPhotoModeImageInfo()
            
            // Only the first image's bitrate images are checked, whatever the index.
            val bitrateImages = photoImageInfo?.getImageList()?.let { imageList ->
                ListUtils17.first(imageList)?.getBitrateImages()
            }
            val isBitrateMissing = ConversationIdUtils.isNullOrEmpty(bitrateImages)
            
            // The missing-bitrate log fires only if the first image also lacks a target multi-rate
            // URL; empty bitrate images with a non-null target URL log nothing.
            if (isBitrateMissing) {
                // 如果 bitrateImages 缺失，检查 targetMultiRateImageUrl
                val photoImageInfo = aweme.getPhotoModeImageInfo()
                val firstImage = photoImageInfo?.getImageList()?.let { imageList ->
                    ListUtils17.first(imageList)
                }
                val targetMultiRateImageUrl = firstImage?.getTargetMultiRateImageUrl()
                
                // 如果 targetMultiRateImageUrl 不是 null，不打印日志
                if (targetMultiRateImageUrl == null) {
                    // targetMultiRateImageUrl 是 null，打印日志
                    AdTrafficHelper.logBitrateMissing(aweme)
                }
            }
        }

        // 获取指定位置的图片信息
        val photoModeImageUrlModel =
            aweme.getPhotoModeImageInfo()?.getImageList()?.let { imageList ->
                ListUtils17.getOrNull(index, imageList)
            }

        ErrorReporter5.log(4, "PhotoModeBitrate", "aweme photo at init single true")

        // 获取或初始化照片 URL
        val photoModeImage =
            PhotoModeImageUtils.getOrInitPhotoAt(aweme, index, true) ?: return

        // If getOrInitPhotoAt returns null for this index, preload has already returned without
        // logging "Url null".
        val blurHashCode =
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("start preload photo ")
                .append(index).append(", blur: ")
                .append(photoModeImage.urlModel?.getPreviewModel()?.getData()))
        ErrorReporter5.log(3, "BasePreloadHelper", blurHashCode)

        val sb2 = StringBuilderUtils.newBuilder()
        sb2.append("start preload photo ")
        sb2.append(index)
        sb2.append(", blurhash: ")
        sb2.append(photoModeImage.urlModel?.getPreviewModel()?.getData())
        StringBuilderUtils.build(sb2)

        // 判断是否使用翻译后的 URL
        val useTranslated = PreloadDecider.shouldUseTranslated(index, aweme, null)

        // 获取目标 URL 模型
        val targetUrlModel =
            if (useTranslated) photoModeImage.translatedUrlModel else photoModeImage.urlModel

        // 获取第一个 URL
        val firstUrl = targetUrlModel?.getUrlList()?.let { urlList ->
            ListUtils17.first(urlList)
        } ?: ""

        // 处理模糊哈希码
        if (!isInitSingle) {
            // Blur-hash handling is skipped entirely for single-init preloads.
            val previewModel =
                photoModeImageUrlModel?.getDisplayImageNoWatermark()?.getPreviewModel()
            // A preview with a non-null type other than 0 counts as ready; for example, type 0 or
            // no type sends the work to the URL listener below.
            val hasPreviewModel = previewModel != null && previewModel.getPreviewType() != null
            val hasDisplayPortrait =
                photoModeImageUrlModel?.getDisplayImageNoWatermark()?.getPreviewModel()?.getPreviewType() == 0
            
            if (hasPreviewModel && !hasDisplayPortrait) {
                // 已有预览模型，直接设置模糊哈希码
                val blurData =
                    photoModeImageUrlModel?.getDisplayImageNoWatermark()?.getPreviewModel()
                        ?.getData()
                // The blur hash is set only when the preview data is non-empty, so an empty value
                // leaves the existing code unchanged.
                if (StringParser.isNotEmpty(blurData)) {
                    photoModeImageUrlModel?.setBlurHashCode(
                        photoModeImageUrlModel.getDisplayImageNoWatermark()?.getPreviewModel()
                            ?.getData() ?: ""
                    )
                }
            } else {
                // 加载模糊哈希码
                val urlForBlurHash = UriProtector.parse(firstUrl)
                val existingRef = PreloadCache.getEntry(urlForBlurHash)
                // A listener is registered only when the URL has no entry or its weak target was
                // collected, so a live listener is not replaced.
                if (existingRef == null || existingRef.get() == null) {
                    val blurUrl = UriProtector.parse(firstUrl)
                    val blurListener = BlurHashUpdater(photoModeImageUrlModel)
                    val newRef = WeakReference<PreloadResult3>(blurListener)

                    // Puts happen under the class lock and are keyed by the parsed URL's string; a
                    // null parse skips registration.
                    synchronized(PreloadCache::class.java) {
                        if (blurUrl != null) {
                            PreloadCache.entries.put(blurUrl.toString(), newRef)
                        }
                    }
                }
            }
        }

        // 获取渐进式加载和模糊哈希编码配置
        val supportsProgressive = FeedPhotoUtils.hasProgressiveImage(aweme)
        val supportsBlurHash = FeedPhotoUtils.hasBlurHash(aweme)

        // 获取正确的 URL 模型
        val finalUrlModel =
            if (useTranslated) photoModeImage.translatedUrlModel else photoModeImage.urlModel

        // 对第一个 URL 发起预加载
        finalUrlModel?.getUrlList()?.let { urlList ->
            ListUtils17.first(urlList)?.let { url ->
                // 处理 Fyp 预加载
                if (isInitSingle && PhotoModeFypConfigHolder.isFypPreloadEnabled() && !isAdTraffic(
                        aweme
                    )
                ) {
                    PreloadUtils.preloadUrlPath(url)
                }
                // 处理首页热门页面预加载
                if (scene != null && u.LJIJ(scene, "homepage_hot", true) && PhotoModeFypConfigHolder.config.enable && PhotoModeFypConfigHolder.config.fypPreloadPriority && !isAdTraffic(
                        aweme
                    )
                ) {
                    // Needs a non-null scene matching homepage_hot, both the enable and
                    // fypPreloadPriority config flags, and non-ad traffic.
                    PreloadUtils.preloadUrlPath(url)
                }
                // 设置模糊哈希状态
                if (!isInitSingle) {
                    // blurHashEnabled is a shared field, so each call that is not single-init
                    // overwrites it with this aweme's setting.
                    PreloadCache.blurHashEnabled = supportsBlurHash
                }
                // 创建图片参数构建器
                val imageParameterBuilder =
                    ImageRequestFactory4.create(ImageUrlModel2(finalUrlModel.getUrlList()))
                // 设置渐进式状态
                if (!isInitSingle) {
                    // Progressive decoding and disk caching follow the same flag; single-init
                    // requests keep the builder defaults for these, the mipmap level and the
                    // rotation.
                    imageParameterBuilder.progressive = supportsProgressive
                    imageParameterBuilder.useDiskCache = supportsProgressive
                    val rotation = AdTrafficHelper.computeRotation(photoModeImage)
                    imageParameterBuilder.mipmapLevel = 20
                    imageParameterBuilder.rotation = rotation
                }
                imageParameterBuilder.executor = ExecutorHolder11.getExecutor()
                imageParameterBuilder.context = context
                imageParameterBuilder.priority = priority
                val config = PreloadConfigHolder2.config
                // levelVal is 1 when the config value is 1 or 3, so 3 turns on circleCrop and 2
                // does not.
                val levelVal = (if ((config.value as Number).toInt() == 1) 1 else 0) or (if ((config.value as Number).toInt() == 3) 1 else 0)
                if (levelVal != 0) {
                    imageParameterBuilder.circleCrop = true
                }

                // 记录预加载开始时间
                val preloadStartTime = SystemClock.elapsedRealtime()
                // Two callbacks are built, but each request uses one: PreloadImageCallback for the
                // explore scene and PreloadDownloadCallback otherwise.
                val callbackWithPosition = PreloadDownloadCallback(
                    callback, isInitSingle, url, preloadStartTime, index
                )
                val imageCallback = PreloadImageCallback(
                    index, preloadStartTime, url, isInitSingle
                )
                // 设置图片解码监听器
                imageParameterBuilder.imageDecoder = PreloadInfoListener.instance
                // 选择缓存策略
                if (scene == "general_search" && (SettingHolderO2.value.value as Number).toInt() == 2) {
                    // The search cache is checked first. Otherwise, with lighten enabled, the v2
                    // cache applies only for cache type 1, single-init calls or a scene
                    // PreloadSceneMatcher accepts, and in other cases the default strategy stays.
                    imageParameterBuilder.cacheStrategy = PhotoSizeMode.CUSTOM
                    imageParameterBuilder.cacheKey = "search_cache"
                } else if (PhotoImageLightenHolder.isLightenEnabled()) {
                    if (getAwemeCacheType(aweme) == 1 || isInitSingle || PreloadSceneMatcher.matches(scene)) {
                        imageParameterBuilder.cacheStrategy = PhotoSizeMode.CUSTOM
                        imageParameterBuilder.cacheKey = "photomode_image_cache_v2"
                    }
                }
                // 执行预加载
                if (scene == "homepage_explore" && ExploreInnerFeedPreloadConfigHelper.isExplorePreloadEnabled()) {
                    // For the explore scene with its preload flag on, isPrefetch picks the async
                    // preload call, and otherwise a prefetch with the same listener.
                    if (isPrefetch) {
                        imageParameterBuilder.preloadAsyncWithListener(imageCallback)
                    } else {
                        imageParameterBuilder.prefetchWithListener(imageCallback)
                    }
                } else if (isPrefetch) {
                    imageParameterBuilder.prefetchWithTransformer(callbackWithPosition)
                } else {
                    imageParameterBuilder.submitWithTransformer(callbackWithPosition)
                }

                // 记录预加载位置
                positionsByAid.getOrPut(aweme.getAid()) { HashSet() }.add(index)
                // The index is recorded only after a request is issued, and this return skips the
                // "Url null" log.
                return
            }
        }
        // URL 为 null 时记录错误
        ErrorReporter5.log(3, "BasePreloadHelper", "Url null")
    }

    /**
     * 报告预加载状态
     */
    @JvmStatic
    fun reportPreloadStatus(
        type: Int,
        status: Int,
        size: Long,
        url: String?,
        error: Throwable?
    ) {
        // The report task runs on the upload executor, so the caller returns before the status is
        // sent.
        EventLogger13.uploadExecutor.execute(
            PreloadStatusReportTask(type, status, size, url, error)
        )
    }
}
