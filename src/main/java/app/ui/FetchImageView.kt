/*
 * Hosts an image whose measuring, drawing and drawable all come from viewManager and the
 * controller it exposes. onMeasure copies the manager's measured size, onDraw hands the canvas
 * back to the manager, and attach, detach and temporary-detach events go to the controller.
 * Invalidation is coalesced through the controller's invalidatePending flag. When
 * ImageUtils.visibilitySyncEnabled is set, the drawable's visibility follows the view's.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

class FetchImageView(context: Context) : View(context, null, 0) {
    var viewManager: app.ui.ImageViewManager? = null

    /**
     * Looked up through viewManager on every access, so it is null until viewManager is assigned,
     * and each use is guarded by a safe call.
     */
    private val fetchImageManager: DraweeController2?
        get() = viewManager?.fetchImageManager

    fun applyMeasuredSize(measuredWidth: Int, measuredHeight: Int) {
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * With a controller, a call made while invalidatePending is true returns early. The flag is
     * set before super.invalidate, so repeated calls collapse into one redraw. Without a
     * controller, every call invalidates.
     */
    override fun invalidate() {
        fetchImageManager?.let {
            // an invalidation is already pending
            if (it.invalidatePending) {
                return
            }
            it.invalidatePending = true
        }
        super.invalidate()
    }

    fun getDrawable(): Drawable? {
        return fetchImageManager?.getCurrentDrawable()
    }

    override fun invalidateDrawable(drawable: Drawable) {
        if (drawable == getDrawable()) {
            invalidate()
        } else {
            super.invalidateDrawable(drawable)
        }
    }

    /**
     * Claims the controller's current drawable as this view's own, so that drawable's invalidation
     * callbacks are accepted. Any other drawable goes to the platform check.
     */
    public override fun verifyDrawable(drawable: Drawable): Boolean {
        return if (drawable == getDrawable()) {
            true
        } else {
            super.verifyDrawable(drawable)
        }
    }

    override fun hasOverlappingRendering(): Boolean {
        return background != null
    }

    /**
     * The view also counts as opaque when the drawable reports PixelFormat.OPAQUE and its bounds
     * cover the whole view. For a 100x50 view, bounds 0,0,100,50 qualify and 0,0,90,50 do not.
     */
    override fun isOpaque(): Boolean {
        val drawable = getDrawable()
        var opaque = super.isOpaque()
        if (!opaque) {
            opaque = drawable != null && drawable.opacity == PixelFormat.OPAQUE
            if (opaque) {
                val bounds = getDrawable()?.bounds
                opaque = bounds != null && bounds.left <= 0 && bounds.top <= 0 && bounds.right >= width
                        && bounds.bottom >= height
            }
        }
        return opaque
    }

    public override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        fetchImageManager?.apply { onAttach() }
    }

    public override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        fetchImageManager?.apply { onDetach() }
    }

    public override fun onDraw(canvas: Canvas) {
        viewManager?.drawBackground(canvas)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ImageUtils.visibilitySyncEnabled) {
            getDrawable()?.setVisible(visibility == View.VISIBLE, false)
        }
        fetchImageManager?.apply { onAttach() }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (ImageUtils.visibilitySyncEnabled) {
            getDrawable()?.setVisible(false, false)
        }
        fetchImageManager?.apply { onDetach() }
    }

    /**
     * The task reads isShown when it runs on the executor, not when this callback fires. It runs
     * whether or not visibility sync is enabled.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        ExecutorSupplier.getExecutor().execute {
            getDrawable()?.setVisible(isShown, false)
        }
    }

    /**
     * Only hiding is propagated here, on the executor.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (ImageUtils.visibilitySyncEnabled) {
            ExecutorSupplier.getExecutor().execute {
                if (visibility != View.VISIBLE) {
                    getDrawable()?.setVisible(false, false)
                }
            }
        }
    }

    /**
     * The manager measures with its own padding and border insets, and the view adopts the result.
     * Without a manager the missing link is reported and the view measures 0x0.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val manager = viewManager
        if (manager != null) {
            manager.measureImage(
                widthMeasureSpec,
                heightMeasureSpec,
                manager.horizontalInsets,
                manager.verticalInsets
            )
            setMeasuredDimension(manager.measuredWidth, manager.measuredHeight)
            return
        }
        MynaAssert.report(null, { "viewManager is null" }, LogParams.empty())
        setMeasuredDimension(0, 0)
    }
}
