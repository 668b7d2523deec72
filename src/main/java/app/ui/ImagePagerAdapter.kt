/*
 * Shows a list of album images as ViewPager pages, sizing each image from a layout helper or from
 * a bottom-padding rule, and drives live-photo playback on the selected page. instantiateItem
 * builds each page once, caches it in itemViews by position, and hands further setup to
 * ImagePreviewItemUpdater through HandlerHook.viewPost. selectPosition restores the previously
 * selected page to its still image, then calls updateItemImage so a VideoPlayer is wired to the
 * new page. playLivePhoto and updateItemImage share the hasAutoStarted flag, which decides whether
 * onPageReady fires. loadImage either pushes a new request to a bound CropControllerBinder's
 * subscribers or sets the URI on the view directly.
 */
package app.ui

import Y.ItemSynthesisRunnable
import Y.PendingRunnable

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds its own page views, so the pager's views come only from this adapter; the VideoPlayer
 * comes from playerProvider and is absent when that is null.
 */
class ImagePagerAdapter(
    val activity: Activity? = null,
    val owner: LifecycleOwner? = null,
    val context: Context,
    val editModel: VideoPublishEditModel,
    val imageData: ImageAlbumData,
    val autoStart: Boolean = false,
    val startScale: Float = 0f,
    val fitWidth: Boolean = false,
    val bottomPadding: Int = 0,
    val cropWideImages: Boolean = false,
    val playerProvider: (() -> VideoPlayer)? = null,
    val previewMode: PreviewState,
    val layoutInfo: FeedContentLayoutInfo? = null,
    val callback: FeedLayoutCallback? = null
) : PagerAdapter() {
    /**
     * Read lazily on first access, then reused for every page's sizing.
     */
    val screenWidth by lazy { ScreenUtils.getScreenWidth(context) }
    /**
     * Sized once from the list at construction, one slot per image; synthesis results may arrive
     * before their page exists.
     */
    val synthesisResults =
        Array<ImageSynthesisResult?>(imageData.imageList.size) { null }
    /**
     * Page cache indexed by position; instantiateItem reuses an entry while it has no parent, so
     * the image list must not grow after construction or itemViews[position] goes out of bounds.
     */
    val itemViews = Array<ConstraintLayout?>(imageData.imageList.size) { null }

    // 存储图片和crop配置的映射关系
    val viewHolders = mutableMapOf<DraweeImageView, CropControllerBinder>()

    // 禁用转场动画
    val transitionsDisabled = false

    // 当前位置
    var currentPosition: Int = -1

    // 新页面添加后执行一次
    var pendingAction: PageAddedCallback? = null

    /**
     * Invoked at most once per reset of hasAutoStarted, from updateItemImage.
     */
    var onPageReady: (() -> Unit)? = null

    /**
     * Calls playerProvider on every read, so each access gets whatever the provider returns at
     * that moment.
     */
    val player: VideoPlayer?
        get() = playerProvider?.invoke()

    override fun getCount(): Int {
        return imageData.imageList.size
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * Creates a page or reattaches a cached one; pendingAction runs only on the inflate path, not
     * when a cached view is reused.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = itemViews.getOrNull(position)
        // A cached view still attached to a parent is not reused; a fresh one is inflated and
        // replaces the cache entry.
        if (view != null && view.parent == null) {
            container.addView(view)
            return view
        }
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.r0, container, false)
        val zoomLayout: ViewGroup = itemView.findViewById(R.id.jyw)
        val draweeImageView: DraweeImageView = itemView.findViewById(R.id.k0f)

        val image = imageData.imageList.getOrNull(position)
        // Uses the pager's current measured height, so a pager that has not been measured yet
        // gives 0 here.
        val container_height = container.measuredHeight

        // With layoutInfo and a known image the layout helper decides the sizing; otherwise the
        // bottom-padding rule below applies, and only when bottomPadding is positive.
        if (layoutInfo != null && image != null) {
            val screenW = screenWidth
            val screenH = container_height
            val imgWidth = screenW
            val isMultiImg = imageData.imageList.size > 1
            val imgRatio = image.getImageRatio()
            // Image height when drawn at full screen width, e.g. width 1080 and ratio 0.75 give
            // 1440.
            val imgHeight = (screenWidth / imgRatio)
            // Reads the edit model's image list rather than imageData; if that list is null no
            // layout is applied at all.
            val aspectRatios = editModel.imageAlbumData?.imageList?.let { imageList ->
                PhotoAspectRatioSelector.selectAspectRatioExtremes(
                    screenWidth,
                    imageList
                )
            }
            // The local layoutInfo declared here shadows the property, so the debug text below
            // reaches the feed info through this@ImagePagerAdapter.
            if (aspectRatios != null) {
                // With a callback the helper also gets the aspect-ratio limits, the position and
                // the text flag; without one it gets only the multi-image flag.
                val layoutInfo = if (callback != null) {
                    FeatureFlagHolder.layoutHelper.computeLayout(
                        context = context,
                        contentInfo = this.layoutInfo,
                        imgWidth = screenWidth,
                        imgHeight = imgHeight.toInt(),
                        screenW = screenW,
                        screenH = screenH,
                        containerView = zoomLayout,
                        limit = aspectRatios,
                        position = position,
                        hasText = ContentInfoUtils.hasText2ImageText(editModel),
                        callback = callback
                    )
                } else {
                    FeatureFlagHolder.layoutHelper.computeLayoutForSize(
                        context = context,
                        contentInfo = this.layoutInfo,
                        imgWidth = screenWidth,
                        imgHeight = imgHeight.toInt(),
                        screenW = screenW,
                        screenH = screenH,
                        isMultiImg = isMultiImg,
                    )
                }
                // 应用ConstraintLayout约束参数
                (zoomLayout.layoutParams as? ConstraintLayoutParams)?.let { params ->
                    // 设置高度为0，使约束生效
                    params.matchConstraintPercentHeight = layoutInfo.heightPercentage
                    // Height 0 lets matchConstraintPercentHeight size the container as a fraction
                    // of the parent, and bias 0 pins it to the top.
                    params.height = 0  // MATCH_CONSTRAINT
                    params.verticalBias = 0.0f
                    params.applyConstraintParams(zoomLayout)
                }

                // 根据布局计算结果设置图片ScaleType
                val scaleTypeMappedValue = when (layoutInfo.imageScaleType) {
                    // Each platform scale type maps to the same-named Drawee type; any other
                    // value, such as MATRIX, falls back to FIT_CENTER.
                    android.widget.ImageView.ScaleType.FIT_XY -> DraweeScaleType.FIT_XY
                    android.widget.ImageView.ScaleType.FIT_START -> DraweeScaleType.FIT_START
                    android.widget.ImageView.ScaleType.FIT_CENTER -> DraweeScaleType.FIT_CENTER
                    android.widget.ImageView.ScaleType.FIT_END -> DraweeScaleType.FIT_END
                    android.widget.ImageView.ScaleType.CENTER -> DraweeScaleType.CENTER
                    android.widget.ImageView.ScaleType.CENTER_CROP -> DraweeScaleType.CENTER_CROP
                    android.widget.ImageView.ScaleType.CENTER_INSIDE -> DraweeScaleType.CENTER_INSIDE
                    else -> DraweeScaleType.FIT_CENTER
                }
                applyScaleType(
                    draweeImageView,
                    scaleTypeMappedValue
                )

                // 设置图片的Y轴平移
                draweeImageView.resetTag();
                // Offset and top margin come straight from the computed layout, so the image and
                // its container can shift separately.
                draweeImageView.translationY = layoutInfo.imageTranslationY
                zoomLayout.updateLayoutMargins(top = layoutInfo.imageContainerMarginTop.toInt())

                // 调试开关打开时显示布局信息
                if (LayoutDebugConfig.enabled.value) {
                    // This runs only on a freshly inflated page, so the ViewStub is still present
                    // and is inflated exactly once.
                    itemView.findViewById<android.widget.ViewStub>(R.id.f64)
                        .inflate().findViewById<TextView>(R.id.z9t)
                        .apply {
                            text = buildString {
                                appendLine("ViewPager: w:$screenW h:$screenH")
                                appendLine("PreviewImageLayoutInfo:")
                                appendLine("  imageScaleType: ${layoutInfo.imageScaleType}")
                                appendLine("  heightPercentage: ${layoutInfo.heightPercentage}")
                                appendLine("  imageTranslationY: ${layoutInfo.imageTranslationY}")
                                appendLine("  imageContainerMarginTop: ${layoutInfo.imageContainerMarginTop}")
                                appendLine("Image size:")
                                appendLine("  w: $imgWidth h: ${imgHeight.toInt()}")
                                appendLine("  ratio: $imgRatio")
                                appendLine("FeedContentLayoutInfo:")
                                appendLine("  titleLines: ${this@ImagePagerAdapter.layoutInfo?.titleLines}")
                                appendLine("  descriptionLines: ${this@ImagePagerAdapter.layoutInfo?.descriptionLines}")
                                appendLine("  rawDescLines: ${this@ImagePagerAdapter.layoutInfo?.rawDescLines}")
                                appendLine("  totalHeight: ${this@ImagePagerAdapter.layoutInfo?.totalHeight}")
                                appendLine("  textHeight: ${this@ImagePagerAdapter.layoutInfo?.textHeight}")
                                appendLine("  belowTextHeight: ${this@ImagePagerAdapter.layoutInfo?.belowTextHeight}")
                                appendLine("  maxTotalHeight: ${this@ImagePagerAdapter.layoutInfo?.maxTotalHeight}")
                                // Total lines count a missing title or description as 0.
                                appendLine("  lines: ${(this@ImagePagerAdapter.layoutInfo?.titleLines ?: 0) + (this@ImagePagerAdapter.layoutInfo?.descriptionLines ?: 0)}")
                                appendLine("  isLightBg: ${this@ImagePagerAdapter.layoutInfo?.uiConfig?.isLightBg}")
                                appendLine("  photoRadius: ${this@ImagePagerAdapter.layoutInfo?.uiConfig?.photoRadius}")
                            }
                        }
                }

            }
        } else {
            // Example: width 1080, container 2000, padding 400 give a view ratio of 0.54, raised
            // by maxOf to 0.5625, a maxHeight of 1600, and a lower bound of 1080 / 0.75 = 1440.
            if (bottomPadding > 0 && image != null) {
                val viewAspectRatio = (screenWidth.toFloat() - 0f) / (container_height.toFloat() - 0f)
                val minCrop = 0.5625f
                val defaultAspectRatio = maxOf(minCrop, viewAspectRatio)
                val imgAspectRatio = image.getImageRatio()
                // Despite its name this is a height in pixels: the image's height at full screen
                // width, compared below with maxHeight.
                val currentAspectRatio = screenWidth.toFloat() / image.getImageRatio()
                val minimumAspectRatio =
                    screenWidth.toFloat() / 0.75f
                // Height left for the image once bottomPadding is reserved.
                val maxHeight = container_height - bottomPadding
                val maximumAspectRatio = Math.max(minimumAspectRatio, maxHeight.toFloat())
                // A crop is chosen only when cropWideImages is set and the image ratio is at or
                // below the view-derived threshold.
                if (cropWideImages && imgAspectRatio <= defaultAspectRatio) {
                    // 允许裁剪且图片宽高比不大于视图宽高比时，居中裁剪
                    applyScaleType(
                        draweeImageView,
                        DraweeScaleType.CENTER_CROP
                    )
                } else if (currentAspectRatio < maxHeight.toFloat()) {
                    // Image shorter than the available height: with the numbers above and ratio
                    // 1.0 the height is 1080, the space 260, the padding min(260, 100) = 100, so
                    // the top margin is 100 and the bottom 300.
                    val space =
                        (maxHeight.toFloat() - currentAspectRatio) / 2f
                    val padding =
                        Math.min(
                            space, 1.toFloat() * bottomPadding / 4.0f
                        )
                    zoomLayout.setLayoutMargins(
                        top = padding.toInt(),
                        bottom = (container_height - maxHeight - padding).toInt()
                    )
                    applyScaleType(
                        draweeImageView,
                        DraweeScaleType.FIT_CENTER
                    )
                } else {
                    // Image at least as tall as the space, e.g. ratio 0.5 gives 2160: the bottom
                    // margin becomes 2000 - 1600 = 400 and the image is center-cropped.
                    zoomLayout.setLayoutMargins(
                        bottom = (container_height - maximumAspectRatio).toInt()
                    )
                    applyScaleType(
                        draweeImageView,
                        DraweeScaleType.CENTER_CROP
                    )
                }
            }
        }

        // Remaining per-page setup is queued via HandlerHook.viewPost rather than run inline.
        HandlerHook.viewPost(draweeImageView, ImagePreviewItemUpdater(draweeImageView, this, zoomLayout, position, itemView))
        // The root of the inflated layout must be a ConstraintLayout or this cast throws.
        itemViews[position] = itemView as ConstraintLayout
        container.addView(itemView)

        // Cleared right after, so each pending action runs for one newly created page only.
        pendingAction?.let { (it as Function0<*>).invoke() }
        pendingAction = null

        return itemView
    }

    /**
     * The view stays in itemViews, so instantiateItem can reattach it later.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (any as View).detachView(container)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Leaves the shared-element transition name on the primary page's image and clears it on
        // every other cached page, so at most one image carries it.
        if (!transitionsDisabled) {
            itemViews.forEachIndexed { index, itemView ->
                // 为当前位置的图片设置transition name
                if (index == position) {
                    // 为当前选中的图片添加transitionName，用于共享元素动画
                    itemView?.findViewById<View>(R.id.k0f)?.transitionName = "transition_name_thumbnail"
                } else {
                    // 为其他页面图片移除transitionName，避免共享元素动画干扰
                    itemView?.findViewById<View>(R.id.k0f)?.transitionName = null
                }
            }
        }
    }

    /**
     * Kept even when the page is not built yet; position must be within the list or the array
     * write throws.
     */
    fun setSynthesisResult(position: Int, result: ImageSynthesisResult) {
        synthesisResults[position] = result
        // 存储结果并在视图上异步更新
        itemViews[position]?.let { view ->
            val simpleDraweeView = view.findViewById<DraweeImageView>(R.id.k0f)
            Logger.log("Debug-F updateSynthesisResult index = " + position)
            HandlerHook.viewPost(simpleDraweeView, ItemSynthesisRunnable(this, simpleDraweeView, result, 2))
        }
    }

    /**
     * A queued runnable and its view, cancelled together when the selection changes.
     */
    var pendingView: DraweeImageView? = null
    var pendingRunnable: PendingRunnable? = null

    /**
     * Repeated calls with the same position do nothing.
     */
    fun selectPosition(position: Int) {
        if (currentPosition != position) {
            // Cancels the queued runnable before the old page is touched, so it cannot run against
            // the page being left.
            pendingRunnable?.let {
                pendingView?.let { view ->
                    HandlerHook.viewRemoveCallbacks(view, it)
                }
            }
            pendingRunnable = null
            pendingView = null

            // On the first call currentPosition is -1, so getOrNull yields null and there is no
            // previous page to restore.
            val itemView = if (itemViews.getOrNull(currentPosition) != null) {
                itemViews[currentPosition]?.findViewById<DraweeImageView>(R.id.k0f)
            } else null

            // 实况播放容器
            val liveVideoBtn = if (itemViews.getOrNull(currentPosition) != null) {
                itemViews[currentPosition]?.findViewById<FrameLayout>(R.id.r46)
            } else null
            // Brings the old page back to its still image with the live container hidden.
            itemView.show()
            liveVideoBtn.hide()

            // The position must be updated before updateItemImage, which reads the page by this
            // index.
            currentPosition = position
            // 设置新的位置内容
            updateItemImage(currentPosition, false)
        }
    }

    /**
     * The settings flag picks between pushing a new request through the view's binder and a plain
     * setImageURI.
     */
    fun loadImage(view: DraweeImageView, uri: Uri) {
        val useThumbnailSetter =
            SettingsManager.getPrimaryProvider().getBoolean(
                31744,
                "image_preview_flash_black_opt",
                true,
                false
            )
        // 如果 view 已经绑定controller，则通过controller加载 以支持修复闪黑的图片
        if (useThumbnailSetter) {
            // Only views with a registered binder go through the controller path; others fall back
            // to setImageURI.
            val binder = viewHolders[view]
            if (binder != null){
                // The new request info is stored on the subject and then sent to each subscriber
                // that is not cancelled.
                binder.resultSubject?.let { resultSubject ->
                    val imagePipeline = ImagePipelineHolder.getPipeline()
                    val imageRequest = ImageFetchRequest.fromUri(uri)

                    val result = ImageRequestInfo(
                        imagePipeline,
                        imageRequest,
                        ImageSource.FULL_FETCH
                    )


                    resultSubject.currentInfo = result

                    // 通知所有订阅者
                    resultSubject.subscribers.forEach { subscriber ->
                        if (!subscriber.isCancelled()) {
                            subscriber.onInfoChanged(result)
                        }
                    }
                }
            } else {
                view.setImageURI(uri)
            }
        } else {
            // With the flag off the URI is always set directly.
            when{
                else -> {
                    view.setImageURI(uri)
                }
            }
        }
    }

    /**
     * Returns true only after starting or preparing dynamic playback for the current image.
     */
    fun playLivePhoto(autorun: Boolean): Boolean {
        // Overwrites hasAutoStarted first, so playLivePhoto(false) re-arms onPageReady for the
        // next updateItemImage(..., true).
        hasAutoStarted = autorun

        // Without a player both sides default to 0 and the check fails, e.g. position 0 and
        // duration 0 give false; a player already at its end also gives false.
        if ((player?.getCurrentPosition() ?: 0L) < (player?.getDuration() ?: 0L)) {
            editModel.imageAlbumData?.imageList?.getOrNull(currentPosition)
                ?.let { image ->
                    val srcLive = image.srcLiveInfo

                    // Both the live info and its path must be valid; a STATIC mode falls through
                    // to the final false.
                    if (srcLive != null && srcLive.hasValidLivePath()) {
                        // 1. 获取live视频信息
                        val previewMode =
                            editModel.imageAlbumData?.imageList?.getOrNull(currentPosition)
                                ?.srcLiveInfo?.livePhotoPreviewMode
                        if (previewMode != LivePhotoPreviewMode.STATIC) {
                            // 动态预览
                            if (autorun) {
                                // Autorun hides the still image and only prepares the player; a
                                // manual call plays it.
                                val itemView = itemViews.getOrNull(currentPosition)
                                itemView?.findViewById<DraweeImageView>(R.id.k0f).hide()
                                player?.prepare()
                            } else {
                                player?.play()
                            }
                            return true
                        }
                    } else {
                        return false
                    }
                }
        }
        return false
    }

    /**
     * Starts true, so onPageReady does not fire until playLivePhoto has reset this flag.
     */
    var hasAutoStarted: Boolean = true

    /**
     * Sets up live playback for one page; does nothing unless both image lists have an entry
     * there, the page exists and it has the live container.
     */
    fun updateItemImage(position: Int, autoPlay: Boolean) {
        val imageInfo = imageData.imageList.getOrNull(position)
        // The mode is read from the edit model's list while the image handed to the player comes
        // from imageData, both at the same position.
        val targetImage = editModel.imageAlbumData?.imageList?.getOrNull(position)

        targetImage?.let {
            val imageEditModel = editModel.creativeModel.imageEditModel
            val mapStr = imageEditModel.map

            // The map entry is only logged; a missing id uses an empty key and default.
            val res = MapUtils.getOrDefault(mapStr, targetImage.id ?: "", "")
            // Fires onPageReady once per re-arm: after playLivePhoto(false), the next call with
            // autoPlay true invokes it and sets the flag back.
            if (autoPlay && !hasAutoStarted) {
                if (onPageReady != null) {
                    onPageReady?.invoke()
                }
                hasAutoStarted = true
            }
            Logger.log(
                "Debug-F updateSynthesisResult" +
                        " position = " + position +
                        "  targetImage?.id = " + targetImage?.id +
                        " map String = " + res
            )
            // Only LIVE_PHOTO and LOOP images get a player; other modes leave the page static.
            if (listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP).contains(targetImage.getSrcLiveInfo()?.livePhotoPreviewMode)) {
                // 更新所有相关资源
                val itemView = itemViews.getOrNull(position)
                val draweeImageView: DraweeImageView? =
                    itemView?.findViewById<DraweeImageView>(R.id.k0f)
                // 实况播放容器
                val liveVideoBtn = if (itemViews.getOrNull(position) != null) {
                    itemViews.getOrNull(position)?.findViewById<FrameLayout>(R.id.r46)
                } else null
                if (imageInfo != null) {
                    // The still image is shown before setup so the page is not blank while the
                    // player prepares.
                    if (liveVideoBtn != null) {
                        draweeImageView.show()
                        player?.let { videoPlayer ->
                            editModel.creativeModel.imageEditModel.map[targetImage.id]
                            // isAutoStart passes hasAutoStarted as it stands after the check
                            // above.
                            videoPlayer.setupPreview(
                                image = imageInfo,
                                imageData = imageData,
                                editModel = editModel.creativeModel,
                                liveBtn = liveVideoBtn,
                                imageRatio = imageInfo.imageRatio,
                                previewMode = targetImage.getSrcLiveInfo()?.livePhotoPreviewMode
                                    ?: LivePhotoPreviewMode.LIVE_PHOTO,
                                coverImage = if (targetImage.getSrcLiveInfo()?.livePhotoPreviewMode == LivePhotoPreviewMode.LOOP) {
                                    // LOOP always uses the cover image.
                                    true
                                } else if (imageData.imageList.size == 1) {
                                    // Here previewMode is the adapter's PreviewState property, not
                                    // the image's live mode: a single LIVE_PHOTO image uses the
                                    // cover only in state ONE.
                                    targetImage.getSrcLiveInfo()?.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO && previewMode == PreviewState.ONE
                                } else {
                                    false
                                },
                                isAutoStart = hasAutoStarted
                            ) {
                                // Trailing lambda given to setupPreview; it shows the still image
                                // again whenever the player invokes it.
                                draweeImageView.show()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sets the scale type on the view's hierarchy, building one from app resources first if
         * the view has none.
         */
        fun applyScaleType(view: DraweeImageView, scaleType: DraweeScaleType) {
            if (view.hasHierarchy()) {
                val hierarchy = view.hierarchy
                hierarchy.setActualImageScaleType(scaleType)
            } else {
                // 如果没有hierarchy，先创建一个再设置
                val builder = HierarchyBuilder(ResourcesProvider.getResources())
                // The scale type is baked into the new hierarchy before it is attached, so no
                // second update is needed.
                builder.actualImageScaleType = scaleType
                view.setHierarchy(builder.build())
            }
        }
    }
}
