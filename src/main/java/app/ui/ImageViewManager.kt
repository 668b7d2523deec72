/*
 * Drives an image element in a template. It owns the image-loading controller, turns the loaded
 * image's pixel size and the layout constraints into a measured size, and draws the current
 * drawable inside its padding and border. A "src" attribute goes to setImageUrl. When an image
 * arrives, onDrawableSizeChanged stores its size and may request layout, and measureImage then
 * uses that size. In flattened mode the manager draws and receives drawable callbacks itself;
 * otherwise the FetchImageView from createView does.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.MeasureSpec
import com.tiktok.myna.render.render.MynaElement

/**
 * Image View Manager
 *
 */
open class ImageViewManager(
    w: TemplateSession
) : MynaView(w), ImageRequestListener2 {
    /**
     * The last "src" value seen, so an unchanged source is not requested again.
     */
    var sourceValue: Any? = null
    var scaleTypeValue: Any? = null
    /**
     * Result of the latest measureImage, read by measure, layoutSelf and FetchImageView.onMeasure.
     */
    var measuredWidth: Int = 0
    var measuredHeight: Int = 0

    val fetchImageManager: DraweeController2

    /**
     * Loader choice: the config's own imageLoader first. Only if loaderFromRegistry is set, the
     * provider registered under registryKey is tried next. Otherwise null is passed to
     * createFetchImageManager.
     */
    init {
        val appContext = appContext
        val drawableResetPreFetch = w.config.drawableResetPreFetch
        TemplateSession.checkSession(w)
        val config = session.config
        var imageLoader = config.imageLoader
        if (imageLoader == null) {
            // fall back to the loader registered for this template
            imageLoader = if (config.loaderFromRegistry) {
                val provider = MynaCore.getImageLoaderProviders().get(config.registryKey) as ImageLoaderProvider?
                provider?.getImageLoader()
            } else {
                null
            }
        }
        fetchImageManager = ImageUtils.createFetchImageManager(
            appContext,
            drawableResetPreFetch,
            null,
            imageLoader
        )
    }

    /**
     * Pixel size of the last loaded image, -1 until onDrawableSizeChanged records one.
     * measureImage uses 1 instead of any value of zero or less when building default sizes.
     */
    var lastWidth: Int = -1
    var lastHeight: Int = -1
    /**
     * Refreshed by onStyleChanged. They decide in onDrawableSizeChanged whether a new image size
     * needs relayout.
     */
    var autoWidth: Boolean = true
    var autoHeight: Boolean = true

    init {
        fetchImageManager.imageListener = this
    }

    /**
     * Rounds layout-engine sizes to whole pixels, turns them into platform measure specs and
     * measures with zero insets. The packed result carries measuredWidth and measuredHeight.
     */
    override fun measure(
        width: Float,
        widthMode: LayoutValueType,
        height: Float,
        heightMode: LayoutValueType
    ): Long {
        measureImage(
            MeasureSpec.makeMeasureSpec(Math.round(width), MynaView.toMeasureMode(widthMode)),
            MeasureSpec.makeMeasureSpec(Math.round(height), MynaView.toMeasureMode(heightMode)),
            0, 0
        )
        return FloatPacker.pack(measuredWidth, measuredHeight)
    }

    /**
     * hs and vs are the horizontal and vertical insets around the image content. When both specs
     * are EXACTLY, the given sizes are taken and the image is ignored.
     */
    fun measureImage(widthMeasureSpec: Int, heightMeasureSpec: Int, hs: Int, vs: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val realWidth = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val realHeight = MeasureSpec.getSize(heightMeasureSpec)

        val isWidthFlexible = widthMode != MeasureSpec.EXACTLY
        val isHeightFlexible = heightMode != MeasureSpec.EXACTLY

        // height and width are exactly
        // image width and height will be ignored.
        if (!isWidthFlexible && !isHeightFlexible) {
            measuredWidth = realWidth
            measuredHeight = realHeight
            return
        }

        // width or height is flexible
        // image width and height will be taken into account
        val width = if (lastWidth <= 0) {
            1
        } else {
            lastWidth
        }
        val height = if (lastHeight <= 0) {
            1
        } else {
            lastHeight
        }
        // Uses the raw stored size, so before any image arrives -1/-1 gives a ratio of 1.
        val ratio = lastWidth.toFloat() / lastHeight

        var defaultWidth = width + hs
        var defaultHeight = height + vs
        var desiredWidth = 0
        var desiredHeight = 0

        // AT_MOST starts from the full limit; UNSPECIFIED starts from the image size plus insets.
        when (widthMode) {
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> desiredWidth = realWidth
            MeasureSpec.UNSPECIFIED -> desiredWidth = defaultWidth
        }

        when (heightMode) {
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> desiredHeight = realHeight
            MeasureSpec.UNSPECIFIED -> desiredHeight = defaultHeight
        }

        // Sizes change only when the proposed content ratio differs from the image ratio.
        if (ratio != 0f) {
            val realRatio = (desiredWidth - hs).toFloat() / (desiredHeight - vs)
            val delta = 0.0000001
            if (Math.abs(realRatio - ratio) > delta) {
                if (isWidthFlexible) {
                    if (isHeightFlexible) {
                        // Mixed modes: the AT_MOST side is capped at the image size and the other
                        // side is derived from it. Example, image 200x100 (ratio 2), no insets,
                        // width AT_MOST 300 and height UNSPECIFIED: width becomes min(200,300)=200
                        // and height becomes 200/2=100.
                        if (widthMode != heightMode) {
                            if (widthMode == MeasureSpec.AT_MOST) {
                                desiredWidth = Math.min(defaultWidth, realWidth)
                                desiredHeight =
                                    vs + Math.round((desiredWidth - hs) / ratio)
                            } else {
                                desiredHeight = Math.min(defaultHeight, realHeight)
                                desiredWidth = hs + Math.round((desiredHeight - vs) * ratio)
                            }
                        } else if (widthMode == MeasureSpec.AT_MOST) {
                            val heightWithRatio =
                                Math.min(defaultHeight, realHeight)
                            val widthWithRatio1 =
                                hs + Math.round((heightWithRatio - vs) * ratio)
                            if (widthWithRatio1 <= desiredWidth) {
                                desiredWidth = widthWithRatio1
                                desiredHeight = heightWithRatio
                            } else {
                                val widthWithRatio2 =
                                    Math.min(defaultWidth, realWidth)
                                val heightWithRatio2 =
                                    vs + Math.round((widthWithRatio2 - hs) / ratio)
                                if (heightWithRatio2 <= desiredHeight) {
                                    desiredWidth = widthWithRatio2
                                    desiredHeight = heightWithRatio2
                                }
                            }
                        }
                    } else {
                        // Height EXACTLY: the width follows the height through the ratio, but only
                        // if it fits within the width limit.
                        val widthWithRatio = hs + Math.round((desiredHeight - vs) * ratio)
                        if (widthWithRatio <= desiredWidth) {
                            desiredWidth = widthWithRatio
                        }
                    }
                } else {
                    // Width EXACTLY: the height follows the width. For example, 300 wide with
                    // ratio 2 and an AT_MOST 500 height gives 150. A derived height above the
                    // limit leaves the limit in place.
                    val heightWithRatio = vs + Math.round((desiredWidth - hs) / ratio)
                    if (heightWithRatio <= desiredHeight) {
                        desiredHeight = heightWithRatio
                    }
                }
            }
        }

        measuredWidth = desiredWidth
        measuredHeight = desiredHeight
    }

    /**
     * Adds top padding, bottom padding and the left-edge border width twice, once per side.
     * horizontalInsets is built the same way from left and right padding.
     */
    val verticalInsets: Int
        get() = getTopInset() + (Math.round(layoutNode.getLayoutPadding(BorderEdge.BOTTOM)) + getBorderInset())

    val horizontalInsets: Int
        get() = getLeftInset() + (Math.round(layoutNode.getLayoutPadding(BorderEdge.RIGHT)) + getBorderInset())

    fun getBorderInset(): Int {
        return Math.round(layoutNode.getLayoutBorder(BorderEdge.LEFT))
    }

    fun getTopInset(): Int {
        return Math.round(layoutNode.getLayoutPadding(BorderEdge.TOP)) + getBorderInset()
    }

    fun getLeftInset(): Int {
        return Math.round(layoutNode.getLayoutPadding(BorderEdge.LEFT)) + getBorderInset()
    }

    /**
     * The canvas is moved by the left and top insets, so a drawable bounded at 0,0 lands inside
     * the padding and border. restoreToCount undoes the move. Any throwable is reported, not
     * propagated.
     */
    override fun drawBackground(canvas: Canvas) {
        try {
            CanvasDrawHelper.drawContent(this, canvas) {
                fetchImageManager.getCurrentDrawable()?.let { drawable ->
                    val saveCount = canvas.save()
                    canvas.translate(getLeftInset().toFloat(), getTopInset().toFloat())
                    drawable.draw(canvas)
                    canvas.restoreToCount(saveCount)
                }
            }
        } catch (e: Throwable) {
            MynaAssert.report(e, { "ImageViewManager onDraw failed: ${e.message}" }, LogParams.empty())
        }
    }

    override fun layoutSelf(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val realWidth = right - left
        val realHeight = bottom - top

        // width or height changed
        if (measuredWidth != realWidth || measuredHeight != realHeight) {
            // EXACTLY specs take the early return in measureImage, which just copies the laid-out
            // size into the measured fields.
            measureImage(
                MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY),
                horizontalInsets, verticalInsets
            )
        }

        // A flattened element has no view of its own. Otherwise the FetchImageView gets the
        // measured size directly before its layout call.
        if (flattened) {
            layoutChanged(left, top, right, bottom)
        } else {
            (view as FetchImageView).applyMeasuredSize(measuredWidth, measuredHeight)
            view.layout(left, top, right, bottom)
        }

        // Bounds are the content box. For example, 100 wide with 4 px padding on each side and a 1
        // px border gives 100 - 10 = 90. A non-positive width or height collapses the bounds to
        // empty.
        fetchImageManager.getCurrentDrawable()?.also {
            val width = realWidth - horizontalInsets
            val height = realHeight - verticalInsets
            if (width <= 0 || height <= 0) {
                it.setBounds(0, 0, 0, 0)
            } else {
                it.setBounds(0, 0, width, height)
            }
        }
    }

    override fun onViewAttached() {
        fetchImageManager.onAttach()
    }

    override fun onViewDetached() {
        clearView()
        fetchImageManager.onDetach()
    }

    override fun unbind() {
        super.unbind()
        fetchImageManager.onDetach()
    }

    /**
     * Only "src" is read. A non-String source reaches setImageUrl as null, and the URL is set at
     * most once per call.
     */
    override fun onAttrsChanged(attrs: Map<*, *>) {
        var sourceChanged = false
        var value: Any?
        for (entry in attrs.entries) {
            value = entry.value
            when (entry.key) {
                "src" -> if (sourceValue != value) {
                    sourceValue = value
                    sourceChanged = true
                }
            }
        }

        if (sourceChanged) {
            fetchImageManager.setImageUrl(sourceValue as? String)
        }
    }

    override fun onStyleChanged(styles: Map<*, *>) {
        var value: Any?
        for ((key, attrValue) in styles) {
            value = attrValue
            when (key) {
                "scale_type" -> if (scaleTypeValue != value) {
                    scaleTypeValue = value

                    // Unknown or non-String values fall back to the default scale type. With no
                    // hierarchy, nothing is applied.
                    val scaleType: ImageScaleType = when (value as? String) {
                        "center_crop" -> ImageScaleTypes.CENTER_CROP
                        "fit_xy" -> ImageScaleTypes.FIT_XY
                        else -> ImageScaleTypes.DEFAULT
                    }

                    fetchImageManager.getHierarchy()?.setActualImageScaleType(scaleType)
                }
            }
        }

        // Recomputed on every style change, even without "scale_type". A missing dimension or the
        // literal "auto" counts as auto.
        val widthValue = widthDim
        val heightValue = heightDim
        autoWidth = widthValue == null || "auto".equals(widthValue)
        autoHeight = heightValue == null || "auto".equals(heightValue)
    }

    override fun onSessionChanged(newSession: TemplateSession) {
        session = newSession
        val manager = fetchImageManager
        TemplateSession.checkSession(newSession)
        manager.boundSession = null
    }

    override fun setPaddingValues(values: List<*>) {
        CanvasDrawHelper.applySpacing(this, ValueCasts.castList(values))
    }

    override fun setMarginValues(values: List<*>, style: BorderStyle3) {
        layoutNode.setBorder(BorderEdge.ALL, style.borderWidth)
        CanvasDrawHelper.applySpacing(this, ValueCasts.castList(values))
    }

    /**
     * A flattened element has no FetchImageView to follow visibility, so the drawable's visibility
     * is set here.
     */
    override fun setVisibilityTag(visibility: Int) {
        super.setVisibilityTag(visibility)
        if (flattened) {
            fetchImageManager.getCurrentDrawable()?.setVisible(
                visibility == View.VISIBLE,
                false
            )
        }
    }

    override fun verifyDrawableOwner(who: Drawable): Boolean {
        return if (fetchImageManager.getCurrentDrawable() == who) {
            true
        } else {
            super.verifyDrawableOwner(who)
        }
    }

    /**
     * Picks who receives the drawable's invalidation callbacks: the FetchImageView when the
     * element has its own view, this manager when flattened. Only the flattened path attaches the
     * controller here; the view path gets onAttach from the view's attach events.
     */
    override fun onElementBound(element: MynaElement) {
        if (!flattened) {
            val hostView = view
            val lastDrawable = fetchImageManager.getHierarchy()?.lastDrawable
            if (lastDrawable != null) {
                lastDrawable.callback = hostView
                return
            }
            MynaAssert.report(null, { "lastDrawable is null" }, LogParams.empty())
            return
        }

        val lastDrawable = fetchImageManager.getHierarchy()?.lastDrawable
        if (lastDrawable != null) {
            lastDrawable.callback = this
        } else {
            MynaAssert.report(null, { "lastDrawable is null" }, LogParams.empty())
        }

        if (isAttached) {
            fetchImageManager.onAttach()
        }
    }

    override fun setClipAndOverlap(type: String, value: Boolean) {
        if (MynaCore.isInitSafe()) {
            super.setClipAndOverlap(type, value)
        }
    }

    /**
     * Always passes true for defaultMargin, whatever the caller gave.
     */
    override fun setSpacing(spacings: List<*>, defaultMargin: Boolean) {
        super.setSpacing(spacings, true)
    }

    /**
     * Relayout is skipped when the layout node has a positive aspect ratio, when neither dimension
     * is auto, or when the ratio is unchanged. Example: with a fixed width, going from 200x100 to
     * 400x200 keeps ratio 2 and requests no layout. With both dimensions auto, any size change
     * requests one.
     */
    override fun onDrawableSizeChanged(
        drawable: Drawable,
        result: ImageResult2
    ) {
        // Nothing is recorded when no image info can be read from the result.
        val imageInfo = ImageUtils.getImageInfo(result) ?: return
        val realWidth = imageInfo.width
        val realHeight = imageInfo.height

        // size of the previous image
        val oldWidth = lastWidth
        val oldHeight = lastHeight

        if (oldWidth != realWidth || oldHeight != realHeight) {
            lastWidth = realWidth
            lastHeight = realHeight

            if (!autoWidth || !autoHeight) {
                // a fixed aspect ratio does not depend on the image size
                val aspectRatio = layoutNode.aspectRatio
                if (!aspectRatio.isNaN() && aspectRatio > 0f) {
                    return
                }

                // if neither width nor height is 'auto', do not relayout
                if (!autoWidth && !autoHeight) {
                    return
                }

                // if the ratio of new size is the same as the old size of image, do not relayout
                if (oldWidth > 0 && oldHeight > 0 && realHeight > 0 && realWidth > 0 &&
                    oldWidth.toFloat() / oldHeight == realWidth.toFloat() / realHeight
                ) {
                    return
                }
            }

            requestLayoutSelf()
        }
    }

    override fun onFailure(throwable: Throwable?) {

    }

    override fun onRequestSubmitted(request: ImageRequest3?) {

    }

    override fun createView(context: Context): View {
        val imageView = FetchImageView(context)
        imageView.viewManager = this
        return imageView
    }

    /**
     * Scroll offsets are always reported as 0.
     */
    override fun getScrollX(): Int {
        return 0
    }

    override fun getScrollY(): Int {
        return 0
    }
}
