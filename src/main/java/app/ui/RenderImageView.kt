/*
 * Shows the root drawable of an image hierarchy inside a plain View. Fetching is gated by three
 * flags, fetchRequested, attached and visibleToUser, and fetchImage gives up at once if any of
 * them is false. Attach, detach, temporary detach and drawable visibility callbacks change these
 * flags through setAttachFlag, setVisibleToUser and updateFetchState, then call fetchImage or
 * resetImage. fetchImage first tries the memory cache synchronously. On a miss it posts a pipeline
 * fetch carrying the current FetchCancelTag, which is cancelled and replaced when fetching is
 * turned off with clearDrawable set. The loaded result is held in imageResult, and its pixel size
 * feeds onMeasure.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView

/**
 * Acts as the root drawable's visibility callback, registered in init, so drawable visibility
 * changes reach setVisibleToUser.
 */
class RenderImageView(context: Context) : View(context, null, 0), VisibilityCallback {
    val holder: HierarchyHolder<ImageHierarchy>
    val cacheCleaner: CacheCleaner
    val drawableResources: DrawableResources

    var callerContext: Any? = null
    /**
     * The last URI set by the manager. It is fetched again on attach, on finishing a temporary
     * detach, and when the view becomes visible to the user.
     */
    var imageUri: Uri? = null

    /**
     * When true, fetchImage resets the hierarchy before a new load. It does this once, either
     * while cancelling the loader's previous load or just before posting the fetch.
     */
    var retainOnReset: Boolean = false

    /**
     * Opens the fetchImage gate. It is set by attach, by becoming visible and by the manager. It
     * is cleared once a fetch is served from cache, posted, or dropped for a null URI.
     */
    var fetchRequested = false
    /**
     * The tag current when a fetch is posted is the one that fetch receives. updateFetchState
     * marks it cancelled and replaces it.
     */
    var cancelTag = FetchCancelTag()

    var attached = false
    var visibleToUser = false

    // Coalesces repeated invalidations until the next draw.
    var needsRedraw = false

    val controllerBuilderLazy: Lazy<ImageControllerBuilder> =
        lazy { ImageControllerBuilder(context, this) }
    var loader: UriImageLoader? = null

    /**
     * The size of the last loaded image, with -1 meaning unknown. onMeasure treats a non-positive
     * value as 1 for natural sizing.
     */
    var imageWidth = -1
    var imageHeight = -1

    /**
     * Set from styles by the manager. aspectRatio stays NaN until a ratio is supplied, and
     * onImageLoaded skips layout only for a positive one.
     */
    var adjustWidth = true
    var adjustHeight = true
    var aspectRatio = Float.NaN

    /**
     * Holds the result behind the shown drawable. Each replacement or release closes the previous
     * result first, after asserting the main thread.
     */
    var imageResult: ImageResult<DecodedImage>? = null

    init {
        // A process-wide setting fixed by the first view created. Apps targeting an API below 24
        // also push the view's own visibility to the drawable from setVisibility and from attach
        // and detach.
        if (!ImageUtils.initialized) {
            ImageUtils.useLegacyVisibility = context.applicationInfo.targetSdkVersion < 24
            ImageUtils.initialized = true
        }
        val provider = ImagePipelineProvider.getInstance()
        cacheCleaner = provider.getCacheCleaner()
        drawableResources = DrawableResources(context.resources, provider.getDrawableFactory(context))
        val builtHierarchy = ImageHierarchyBuilder.newBuilder(context, null).build()
        holder = HierarchyHolder(builtHierarchy)
        val rootDrawable = builtHierarchy.rootDrawable
        rootDrawable.setCallback(this)
        // In legacy mode only the view's visibility flag counts. Otherwise the view must also be
        // attached, in a visible window and shown.
        val visible = if (ImageUtils.useLegacyVisibility) {
            visibility == View.VISIBLE
        } else {
            isAttachedToWindow && windowVisibility == View.VISIBLE && isShown
        }
        rootDrawable.setVisible(visible, true)
        // Recorded here so that a later setVisibleToUser call with the same value is ignored.
        visibleToUser = visible
        rootDrawable.visibilityCallback = this
    }

    /**
     * A non-null controller causes the custom loader to be released before the holder takes it.
     * Passing null only updates the holder.
     */
    fun setDraweeController(controller: ImageDraweeController?) {
        if (controller != null) {
            loader?.release()
        }
        holder.setController(controller)
    }


    fun getController() = holder.controller


    val controllerBuilder: ImageControllerBuilder
        get() = controllerBuilderLazy.value



    val drawable: Drawable?
        get() = holder.hierarchy?.rootDrawable

