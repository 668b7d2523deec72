/*
 * Sizes and loads photo-mode images into a SmartImageView. The size helpers turn screen width or a
 * given size plus an aspect ratio into pixel sizes, falling back to 237×316 dp when the ratio is
 * missing or not positive. loadPhotoImage builds a bordered rounded placeholder and sets up the
 * request: override size, blur-hash preview and high priority. It then starts the load
 * asynchronously or synchronously depending on a config flag.
 */
package app.ui

import android.content.Context
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.tiktok.lite.R

object PhotoImageLoader {

    const val ZERO = 0

    fun getSingleColumnWidth(): Int {
        // Screen width minus 84 dp, as whole pixels; the double-column variant subtracts 145 dp
        // instead.
        return ScreenUtils10.getScreenWidth() - IESUISdk.px2Int(DimenUtils.dpToPx(84))
    }

    fun getDoubleColumnWidth(): Int {
        return ScreenUtils10.getScreenWidth() - IESUISdk.px2Int(DimenUtils.dpToPx(145))
    }

    /**
     * SINGLE keeps the size as width with height = size / ratio, so 300 at ratio 1.5 gives
     * 300×200. MULTI keeps the size as height and snaps width to 4:3 or 3:4, so 300 gives 400×300
     * at ratio 1.5, 225×300 at ratio 0.5, and a square at exactly 1.
     */
    fun computeSizeByRatio(ratio: Float?, originImageSize: Int, layout: ImageLayout): Pair<Int, Int> {
        if (ratio == null || ratio <= 0f) {
            return Pair(IESUISdk.px2Int(DimenUtils.dpToPx(237)), IESUISdk.px2Int(DimenUtils.dpToPx(316)))
        }
        return when (layout) {
            ImageLayout.SINGLE -> {
                originImageSize to (originImageSize / ratio).toInt()
            }
            ImageLayout.MULTI -> {
                val height = originImageSize
                val width = if (ratio != 1f) {
                    val multiple = if (ratio > 1) 4F / 3F else 3F / 4F
                    originImageSize * multiple
                } else {
                    originImageSize
                }.toInt()

                width to height
            }

        }
    }


    /**
     * For landscape ratios the factor is 3/4 and for portrait 5/4, multiplied for FIX_WIDTH and
     * divided for FIX_HEIGHT. A size of 400 at ratio 2 gives 400×300 or 533×400, and at ratio 0.5
     * gives 400×500 or 320×400.
     */
    fun computeSizeByFixMode(ratio: Float?, imageSize: Int, mode: FixMode): Pair<Int, Int> {
        if (ratio == null || ratio <= 0f) {
            return IESUISdk.px2Int(DimenUtils.dpToPx(237)) to IESUISdk.px2Int(DimenUtils.dpToPx(316))
        }
        return when (mode) {
            FixMode.FIX_WIDTH -> {
                val height = if (ratio != 1f) {
                    val multiple = if (ratio > 1) 3F / 4F else 5F / 4F
                    imageSize * multiple
                } else {
                    imageSize
                }.toInt()
                imageSize to height
            }
            FixMode.FIX_HEIGHT -> {
                val width = if (ratio != 1f) {
                    val multiple = if (ratio > 1) 3F / 4F else 5F / 4F
                    imageSize / multiple
                } else {
                    imageSize
                }.toInt()
                width to imageSize
            }

        }
    }


