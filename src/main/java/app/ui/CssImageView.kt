/*
 * Image view that loads a source string into the drawable of its hierarchy once it knows a
 * positive laid-out size, and draws that drawable itself. Layout changes store the new size in
 * viewWidth and viewHeight and set needsReload. loadImage then runs the source through the
 * optional urlBuilder, builds a request sized to those values and clears the flag, so a source and
 * size are requested once until a new size, mode or source sets the flag again. Measuring keeps
 * the viewWidth:viewHeight ratio when a dimension is not exact, and drawing can clip to the
 * background's path. A companion flag, cached from the app's target SDK, decides whether
 * visibility is pushed to the drawable.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import kotlin.math.abs
import kotlin.math.min

/**
 * Image view subclass which supports CSS width & height.
 * Also supports to log for performance when loading images.
 *  */
internal class CssImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SmartImageView(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    /**
     * Source to load; it is requested again on attach and after a temporary detach.
     */
    var src: String? = null
    var trackParams: Map<String, Any>? = null
    var imageScaleType: ImageScaleType? = null
    /**
     * Last laid-out width and height, padding included, from onLayoutChange; loadImage needs both
     * positive and uses them as the request's size, and onMeasure uses their ratio.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Set when the source, size or scale mode changes; loadImage does nothing while it is false
     * and clears it once a request is issued.
     */
    var needsReload: Boolean = false

    /**
     * Folds repeated invalidate calls into one until drawImage resets it at the start of the next
     * draw.
     */
    var invalidatePending = false
    var cssWidth: BorderStyle3? = null
    var cssHeight: BorderStyle3? = null
    /** Storing the URL processor applied to the source before loading */
    var urlBuilder: Loader2? = null

    /** Performance stats tracker */
    var perfManager: PerfSession4? = null

    /**
     * Only the first instance reads the target SDK; later instances reuse the cached companion
     * flag.
     */
    init {
        if (!sSdkChecked) {
            sTargetBeforeN = context.applicationInfo.targetSdkVersion < 24
            sSdkChecked = true
        }
        // Listening to its own layout changes lets size changes trigger reloads through
        // onLayoutChange.
        addOnLayoutChangeListener(this)
    }

    /**
     * Returns the drawable held by the hierarchy, if any.
     */
    fun getImageDrawable(): Drawable? {
        return hierarchy?.drawable
    }

    /**
     * After the superclass lays out, the drawable is sized to the content area: a 100x80 view with
     * padding 10 on every side gives bounds 0,0,80,60. A content area of zero or less collapses
     * the bounds to empty.
     */
    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        val drawable = getImageDrawable()
        if (drawable != null) {
            val newWidth = width - paddingLeft - paddingRight
            val newHeight = height - paddingTop - paddingBottom
            if (newWidth <= 0 || newHeight <= 0) {
                drawable.setBounds(0, 0, 0, 0)
            } else {
                drawable.setBounds(0, 0, newWidth, newHeight)
            }
        }
    }

    /**
     * Visibility is pushed to the drawable only for targets below 24; loadImage then issues a
     * request only if needsReload is still set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (sTargetBeforeN) {
            val drawable = getImageDrawable()
            drawable?.setVisible(visibility == VISIBLE, false)
        }
        loadImage(src, trackParams)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (sTargetBeforeN) {
            val drawable = getImageDrawable()
            drawable?.setVisible(false, false)
        }
        ViewCleaner.clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            drawWithClip(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    // Clips to the background's path when the background provides an enabled one
    fun drawWithClip(canvas: Canvas) {
        // With clipping enabled globally, the canvas is saved, clipped, drawn and restored in a
        // finally block, so a failing draw does not leave the clip on the canvas. Any throwable
        // from drawing is reported rather than passed up.
        try {
            if (ClipBackgroundDrawable.clipEnabled) {
                val bg = background
                if (bg is ClipBackgroundDrawable) {
                    val provider = bg.clipPathProvider
                    if (provider != null && provider.enabled) {
                        // Bounds are refreshed before the path is read so the clip matches the
                        // view's current size.
                        provider.updateBounds(this)
                        val clipPath = provider.path
                        val saveCount = canvas.save()
                        canvas.clipPath(clipPath)
                        try {
                            drawImage(canvas)
                        } finally {
                            canvas.restoreToCount(saveCount)
                        }
                        return
                    }
                }
                // A background without an enabled clip provider still draws the image, only
                // unclipped.
                drawImage(canvas)
                return
            }

            // When clipping is off globally, the helper performs the draw and calls back into
            // drawImage.
            CanvasDrawHelper.draw(this, canvas) { drawImage(canvas) }
        } catch (e: Throwable) {
            MynaAssert.report(e, { "CssImageView.drawWithClip failed: $e" }, emptyMap())
        }
    }

    fun drawImage(canvas: Canvas) {
        // Reset the redraw flag before drawing
        invalidatePending = false

        val drawable = getImageDrawable()
        if (drawable == null) {
            // Nothing to render currently. Just bail out
            return
        }

        // The drawable's bounds start at zero (see layout), so left and top padding are applied by
        // translating the canvas, while right and bottom padding are already left out of the
        // bounds.
        if (paddingTop != 0 || paddingLeft != 0) {
            // The count is taken before save, so restoreToCount also undoes the translation.
            val saveCount = canvas.saveCount
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            drawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            drawable.draw(canvas)
        }
    }

    /**
     * With both modes exact, the spec sizes are used as they are. Otherwise the wanted size is
     * viewWidth by viewHeight (at least 1 each) plus padding, resolved per spec, and then adjusted
     * so the content area keeps the viewWidth:viewHeight ratio.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val nonExact = widthMode != MeasureSpec.EXACTLY
        val allExact = !nonExact && heightMode == MeasureSpec.EXACTLY
        if (allExact) {
            setMeasuredDimension(widthSize, heightSize)
        } else {
            val desiredWidth = if (viewWidth > 0) viewWidth else 1
            val desiredHeight = if (viewHeight > 0) viewHeight else 1

            val totalHorizontalPadding: Int = paddingLeft + paddingRight
            val totalVerticalPadding: Int = paddingTop + paddingBottom
            val aspectRatio = viewWidth.toFloat() / viewHeight.toFloat()
            val widthSpecValue = resolveSize(desiredWidth + totalHorizontalPadding, widthMode, widthSize)
            var heightSpecValue = resolveSize(desiredHeight + totalVerticalPadding, heightMode, heightSize)
            // Example: viewWidth 200 and viewHeight 100 give ratio 2. With width AT_MOST 150,
            // height EXACTLY 60 and no padding, the sizes resolve to 150 and 60, whose ratio is
            // 2.5. proposedWidth is then 60*2 = 120, maxWidth resolves to 120, and 120x60 is
            // measured.
            if (aspectRatio != 0f && abs((widthSpecValue - totalHorizontalPadding).toFloat() / (heightSpecValue - totalVerticalPadding).toFloat() - aspectRatio) > 1e-7) {
                // Width may change only when its mode is not exact. If the proposed width exceeds
                // the limit, height adjustment is tried instead.
                if (nonExact) {
                    val proposedWidth = ((heightSpecValue - totalVerticalPadding).toFloat() * aspectRatio).toInt() + totalHorizontalPadding
                    var maxWidth: Int = widthSpecValue
                    if (heightMode == MeasureSpec.EXACTLY) maxWidth = resolveSize(proposedWidth, widthMode, widthSpecValue)
                    if (proposedWidth <= maxWidth) {
                        setMeasuredDimension(proposedWidth, heightSpecValue)
                        return
                    }
                }
                // Height is recomputed from the width only when the height is not exact, and it is
                // used only if it does not exceed the resolved height.
                if (heightMode != MeasureSpec.EXACTLY) {
                    val proposedHeight = ((widthSpecValue - totalHorizontalPadding).toFloat() / aspectRatio).toInt() + totalVerticalPadding
                    if (!nonExact) heightSpecValue = resolveSize(proposedHeight, heightMode, heightSpecValue)
                    if (proposedHeight <= heightSpecValue) heightSpecValue = proposedHeight
                }
            }
            setMeasuredDimension(widthSpecValue, heightSpecValue)
        }
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        val drawable = getImageDrawable()
        drawable?.setLayoutDirection(layoutDirection)
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        loadImage(src, trackParams)
    }

    /**
     * UNSPECIFIED keeps the wanted size, AT_MOST caps it and EXACTLY replaces it; for example,
     * size 300 with AT_MOST 250 gives 250.
     */
    fun resolveSize(size: Int, measureSpecMode: Int, measureSpecSize: Int): Int {
        return when (measureSpecMode) {
            MeasureSpec.UNSPECIFIED -> size
            MeasureSpec.AT_MOST -> min(size, measureSpecSize)
            MeasureSpec.EXACTLY -> measureSpecSize
            else -> size
        }
    }

    /**
     * Unknown or null mode names fall back to FIT_XY. Every call marks a reload, even when the
     * type is unchanged, because the type is attached to the next request.
     */
    fun setImageMode(mode: String?) {
        val imageScaleType = when (mode) {
            "scaleToFill" -> ImageScaleType.FIT_XY
            "aspectFit" -> ImageScaleType.FIT_CENTER
            "aspectFill" -> ImageScaleType.CENTER_CROP
            "center" -> ImageScaleType.CENTER
            else -> ImageScaleType.FIT_XY
        }
        this.imageScaleType = imageScaleType
        this.needsReload = true
    }

    override fun setVisibility(v: Int) {
        super.setVisibility(v)
        if (sTargetBeforeN) {
            ExecutorSupplier.getExecutor().execute { getImageDrawable()?.setVisible(v == View.VISIBLE, false) }
        }
    }

    /**
     * Returns without effect for a null or empty source, when no reload is pending, or before
     * layout has produced a positive size. In the last case the flag stays set, so the next layout
     * change or attach tries again.
     */
    fun loadImage(source: String?, params: Map<String, Any>?) {
        if (source.isNullOrEmpty() || !needsReload) {
            return
        }

        val currWidth: Int = viewWidth
        val currHeight: Int = viewHeight
        if (currWidth <= 0 || currHeight <= 0) {
            return
        }

        // Three timestamps split the elapsed time into URL building, request creation, and request
        // setup and dispatch, passed to perfManager as nanosecond differences.
        val startTimeNs = SystemClock.elapsedRealtimeNanos()
        var newSrc: String? = source
        val loader = urlBuilder
        if (loader != null) {
            newSrc = loader.buildUrl(source, params)
        }
        val startBuildImageRequestTimeNs = SystemClock.elapsedRealtimeNanos()
        val request = ImageLoader11.createRequest(newSrc)
        val startLoadImageTimeNs = SystemClock.elapsedRealtimeNanos()
        Logger.d { "ImageView.loadImage, w: $currWidth, h: $currHeight" }
        request.overrideWidth = currWidth
        request.overrideHeight = currHeight
        // The scale type is attached as the request's listener only when one has been set.
        imageScaleType?.let { request.requestListener = it }
        request.cacheEnabled = true
        request.hasTransform = true
        request.target = this
        request.loadSafelyWithCallback(ImageLoadCallback29(this, 0))

        perfManager?.accumulate(
            startBuildImageRequestTimeNs - startTimeNs,
            startLoadImageTimeNs - startBuildImageRequestTimeNs,
            SystemClock.elapsedRealtimeNanos() - startLoadImageTimeNs,
            false
        )

        // Cleared only after a request is issued, so the early returns above leave the reload
        // pending.
        needsReload = false
    }

    /**
     * The new size includes padding. Only a change in either dimension triggers a reload, so a
     * move without a resize does nothing.
     */
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val newViewHeight: Int = bottom - top
        val newViewWidth: Int = right - left
        if (newViewHeight != viewHeight || newViewWidth != viewWidth) {
            viewHeight = newViewHeight
            viewWidth = newViewWidth
            needsReload = true
            loadImage(src, trackParams)
        }
    }

    /**
     * Overlapping rendering is reported only when a background is drawn under the image.
     */
    override fun hasOverlappingRendering(): Boolean {
        return background != null
    }

    /**
     * Invalidates the view at most once until the next draw.
     */
    override fun invalidate() {
        if (invalidatePending) {
            return
        }
        invalidatePending = true
        super.invalidate()
    }

    /**
     * Invalidates the whole view when the image drawable is invalidated;
     * other drawables are handled by the default implementation.
     *
     * @param drawable The drawable that has been invalidated.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        if (drawable == getImageDrawable()) {
            invalidate()
        } else {
            super.invalidateDrawable(drawable)
        }
    }

    /**
     * Accepting the image drawable as this view's own lets its callbacks reach this view.
     */
    override fun verifyDrawable(dr: Drawable): Boolean {
        return dr == getImageDrawable() || super.verifyDrawable(dr)
    }

    /**
     * Besides the superclass answer, the view counts as opaque when the image drawable is opaque
     * and its bounds cover the whole view, such as bounds 0,0,100,80 in a 100x80 view. With
     * padding, the bounds are smaller than the view, so the result is false.
     */
    override fun isOpaque(): Boolean {
        val drawable = getImageDrawable()
        if (!super.isOpaque()) {
            if (drawable != null && drawable.opacity == PixelFormat.OPAQUE) {
                val drawable = getImageDrawable()
                if (drawable != null) {
                    val bounds = drawable.bounds
                    if (bounds.left <= 0 && bounds.top <= 0 && bounds.right >= width && bounds.bottom >= height) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Shared by all instances; the first view constructed computes sTargetBeforeN from the
     * application info.
     */
    companion object {
        // Target sdk < 24
        @JvmField
        var sTargetBeforeN = false
        @Volatile
        @JvmField
        var sSdkChecked = false
    }

}