    internal val hierarchy: ImageHierarchy?
        get() = holder.hierarchy



    /**
     * Reads of the tag assert the main thread, where updateFetchState also swaps it.
     */
    private val fetchCancelTag: FetchCancelTag
        get() {
            RenderAssert.assertMainThread()
            return cancelTag
        }

    /**
     * Does nothing when the flag is unchanged, and clearTag is ignored in that case. Only
     * switching fetching off with clearDrawable cancels the current tag and installs clearTag or a
     * fresh one. For example, a detach after a posted fetch re-arms the flag and then clears it,
     * cancelling the tag that fetch holds.
     */
    fun updateFetchState(fetchRequested: Boolean, clearDrawable: Boolean, clearTag: FetchCancelTag?) {
        if (this.fetchRequested == fetchRequested) return
        this.fetchRequested = fetchRequested
        if (!fetchRequested && clearDrawable) {
            val tag = this.fetchCancelTag
            RenderAssert.assertMainThread()
            tag.cancelled = true
            this.cancelTag = clearTag ?: FetchCancelTag()
        }
    }

    /**
     * Attaching marks the holder and controller attached and re-arms fetching. Detaching clears
     * needsRedraw so the next invalidate goes through, and cancels the current tag.
     */
    private fun setAttachFlag(isAttached: Boolean) {
        if (this.attached == isAttached) return
        this.attached = isAttached
        if (isAttached) {
            holder.holderAttached = true
            holder.controllerAttached = true
            updateFetchState(true, false, null)
        } else {
            this.needsRedraw = false
            updateFetchState(false, true, null)
        }
    }

    /**
     * Becoming visible re-arms fetching and fetches imageUri. Becoming hidden releases the image
     * first, then turns fetching off without cancelling the tag.
     */
    override fun setVisibleToUser(visible: Boolean) {
        if (visibleToUser == visible) return
        visibleToUser = visible

        if (visibleToUser) {
             updateFetchState(true, false, null)
             fetchImage(imageUri)
        } else {
             resetImage()
             updateFetchState(false, false, null)
        }
    }

    /**
     * The controller detach is posted rather than run inline, and only if the controller was
     * attached. The size is reset to -1 so the next image is always treated as a size change.
     */
    fun resetImage() {
        val holder = this.holder
        holder.holderAttached = false
        if (holder.controllerAttached) {
            holder.controllerAttached = false
            ImageUtils.post(Runnable { holder.detachController() })
        }
        releaseImage(true)
        imageWidth = -1
        imageHeight = -1
    }

    fun fetchImage(uri: Uri?) {
        if (!fetchRequested) return
        if (!attached) return
        if (!visibleToUser) return

        // A null URI clears the view: fetching is turned off with the tag cancelled, and the
        // hierarchy and held result are released.
        if (uri == null) {
            updateFetchState(false, true, null)
            releaseImage(true)
            return
        }

        // Records whether the hierarchy was already reset here, so the later retainOnReset reset
        // is not repeated.
        var isStopClear = false
        loader?.let {
            if (retainOnReset) {
                hierarchy?.reset()
                isStopClear = true
            }
            it.cancelLoad()
        }

        // A custom loader may supply the request. If there is no loader, or it returns null, a
        // request with the default cache choice is built from the URI.
        var finalReq = loader?.load(uri, null)
        if (finalReq == null) {
            val builder = ImageFetchRequestBuilder.fromUri(uri)
            builder.cacheChoice = ImageCacheChoice.DEFAULT
            finalReq = builder.build()
        }

        val finalReq2 = finalReq

        // Cache fast path. A request with a postprocessor looks up the decoded data source, any
        // other request the plain one. A miss at any step falls through to the posted fetch.
        val imagePipeline = cacheCleaner.pipelineController
        val ctx = callerContext
        if (imagePipeline != null && finalReq2 != null) {
            val processor = finalReq2.postprocessor
            var source: ImageCacheKey? = null
            if (processor == null) {
                source = imagePipeline.getDataSource(finalReq2, ctx)
            } else {
                source = imagePipeline.getDecodedDataSource(finalReq2, ctx)
            }

            if (source != null) {
                 val finalRef = ImageUtils.toResult(cacheCleaner.memoryCache, source)
                 if (finalRef != null) {
                     val ctrl = getController()
                     val d = ImageUtils.createDrawable(finalRef, drawableResources, ctrl?.config)
                     if (d != null && hierarchy != null) {
                         if (finalReq2 != null) {
                             // On a cache hit the request listener still receives a matching start
                             // and end, so request events are reported even without a pipeline
                             // fetch.
                             val listener = cacheCleaner.getEventCallbacks(finalReq2, null) as ImageDecodeListener
                             listener.onRequestStarted(finalReq2, callerContext, "-1", false)
                             listener.onRequestEnded(finalReq2, "-1", false)
                         }
                         onImageLoaded(d, finalRef)
                         // The image was shown synchronously, so fetching is turned off and the
                         // tag cancelled.
                         updateFetchState(false, true, null)
                         return
                     }
                 }
            }
        }

        if (!isStopClear && retainOnReset) {
            hierarchy?.reset()
        }

        // The tag is captured before posting. Replacing cancelTag later does not change which tag
        // this fetch holds, but cancelling it does.
        val tag = this.fetchCancelTag
        ImageUtils.post(Runnable {
            ImageUtils.fetchImage(this, finalReq2, tag)
        })

        // Turned off without cancelling, so the posted fetch keeps a live tag and further
        // fetchImage calls return early until something re-arms the flag.
        updateFetchState(false, false, null)
    }