    fun loadPhotoImage(
        photoModeImage: PhotoModeImage?,
        target: SmartImageView?,
        contentSize: Pair<Int, Int>?,
        aweme: Aweme?,
        decoder: ImageLoadListener?,
        context: Context,  index: Int,
        requestListener: ImageRequestListener?,
        layout: Boolean,
    ) {
        // One radius, 8 dp or 0, is shared by the placeholder corners and the view's own corner
        // rounding.
        val radius = DimenUtils.dpToPx(if (layout) 8 else 0)
        val placeHolder = GradientDrawableBuilder().run {
            this.strokeWidth = IESUISdk.px2Int(DimenUtils.dpToPx(0.5))
            this.defaultColorRes = R.attr.zc
            this.cornerRadius = radius
            this.strokeColorRes = R.attr.zb
            build(context)
        }
        val radii = floatArrayOf(radius, radius, radius, radius)
        if (target != null) {
            ImageViewCornerUtils.applyCornerRadius(target, radii)
        }

        ImageRequestFactory.load(
            ImageUrlModel(photoModeImage?.urlModel?.urlList)
        ).apply {
            // The same placeholder is also set as failureDrawable below, so a failed load keeps
            // the bordered rounded shape.
            this.placeholderDrawable = placeHolder


            // With opResize positive, contentSize is scaled by it and negatives are clamped to 0;
            // if either scaled side exceeds the image, both sides fall back to the image size. At
            // ratio 0.5 on a 600×600 image, content 1000×800 gives 500×400, while content 1400×800
            // gives 600×600. Without contentSize the image size is used, and without an image
            // nothing is overridden.
            if (DowngradeParams.opResize.value > 0.0f) {
                if (photoModeImage != null) {
                    if (contentSize == null) {
                        this.overrideWidth = photoModeImage.width
                        this.overrideHeight = photoModeImage.height
                    } else {
                        "loadImage resizing, originalSize=[${photoModeImage.width}, ${photoModeImage.height}], ".plus(
                            "contentSize=[${contentSize.first}, ${contentSize.second}]"
                        )
                        val sampleRatio = DowngradeParams.opResize.value
                        val sampledWidth = (sampleRatio * contentSize.first).toInt().let {
                            if (it < 0) 0 else it
                        }
                        val sampledHeight = (sampleRatio * contentSize.second).toInt().let {
                            if (it < 0) 0 else it
                        }
                        val overrideWidth = if (sampledWidth > photoModeImage.width ||
                            sampledHeight > photoModeImage.height
                        ) {
                            photoModeImage.width
                        } else {
                            sampledWidth
                        }
                        val overrideHeight = if (sampledWidth > photoModeImage.width ||
                            sampledHeight > photoModeImage.height
                        ) {
                            photoModeImage.height
                        } else {
                            sampledHeight
                        }
                        "samplingRatio=".plus(sampleRatio)
                            .plus(", sampledSize=[${overrideWidth}, ${overrideHeight}]")
                        this.overrideWidth = overrideWidth
                        this.overrideHeight = overrideHeight
                    }
                }
            } else {
                // When resizing is off, the image's own size is used, or 0×0 when there is no
                // image.
                val overrideWidth = photoModeImage?.width ?: 0
                val overrideHeight = photoModeImage?.height ?: 0
                this.overrideWidth = overrideWidth
                this.overrideHeight = overrideHeight
            }
            this.imageDecoder = decoder
            this.setRequestTag("photomode-friends")
            val photoModeInfo = PhotoModeImageUtils.getOrInitPhotoAt(
                aweme, index, false
            )
            // Blur-hash setup runs only when photo info exists at this index and that image entry
            // has a non-empty blurHashCode.
            if(photoModeInfo != null) {
                val blurHashCode = aweme?.photoModeImageInfo
                    ?.imageList?.getOrNull(index)?.blurHashCode
                if(!blurHashCode.isNullOrEmpty()){
                    // FIT_CENTER uses the photo's own dimensions. Otherwise the view's measured
                    // size is used, falling back to the photo's size while the view is still
                    // unmeasured, and 0×0 with no target.
                    if(target?.hierarchy?.actualImageScaleType == ImageScaleType.FIT_CENTER) {
                        this.resizeWidth = photoModeInfo.width
                        this.resizeHeight = photoModeInfo.height
                    } else {
                        if (target == null) {
                            this.resizeWidth = 0
                            this.resizeHeight = 0
                        } else if(target.width == 0 || target.height == 0) {
                            this.resizeWidth = photoModeInfo.width
                            this.resizeHeight = photoModeInfo.height
                        } else {
                            this.resizeWidth = target.width
                            this.resizeHeight = target.height

                        }
                    }

                    //loadBlurHash

                    if(aweme?.photoModeImageInfo?.imageList?.getOrNull(index)
                            ?.blurHashPreviewType == 2){
                        // Preview type 2 supplies the code as blurHashSrc; any other type takes
                        // the else branch.
                        this.blurHashSrc = blurHashCode
                        this.sampleReserveSize = 1
                        this.blurHashDrawDelay = 1
                    }  else{
                        // The scale is 20 divided by the aspect ratio, or by 1 when it is absent,
                        // so ratio 0.5 gives 40.
                        val blurDrawableScale = 20 / (photoModeInfo.aspectRatio ?: 1f)
                        this.blurDegree = 20
                        this.preferQualityOverSpeed = blurDrawableScale.toInt()
                        this.preview = blurHashCode
                    }
                }

            }
            this.progressive = true
            this.failureDrawable = placeHolder
            this.priority = ImagePriority.HIGH

            this.target = target
            // Both branches pass the same requestListener; the config flag only chooses the async
            // or sync call.
            if (ConfigSetting.setting.value) {
                loadAsyncSafelyWithCallback(requestListener)
            } else {
                loadSafelyWithCallback(requestListener)
            }


        }
    }


}
