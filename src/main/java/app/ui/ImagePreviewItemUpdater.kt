/*
 * Binds one page of an image preview pager when run. It rounds or clears the corners of the page
 * container, picks a scale type, and loads the best available image. That image is the adapter's
 * synthesis result for the position, else an existing temporary synthesis file when the flag
 * allows it, else the source image. It then inflates a sticker container sized from the item width
 * and the image ratio, and fills a preview sticker layer with the image's non-text stickers. The
 * adapter supplies all shared state: image list, synthesis results, padding, ratios, view holders,
 * activity and lifecycle owner.
 */
package app.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.sticker.StickerContainerService
import com.ss.android.ugc.tiktok.lite.R

class ImagePreviewItemUpdater(
    val pageView: DraweeImageView,
    val pagerAdapter: PreviewImagePagerAdapter,
    val container: ViewGroup,
    val position: Int,
    val itemView: View,
) : Runnable {

    /**
     * Brackets bindImage with span begin and end. A throwable that ExceptionFilter.shouldCatch
     * rejects is rethrown, and in that case the end call is not reached because it is not in a
     * finally block.
     */
    override fun run() {
        ApiSpanUtils.begin("ImagePublishPreviewPageAdapter@57b9.instantiateItem\$1")
        try {
            bindImage()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.shouldCatch(throwable)) {
                throw throwable
            }
        }
        ApiSpanUtils.end("ImagePublishPreviewPageAdapter@57b9.instantiateItem\$1")
    }

    fun bindImage() {
        // bindImage does nothing for a page view that has no parent.
        if (pageView.parent == null) {
            return
        }
        val adapter = pagerAdapter
        val viewGroup = container
        val layoutInfo = adapter.feedContentLayoutInfo
        val photoRadius = layoutInfo?.uiConfig?.photoRadius
        // A positive radius turns on outline clipping. A null or non-positive radius clears both
        // clipping and the provider, so a reused container drops rounding from an earlier bind.
        if (photoRadius != null && photoRadius > 0) {
            viewGroup.clipToOutline = true
            viewGroup.outlineProvider = TargetOutlineProvider(photoRadius, 3)
            // The outline is invalidated at once only after a finished layout. Otherwise a layout
            // listener does it later.
            if (viewGroup.isLaidOut && !viewGroup.isLayoutRequested) {
                viewGroup.invalidateOutline()
            } else {
                viewGroup.addOnLayoutChangeListener(LayoutInvalidateListener())
            }
        } else {
            viewGroup.clipToOutline = false
            viewGroup.outlineProvider = null
        }
        // An out-of-range position yields null and ends binding, after the outline has already
        // been set.
        val data: SingleImageData = ListUtils17.getOrNull(
            this.position,
            adapter.imageAlbumData.imageList,
        ) ?: return
        val imageView = this.pageView
        // Runs only when bottomPadding is at most zero. Forced FIT_XY wins, a full-screen edit
        // gets CENTER_CROP, and anything else gets FIT_XY. The scaleByImageRatio branches below
        // can still override this.
        if (adapter.bottomPadding <= 0) {
            if (adapter.forceFitXy) {
                PreviewImagePagerAdapter.setScaleType(imageView, ScaleType.FIT_XY)
            } else if (data.editImageInfo.isFullScreen) {
                PreviewImagePagerAdapter.setScaleType(imageView, ScaleType.CENTER_CROP)
            } else {
                PreviewImagePagerAdapter.setScaleType(imageView, ScaleType.FIT_XY)
            }
        }

        if (SettingsManager2.getPrimaryProvider().getPrimitiveBooleanValue(
                31744,
                "image_preview_flash_black_opt",
                true,
                false
            )
        ) {
            // Replaces any earlier viewHolders entry keyed by this image view.
            adapter.viewHolders[imageView] = CropControllerBinder(imageView)
        }
        // A synthesis result for this position takes precedence over the source image.
        val synthesisResult = adapter.synthesisResults[this.position]
        if (synthesisResult != null) {
            PreviewLog.d("Debug-F instantiateItem updateSynthesisResult position = ${this.position}")
            // For example, with screenRatio 0.5, an imageRatio of 0.75 gives FIT_XY and 0.4 gives
            // CENTER_CROP.
            if (adapter.scaleByImageRatio) {
                PreviewImagePagerAdapter.setScaleType(
                    imageView,
                    if (synthesisResult.imageRatio > adapter.screenRatio) ScaleType.FIT_XY else ScaleType.CENTER_CROP
                )
            }
            adapter.loadImage(imageView, Uri.fromFile(LocalFile(synthesisResult.path)))
        } else {
            PreviewLog.d("Debug-F instantiateItem updateSynthesisResult use src position = ${this.position}")
            if (adapter.scaleByImageRatio) {
                PreviewImagePagerAdapter.setScaleType(
                    imageView,
                    if (data.srcImageInfo.imageRatio > adapter.screenRatio) ScaleType.FIT_XY else ScaleType.CENTER_CROP
                )
            }
            // Prefers the temporary synthesized image when it exists on disk.
            val imagePathToLoad = if (SettingsManager2.getPrimaryProvider().getPrimitiveBooleanValue(
                    31744,
                    "image_preview_use_temp_image",
                    true,
                    false
                )
            ) {
                val tempSynthesisPath = data.editImageInfo.tempSynthesisPath
                if (tempSynthesisPath != null && FileExistUtils.exists(tempSynthesisPath)) {
                    PreviewLog.d("Debug-F instantiateItem use tempSynthesisPath")
                    tempSynthesisPath
                } else {
                    data.srcImageInfo.path
                }
            } else {
                data.srcImageInfo.path
            }
            // Strings recognised as URIs are parsed as they are, and plain paths are wrapped as
            // file URIs.
            val imageUri = if (UriUtils6.isUriString(imagePathToLoad)) {
                UriProtector.parse(imagePathToLoad)
            } else {
                Uri.fromFile(LocalFile(imagePathToLoad))
            }
            adapter.loadImage(imageView, imageUri)
        }

        // Lays the image's non-text stickers over the preview.
        val adapter2 = this.pagerAdapter
        val view = this.itemView
        // Without sticker info, binding ends here with the image already loaded.
        val stickerData = data.stickerInfoNewEngine ?: return
        if (stickerData.hasSticker()) {
            view.findViewById<ViewStub>(R.id.vlj).inflate()
            val stickerContainerView = view.findViewById<FrameLayout>(R.id.vis)
            val hostActivity = adapter2.activity as? HostActivity ?: return
            val itemWidth = view.width
            // Height comes from width divided by the edit ratio. For example, width 1080 and ratio
            // 0.75 give 1440.
            val itemHeight = (itemWidth / data.editImageInfo.ratio).toInt()
            LayoutParamsUtils.setLayoutParams(
                stickerContainerView,
                FrameLayout.LayoutParams(itemWidth, itemHeight).apply {
                    gravity = 17
                }
            )

            // A new layer is created on each bind, in preview mode, sized to the sticker
            // container. Its lifecycle owner falls back to the host activity.
            val stickerLayer = StickerContainerService.getInstance().createStickerLayer()
            stickerLayer.initLayer(
                StickerLayerConfig(
                    mode = EditMode5.PREVIEW,
                    containerView = stickerContainerView,
                    stickerContainerSize = ContainerPosition(itemWidth, itemHeight),
                    editTouchFrameworkHostProvider = hostActivity,
                    stickerState = StickerInteractExporter.createStickerState(adapter2.editModel),
                    editTouchFrameworkSceneTagProvider = { "image_preview" },
                    editTouchFrameworkViewTagProvider = { "sticker_interact_view" },
                    layerLifecycleOwner = adapter2.lifecycleOwner ?: hostActivity
                )
            )
            val allStickers = data.stickerInfoNewEngine?.allStickers
            if (allStickers != null) {
                // Text stickers are dropped. The structs and the stickers go to addStickers as two
                // lists in the same order.
                val nonTextStickers = allStickers.filter {
                    it.stickerType != StickerType4.TEXT
                }
                stickerLayer.addStickers(
                    nonTextStickers.map { it.interactStickerStruct },
                    nonTextStickers,
                    null,
                    null
                )
            }
        }
    }
}