    /**
     * The drawable goes into the hierarchy before the old result is closed and the new one stored.
     * Layout is requested only when the image size differs from the stored size and the style lets
     * that size matter.
     */
    fun onImageLoaded(drawable: Drawable?, result: ImageResult<DecodedImage>?) {
        if (drawable != null) {
            hierarchy?.setImageDrawable(drawable, 1f, true)
        }

        RenderAssert.assertMainThread()
        imageResult?.let {
            ImageResult.close(it)
            imageResult = null
        }
        imageResult = result

        val info = ImageUtils.getImageInfo(result) ?: return
        val w = info.width
        val h = info.height
        val oldWidth = imageWidth
        val oldHeight = imageHeight

        if (oldWidth != w || oldHeight != h) {
            imageWidth = w
            imageHeight = h

            // With both sides adjustable, any size change needs a new measure.
            if (adjustWidth && adjustHeight) {
                requestLayout()
                return
            }

            val ar = aspectRatio
            // A positive fixed aspect ratio makes the image size irrelevant to layout here.
            if (!ar.isNaN() && ar > 0) {
                return
            }

            if (!adjustWidth && !adjustHeight) {
                return
            }

            // If one side adjusts and the ratio is exactly the same, layout is skipped. For
            // example, 100x50 to 200x100 gives 2.0 both times and no layout, while 200x150
            // requests one.
            if (oldWidth > 0 && oldHeight > 0 && h > 0 && w > 0) {
                if ((oldWidth.toFloat() / oldHeight.toFloat()) == (w.toFloat() / h.toFloat())) {
                    return
                }
            }

            requestLayout()
        }
    }

    /**
     * isExternal also resets the hierarchy. In either case the held result is closed on the main
     * thread.
     */
    fun releaseImage(isExternal: Boolean) {
        if (isExternal) {
            hierarchy?.reset()
        }

        RenderAssert.assertMainThread()

        imageResult?.let {
            ImageResult.close(it)
            imageResult = null
        }
    }

    /**
     * Accepting the root drawable lets its invalidation and scheduling requests reach this view.
     */
    override fun verifyDrawable(drawable: Drawable): Boolean {
        if (drawable == this.drawable) {
            return true
        }
        return super.verifyDrawable(drawable)
    }

    override fun invalidate() {
        // needsRedraw is cleared only in drawImage and on detach. Until one of those happens,
        // further invalidate calls return here.
        if (this.needsRedraw) return
        this.needsRedraw = true
        super.invalidate()
    }

    override fun invalidateDrawable(drawable: Drawable) {
        if (drawable == this.drawable) {
            invalidate()
        } else {
            super.invalidateDrawable(drawable)
        }
    }

    override fun hasOverlappingRendering(): Boolean {
        return background != null
    }

