/*
 * Binds one photo-mode image to this holder's NestHeaderView: bindImageModel resets per-bind
 * state, then picks a URL with getTargetImageModel, a scale with getScaleType and a view size with
 * getViewSize before building and starting an image request. Requests from "general_search" also
 * get a tag, a first-position callback, an optional background color, their own bitmap-config rule
 * and a possibly reduced decode size with a logged reason. The aweme field is shared state: the
 * constructor sets it, bindImageModel replaces it only in some search cases, and
 * getTargetImageModel and applyCacheConfig read it.
 */
package app.ui

import Y.ARunnableS14S1200000_11
import Y.ARunnableS96S0100000_11
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * View holder whose fields describe the most recent bindImageModel call. Callers should bind
 * before calling applyBackgroundColor, which does nothing while imageModel is null.
 */
class AwemeHolder2(
    view: View,
    source: String,
    val feedContext: BackgroundColor,
    val loadStats: SlideLoadStats,
    aweme: Aweme?,
    val onUrlChanged: (String) -> Unit,
    val searchConfig: SearchConfig
) : PhotoViewHolderBase(view) {

    companion object {
        /**
         * Serves both as the first list position and as the index of the bitrate gear read in
         * getTargetImageModel.
         */
        const val DEFAULT_POSITION = 0
    }

    val imageView: NestHeaderView = view.findViewById(R.id.uz5)
    var imageUrl: String? = null
    var viewWidth = 0
    var viewHeight = 0
    var imageModel: PhotoModeImageUrlModel? = null
    var hasLoadedImage = false
    var exposureReported = false
    /**
     * Stays -1 until bindImageModel copies the index and total in.
     */
    var imageIndex = -1
    var imageCount = -1
    /**
     * Set only after a URL with a non-null urlList is chosen. An early return in bindImageModel
     * leaves it null and scaleType at FIT_CENTER.
     */
    var resolvedImageUrl: UrlModel? = null
    var requestKey = ""
    var scaleType: ScaleType2 = ScaleType2.FIT_CENTER

    val exposureHelper = ExposureHelper(source, this)
    /**
     * Passed as the load callback of every request started in bindImageModel.
     */
    val qualityHelper = PhotoImageLoadListener(source, this)

    var preloadScheduled = false
    /**
     * Set by getTargetImageModel to true only when the first bitrate gear supplied a non-empty URL
     * list.
     */
    var bitrateImageUsed = false
    var callback: PageChangeListener5? = null
    var aweme: Aweme? = aweme

    init {
        view.addOnAttachStateChangeListener(AttachStateDispatcher2(this, 0))
        // The flag makes the deferred runnable post at most once per holder. The runnable is
        // posted through imageView, so it runs later rather than inside the constructor.
        if (LoopLevel.isEnabled() && !preloadScheduled) {
            preloadScheduled = true
            HandlerHook.viewPost(imageView, ARunnableS96S0100000_11(this, 8))
        }
    }

    fun applyBackgroundColor(view: View, source: String) {
        // Without a bound model there is no color to read or compute.
        val imageModel = imageModel ?: return
        if (imageModel.darkMainColor == null) {
            // A missing context or lifecycle owner ends the call silently, leaving the background
            // unchanged.
            val owner = LifecycleOwnerFinder.find(view.context ?: return)
            if (owner != null) {
                val lifecycleScope = owner.lifecycleScope
                if (lifecycleScope != null) {
                    // Computes the dark main color on the IO dispatcher inside the owner's
                    // lifecycle scope, so the work ends with that lifecycle.
                    CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, null, DarkMainColorTask(this, imageModel, source, view, null), 2)
                }
            }
        } else {
            val darkMainColor = imageModel.darkMainColor
            if (darkMainColor != null) {
                view.setBackgroundColor(darkMainColor)
            }
        }
    }

    fun markExposed() {
        // Records each position in the shared loadStats map at most once. A position already
        // present is never overwritten.
        if (exposureReported || loadStats.reportedPositions.containsKey(position)) return
        loadStats.reportedPositions.put(position, true)
    }

    fun bindImageModel(model: PhotoModeImageUrlModel, index: Int, total: Int, aweme: Aweme?, position: Int, source: String) {
        // Resets every per-bind field first, so values from an earlier bind can't carry into this
        // one when a return below ends the call early.
        bitrateImageUsed = false
        hasLoadedImage = false
        exposureReported = false
        imageModel = model
        imageIndex = index
        imageCount = total
        resolvedImageUrl = null
        scaleType = ScaleType2.FIT_CENTER

        val isSearchSource = source == "general_search"
        // The field is replaced only for search binds that meet either condition. In all other
        // cases getTargetImageModel and applyCacheConfig keep reading the previous aweme.
        if (((SearchCoverSetting.getFlags() and 1) == 1 || PhotoModeUrlResolver.isPhotoMode(aweme)) && isSearchSource) {
            this.aweme = aweme
        }

        val isAdTraffic = aweme != null && aweme.isAdTraffic()
        // Ad traffic skips the bitrate and cover choices and falls back to the model's own display
        // image.
        val targetUrl = getTargetImageModel(model, isAdTraffic, position, source) ?: return
        if (targetUrl.urlList == null) return

        if (isSearchSource && position == DEFAULT_POSITION) {
            callback?.onBind(imageView)
        }

        val viewSize = getViewSize()
        val scale = getScaleType(targetUrl, model.aspectFillThreshold, viewSize)
        resolvedImageUrl = targetUrl
        scaleType = scale

        // Paints the model's dark main color behind the image, or black when none is known yet.
        if (isSearchSource && (SettingGroup801.setting.value as Number).toInt() == 1) {
            val color = model.darkMainColor ?: Color.BLACK
            imageView.setBackgroundColor(color)
        }

        val requestBuilder = ImageLoader.load(ImageUrlModel2(targetUrl.urlList))

        // Non-search requests always decode as RGB_565 (2 bytes per pixel instead of 4). Search
        // requests keep ARGB_8888 unless LoopLevel.getLevel() is below 1.
        var bitmapConfig = Bitmap.Config.ARGB_8888
        if (isSearchSource) {
            if (LoopLevel.getLevel() < 1) {
                bitmapConfig = Bitmap.Config.RGB_565
            }
        } else {
            bitmapConfig = Bitmap.Config.RGB_565
        }

        requestBuilder.bitmapConfig = bitmapConfig
        requestBuilder.scaleType = scale
        requestBuilder.target = imageView
        // With zero retries, a failed load goes straight to the callbacks.
        requestBuilder.retryCount = 0
        requestBuilder.loadCallback = SearchPhotoCoverLoader(aweme, isSearchSource, isAdTraffic, position, model, this, source, scale, targetUrl)

        // May set a custom cache strategy and key, and must run before the request starts.
        applyCacheConfig(requestBuilder, source)

        if (isSearchSource) {
            requestBuilder.tag("search_photo_card")
            // Decides whether the image is decoded at a reduced size that still covers the view
            val decision = run {
                if (!LoopLevel.isEnabled()) {
                    return@run ResizeDecision(false, 0, 0, "resize_exp_off")
                }
                // Each early return carries a reason string that is logged in the skip branch
                // below.
                if (position == 0 && LoopLevel.getLevel() == 3) {
                    return@run ResizeDecision(false, 0, 0, "ctr_guard_disable_first")
                }
                val targetViewWidth = viewSize.first
                val targetViewHeight = viewSize.second
                if (targetViewWidth <= 0 || targetViewHeight <= 0) {
                    return@run ResizeDecision(false, 0, 0, "no_view_size")
                }
                val originWidth = targetUrl.width
                val originHeight = targetUrl.height
                // The areas are multiplied as Long so large dimensions cannot overflow Int. For
                // example, a 1000x1000 origin in a 1080x1920 view (1,000,000 ≤ 2,073,600) keeps
                // its own size.
                if (originWidth > 0 && originHeight > 0 && originWidth.toLong() * originHeight <= targetViewWidth.toLong() * targetViewHeight) {
                    return@run ResizeDecision(false, 0, 0, "origin_smaller_than_view")
                }
                val resizeSize = if (originWidth > 0 && originHeight > 0) {
                    val viewRatio = targetViewWidth.toFloat() / targetViewHeight.toFloat()
                    val originRatio = originWidth.toFloat() / originHeight
                    when (scale) {
                        ScaleType2.FIT_CENTER -> Pair(targetViewWidth, targetViewHeight)
                        // Center-crop scales the image so its shorter side fills the view. With a
                        // 1080x1920 view (ratio 0.5625) and a 3000x4000 origin (ratio 0.75), the
                        // wider origin gives 1440x1920.
                        ScaleType2.CENTER_CROP -> if (originRatio > viewRatio) {
                            Pair((targetViewHeight.toFloat() * originRatio).toInt(), targetViewHeight)
                        } else {
                            Pair(targetViewWidth, (targetViewWidth.toFloat() / originRatio).toInt())
                        }
                        else -> Pair(targetViewWidth, targetViewHeight)
                    }
                } else {
                    Pair(targetViewWidth, targetViewHeight)
                }
                val resizeWidth = resizeSize.first
                val resizeHeight = resizeSize.second
                if (resizeWidth <= 0 || resizeHeight <= 0) {
                    return@run ResizeDecision(false, 0, 0, "invalid_resize_size")
                }
                // Level 4 adds a quality guard. A 4000x3000 origin resized to 1080x720 has an area
                // ratio of 12,000,000 / 777,600 ≈ 15.4, which is above 12, so the resize is
                // rejected. A short edge under 160 is also rejected, and an unknown origin size
                // passes.
                if (LoopLevel.getLevel() == 4) {
                    val guard = if (originWidth > 0 && originHeight > 0) {
                        if (Math.min(resizeWidth, resizeHeight) < 160) {
                            Pair(false, "quality_guard_short_edge")
                        } else {
                            val originArea = originWidth.toLong() * originHeight
                            val resizeArea = resizeWidth.toLong() * resizeHeight
                            if (resizeArea > 0L && originArea > 0L) {
                                if (originArea.toFloat() / resizeArea > 12.0f) {
                                    Pair(false, "quality_guard_area_ratio")
                                } else {
                                    Pair(true, "quality_guard_pass")
                                }
                            } else {
                                Pair(false, "quality_guard_invalid_area")
                            }
                        }
                    } else {
                        Pair(true, "quality_guard_skip_no_origin")
                    }
                    if (!guard.first) {
                        return@run ResizeDecision(false, 0, 0, guard.second)
                    }
                }
                ResizeDecision(true, resizeWidth, resizeHeight, "apply")
            }
            if (decision.shouldApply) {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("search_photo_resize_apply aid=").append(aweme?.aid).append(", pos=").append(position)
                    .append(", scaleType=").append(scale)
                    .append(", source=").append(if (position == 0) PhotoModeUrlResolver.resolveSource(aweme) else "IMAGE_LIST")
                    .append(", origin=").append(targetUrl.width).append('x').append(targetUrl.height)
                    .append(", view=").append(viewSize.first).append('x').append(viewSize.second)
                    .append(", resize=").append(decision.width).append('x').append(decision.height)
                    .append(", reason=").append(decision.reason)
                )
                // Override sizes are set only when the decision applies. Otherwise the loader
                // decodes at its default size.
                requestBuilder.overrideWidth = decision.width
                requestBuilder.overrideHeight = decision.height
            } else {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("search_photo_resize_skip aid=").append(aweme?.aid).append(", pos=").append(position)
                    .append(", scaleType=").append(scale)
                    .append(", origin=").append(targetUrl.width).append('x').append(targetUrl.height)
                    .append(", reason=").append(decision.reason)
                )
            }
        }

        // Both branches use qualityHelper as the callback. The setting only selects the async
        // variant.
        if ((ImageLoadSetting.setting.value as Number).toInt() == 1) {
            requestBuilder.loadAsyncSafelyWithCallback(qualityHelper)
        } else {
            requestBuilder.loadSafelyWithCallback(qualityHelper)
        }
    }

    fun getTargetImageModel(model: PhotoModeImageUrlModel, isAdTraffic: Boolean, position: Int, source: String): UrlModel? {
        // Takes the first bitrate gear only when its image has a non-empty URL list. Any other
        // outcome clears bitrateImageUsed, and control falls through to the cover and default
        // choices.
        if (!isAdTraffic && AppConfigHolder3.bitrateImageEnabled) {
            val images = model.bitrateImages
            if (images != null) {
                val gearDetail = ListUtils17.getOrNull(DEFAULT_POSITION, images)
                if (gearDetail != null) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                        .append("PhotoMode Image getTargetImageModel bitrate_image_gear: ").append(gearDetail.name).append(' ')
                    )
                    val image = gearDetail.image
                    if (image != null) {
                        val urlList = image.urlList
                        if (!urlList.isNullOrEmpty()) {
                            bitrateImageUsed = true
                            return image
                        }
                    }
                }
            }
            bitrateImageUsed = false
        }

        if (!isAdTraffic) {
            // Reads the aweme field, not a parameter, so the value stored by bindImageModel
            // decides this.
            val isCurrentPhotoSearch = PhotoModeUrlResolver.isPhotoMode(aweme) && source == "general_search" && position == DEFAULT_POSITION
            if (isCurrentPhotoSearch) {
                val imagePostCover = aweme?.photoModeImageInfo?.imagePostCover
                if (imagePostCover != null) {
                    return imagePostCover.displayImageNoWatermark
                }
            }
            // Bit 1 of the flags uses the cover for the first search position. Bit 2 schedules
            // runnable variant 0 and takes precedence; bit 4 otherwise schedules variant 1. The
            // delay is in seconds from PreloadDelaySetting, and the cover is returned either way.
            if ((SearchCoverSetting.getFlags() and 1) == 1 && source == "general_search" && position == DEFAULT_POSITION) {
                val imagePostCover2 = aweme?.photoModeImageInfo?.imagePostCover
                if (imagePostCover2 != null) {
                    if ((SearchCoverSetting.getFlags() and 2) == 2) {
                        ExecutorHolder11.scheduler().schedule(ARunnableS14S1200000_11(model, this, source, 0), (PreloadDelaySetting.setting.value as Number).toLong(), TimeUnit.SECONDS)
                    } else if ((SearchCoverSetting.getFlags() and 4) == 4) {
                        ExecutorHolder11.scheduler().schedule(ARunnableS14S1200000_11(model, this, source, 1), (PreloadDelaySetting.setting.value as Number).toLong(), TimeUnit.SECONDS)
                    }
                    return imagePostCover2.displayImageNoWatermark
                }
            }
        }

        // Default when no earlier choice returned.
        return model.displayImageNoWatermark
    }

    fun getScaleType(targetUrl: UrlModel, aspectFillThreshold: Float?, viewSize: Pair<Int, Int>): ScaleType2 {
        val threshold = when (searchConfig) {
            // Outside NATIVE, a threshold of 1.5 becomes 1/1.5 ≈ 0.667. A threshold that is null
            // or exactly 1.3 falls back to 0.75.
            SearchConfig.NATIVE -> (NativeRatioSetting.ratioValue.value as Number).toFloat()
            else -> if (aspectFillThreshold != null && aspectFillThreshold != 1.3f) 1.0f / aspectFillThreshold else 0.75f
        }

        val width = targetUrl.width
        val height = targetUrl.height

        // When this flag is on, the result is FIT_CENTER for every image and the ratio tests are
        // skipped.
        if (AppConfigHolder5.instance.config().settings().isFlagOn()) {
            return ScaleType2.FIT_CENTER
        }

        // A zero height counts as ratio 1.0. A 720x1280 image (0.5625) at threshold 0.75 is
        // center-cropped, and anything wider is fitted.
        val ratio = if (height != 0) width.toFloat() / height else 1.0f
        var scale = if (ratio <= threshold) ScaleType2.CENTER_CROP else ScaleType2.FIT_CENTER

        val viewWidth = viewSize.first
        val viewHeight = viewSize.second

        if (searchConfig == SearchConfig.NATIVE) {
            val metrics = PhotoLayoutMonitor.computeBlackEdgeInfo(viewWidth, viewHeight, width, height, ScaleType2.FIT_CENTER)
            val imageRatio = if (height > 0) width.toFloat() / height else 1.0f

            // In NATIVE mode, a fitted landscape image (ratio above 1.0, up to 1.8) that would
            // leave top and bottom bars covering at least 35% is switched to a crop. Modes 3 and 5
            // choose FOCUS_CROP.
            if (PlaybackMode3.isInRange() && scale == ScaleType2.FIT_CENTER && metrics.isValid && metrics.edgeType == "top_bottom" && metrics.blackEdgeRatio >= 0.35f && imageRatio > 1.0f && imageRatio <= 1.8f) {
                val mode = PlaybackMode3.getMode()
                scale = if (mode == 3 || mode == 5) ScaleType2.FOCUS_CROP else ScaleType2.CENTER_CROP
            }
        }
        return scale
    }

    fun applyCacheConfig(request: ImageRequestBuilder, source: String) {
        // The search cache wins and returns at once, so the second rule cannot overwrite its key.
        if (source == "general_search" && (SearchCacheSetting.value.value as Number).toInt() >= 1) {
            request.cacheStrategy = PhotoSizeMode.CUSTOM
            request.cacheKey = "search_cache"
            return
        }

        // Applies only when aweme's cache type is 1. Otherwise the request keeps its default cache
        // settings.
        if (PhotoImageLightenHolder.isEnabled() && PhotoImageLightenHolder.getConfig().includeGeneralSearch) {
            val currentAweme = aweme
            if (currentAweme != null && currentAweme.getAwemeCacheType() == 1) {
                request.cacheStrategy = PhotoSizeMode.CUSTOM
                request.cacheKey = "photomode_image_cache_v2"
            }
        }
    }

    fun getViewSize(): Pair<Int, Int> {
        // Prefers the holder's own measured size, then the stored "slide_img_width" and
        // "slide_img_height", and logs which source was used.
        if (viewWidth > 0 && viewHeight > 0) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("search_photo_resize_view_size_source=current aid=").append(aweme?.aid).append(", pos=").append(position)
                .append(", size=").append(viewWidth).append('x').append(viewHeight)
            )
            return Pair(viewWidth, viewHeight)
        }

        val config = LayoutMonitorConfig.CONFIG.value as Keva
        val cachedWidth = config.getInt("slide_img_width", 0)
        val cachedHeight = config.getInt("slide_img_height", 0)
        if (cachedWidth > 0 && cachedHeight > 0) {
            val result = Pair(cachedWidth, cachedHeight)
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("search_photo_resize_view_size_source=cache aid=").append(aweme?.aid).append(", pos=").append(position)
                .append(", size=").append(result.first).append('x').append(result.second)
            )
            return result
        }

        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
            .append("search_photo_resize_view_size_source=none aid=").append(aweme?.aid).append(", pos=").append(position)
            .append(", size=0x0")
        )
        // A 0x0 size makes the search resize decision return "no_view_size".
        return Pair(0, 0)
    }
}