    /**
     * Beyond the base check, the view counts as opaque when the root drawable reports OPAQUE and
     * its bounds cover the whole view. Because layout shrinks the bounds by the padding, any
     * padding makes this test fail.
     */
    override fun isOpaque(): Boolean {
        val d = this.drawable
        if (super.isOpaque()) {
            return true
        }

        if (d != null && d.getOpacity() == PixelFormat.OPAQUE) {
            val db = this.drawable
            if (db != null) {
                val bounds = db.getBounds()
                if (bounds.left <= 0 && bounds.top <= 0 && bounds.right >= width && bounds.bottom >= height) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The attach flag is cleared before the image is reset, which cancels the current tag. The
     * image is then released and the controller detach posted.
     */
    override fun onStartTemporaryDetach() {
        setAttachFlag(false)
        super.onStartTemporaryDetach()
        resetImage()
    }

    /**
     * The attach flag is restored before fetchImage, so the attached gate passes.
     */
    override fun onFinishTemporaryDetach() {
        setAttachFlag(true)
        super.onFinishTemporaryDetach()
        fetchImage(imageUri)
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        val dr = this.drawable
        if (dr != null) {
            dr.setLayoutDirection(layoutDirection)
        }
    }

    /**
     * The flag is set before fetchImage so the attached gate passes. In legacy mode the drawable
     * is given the view's own visibility here.
     */
    override fun onAttachedToWindow() {
        setAttachFlag(true)
        super.onAttachedToWindow()
        if (ImageUtils.useLegacyVisibility) {
            this.drawable?.let {
                it.setVisible(visibility == View.VISIBLE, false)
            }
        }
        fetchImage(imageUri)
    }

    /**
     * Detaching cancels the tag, hides the drawable in legacy mode and releases the image.
     */
    override fun onDetachedFromWindow() {
        setAttachFlag(false)
        super.onDetachedFromWindow()
        if (ImageUtils.useLegacyVisibility) {
            this.drawable?.let {
                it.setVisible(false, false)
            }
        }
        resetImage()
    }

    /**
     * The drawable's bounds are the content box placed at the origin, and drawImage supplies the
     * padding offset. For example, a width of 100 with 10 padding on each side gives a bound width
     * of 80. A non-positive content size gives empty bounds.
     */
    override fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        super.layout(left, top, right, bottom)
        val d = this.drawable ?: return

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        val newW = width - paddingLeft - paddingRight
        val newH = height - paddingTop - paddingBottom

        if (newW <= 0 || newH <= 0) {
            d.setBounds(0, 0, 0, 0)
        } else {
            d.setBounds(0, 0, newW, newH)
        }
    }

    override fun onDraw() {
    }

    /**
     * With clipping enabled and a ClipBackgroundDrawable whose provider is enabled, the image is
     * drawn inside the provider's path, and the canvas is restored even if drawing throws.
     * Otherwise the image is drawn directly or through CanvasDrawHelper. Any throwable is logged,
     * not rethrown.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            if (ClipBackgroundDrawable.clipEnabled) {
                val bg = this.getBackground()
                if (bg !is ClipBackgroundDrawable ||  bg.clipPathProvider?.enabled != true) {
                    drawImage(canvas)
                    return
                }

                val clipProvider = (bg as ClipBackgroundDrawable).clipPathProvider!!
                clipProvider.updateFor(this)
                val path = clipProvider.getPath()
                val restore = canvas.save()
                canvas.clipPath(path)
                try {
                    drawImage(canvas)
                } finally {
                    canvas.restoreToCount(restore)
                }
            } else {
                CanvasDrawHelper.draw(this, canvas) {
                    drawImage(canvas)
                }
            }
        } catch (t: Throwable) {
            RenderAssert.logError(t, { "onDraw failed: $t" }, emptyMap())
        }
    }

    /**
     * The translation is skipped only when the top and left padding are both zero. Right and
     * bottom padding only affect the bounds set in layout.
     */
    fun drawImage(canvas: Canvas) {
        needsRedraw = false
        val dr = this.drawable ?: return
        if (this.paddingTop == 0 && this.paddingLeft == 0) {
            dr.draw(canvas)
            return
        }

        val save = canvas.save()
        canvas.translate(this.getPaddingLeft().toFloat(), this.getPaddingTop().toFloat())
        dr.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ImageView::class.java.name
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent?) {
        super.onPopulateAccessibilityEvent(event)
        if (event == null) return
        val desc = contentDescription
        if (!TextUtils.isEmpty(desc)) {
            event.text.add(desc)
        }
    }

    /**
     * Any name other than the two listed, including null, falls back to FIT_CENTER.
     */
    fun setScaleType(scaleType: String?) {
        hierarchy?.setActualImageScaleType(when (scaleType) {
            "center_crop" -> ImageScaleType.CENTER_CROP
            "fit_xy" -> ImageScaleType.FIT_XY
            else -> ImageScaleType.FIT_CENTER
        })
    }

    /**
     * When both specs are EXACTLY, they are used as given. Otherwise each axis starts at its spec
     * size, or unbounded for UNSPECIFIED, and the free axis follows the image ratio, never beyond
     * its starting limit. For example, AT_MOST 300x300 with a 200x100 image gives height min(100,
     * 300) = 100 and width round(100 * 2) = 200, so 200x100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        var wm = widthMode != View.MeasureSpec.EXACTLY
        var hm = heightMode != View.MeasureSpec.EXACTLY

        if (!wm && !hm) {
            setMeasuredDimension(widthSize, heightSize)
            return
        }

        // An unknown size counts as 1 when sizing from the image.
        var w = if (imageWidth > 0) imageWidth else 1
        var h = if (imageHeight > 0) imageHeight else 1

        val paddingH = paddingLeft + paddingRight
        val paddingV = paddingTop + paddingBottom

        var measuredW = Int.MAX_VALUE
        var measuredH = Int.MAX_VALUE

        when (widthMode) {
            View.MeasureSpec.AT_MOST -> measuredW = widthSize
            View.MeasureSpec.UNSPECIFIED -> measuredW = Int.MAX_VALUE
            View.MeasureSpec.EXACTLY -> measuredW = widthSize
            else -> measuredW = w + paddingH
        }

        when (heightMode) {
            View.MeasureSpec.AT_MOST -> measuredH = heightSize
            View.MeasureSpec.UNSPECIFIED -> measuredH = Int.MAX_VALUE
            View.MeasureSpec.EXACTLY -> measuredH = heightSize
            else -> measuredH = h + paddingV
        }

        // Taken from the raw fields: an unknown -1 by -1 size gives 1, and the ratio is zero only
        // when imageWidth is 0.
        val aspectRatio = imageWidth.toFloat() / imageHeight.toFloat()
        if (aspectRatio == 0f) {
            setMeasuredDimension(measuredW, measuredH)
            return
        }

        val viewRatio = (measuredW - paddingH).toFloat() / (measuredH - paddingV).toFloat()
        // Sizes are adjusted only when the content ratio differs from the image ratio by more than
        // a tiny tolerance.
        if (Math.abs(viewRatio - aspectRatio) > 0.0000001) {
            // With an exact width, height follows from the ratio. For example, width 300 and ratio
            // 2 give height 150, kept only if it is within the height limit.
            if (!wm) {
                val newH = Math.round((measuredW - paddingH) / aspectRatio) + paddingV
                if (newH <= measuredH) {
                    measuredH = newH
                }
            } else if (hm) {
                // With both axes AT_MOST, the natural height capped by its limit is tried first
                // and the width derived from it. If that width is too wide, width is capped
                // instead and height derived. Two UNSPECIFIED axes keep the unbounded values.
                if (widthMode == heightMode) {
                    if (widthMode == View.MeasureSpec.AT_MOST) {
                        var ah = Math.min(h + paddingV, heightSize)
                        var aw = Math.round((ah - paddingV) * aspectRatio) + paddingH
                        if (aw <= measuredW) {
                            measuredW = aw
                            measuredH = ah
                        } else {
                            aw = Math.min(w + paddingH, widthSize)
                            ah = Math.round((aw - paddingH) / aspectRatio) + paddingV
                            if (ah <= measuredH) {
                                measuredW = aw
                                measuredH = ah
                            }
                        }
                    }
                } else if (widthMode == View.MeasureSpec.AT_MOST) {
                    measuredW = Math.min(w + paddingH, widthSize)
                    measuredH = Math.round((measuredW - paddingH) / aspectRatio) + paddingV
                } else {
                    measuredH = Math.min(h + paddingV, heightSize)
                    measuredW = Math.round((measuredH - paddingV) * aspectRatio) + paddingH
                }
            } else {
                // With an exact height, width follows the ratio and is kept only if it fits.
                val newW = Math.round((measuredH - paddingV) * aspectRatio) + paddingH
                if (newW <= measuredW) {
                    measuredW = newW
                }
            }
        }

        setMeasuredDimension(measuredW, measuredH)
    }

    /**
     * In legacy mode the drawable's visibility follows the view's flag, applied on the visibility
     * executor.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (ImageUtils.useLegacyVisibility) {
            RenderExecutors.visibilityExecutor().execute {
                drawable?.setVisible(visibility == View.VISIBLE, false)
            }
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Visibility is recomputed from attachment, window visibility and shown state, applied on
        // the visibility executor.
        RenderExecutors.visibilityExecutor().execute {
            drawable?.setVisible(isAttachedToWindow && windowVisibility == View.VISIBLE && isShown, false)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        RenderExecutors.visibilityExecutor().execute {
            drawable?.setVisible(isAttachedToWindow && windowVisibility == View.VISIBLE && isShown, false)
        }
    }

    override fun toString(): String {
        val stringHelper = ObjectsHelper.toStringHelper(this)
        stringHelper.add(holder.toString(), "holder")
        return stringHelper.toString()
    }

    companion object {
        const val UNSET = 0
    }
}
