/*
 * Draws an image view's content with rounded corners, an optional stroked border and an optional
 * color mask. Styled attributes are read once in the constructor, and updateRadii turns them into
 * two eight-value corner arrays. onSizeChanged lays out the border and content rectangles. Each
 * onDraw renders the image into an offscreen layer, cuts it to the rounded shape with a
 * Porter-Duff mode picked by API level, and then strokes the border over the result. paint and
 * clipPath are shared by drawRounded and drawBorder, so drawRounded resets both before it uses
 * them.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.app.R

/**
 * An image view that rounds its corners.
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_FLAG
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default for defStyleAttr; 0 means no theme attribute is consulted for default styling.
         */
        const val DEFAULT_FLAG = 0
    }

    private var viewWidth = 0
    private var viewHeight = 0

    private var borderColor = Color.WHITE

    /**
     * Eight floats hold an x and y radius for each corner, in the order addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private val borderRadiiLazy = lazy { FloatArray(8) }
    private val srcRadiiLazy = lazy { FloatArray(8) }

    private var contentRect = RectF()
    private val borderRect = RectF()
    private val paint = Paint()
    private val clipPath = Path()
    /**
     * When true, the image is not shrunk; it fills the border rectangle, and the border stroke is
     * drawn over its outer edge.
     */
    private var isCoverSrc = false
    private var borderWidth = 0
    /* These values are the same as xml */
    private var radius = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0

    /**
     * 0 turns the mask off; any other color is painted over the rounded image area.
     */
    private var maskColor = 0

    private val xfermode: Xfermode
    /**
     * Only created on API levels above O_MR1, where the outside of the rounded shape is erased
     * instead of the inside being kept.
     */
    private var outlinePath: Path? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ECRoundImageView, 0, 0)

        // Only attributes actually set in XML or style are visited, and each getter falls back to
        // the field's current value.
        for (i in 0 until a.indexCount) {
            when (val attr = a.getIndex(i)) {
                R.styleable.ECRoundImageView_isCoverSrc -> isCoverSrc =
                    a.getBoolean(attr, isCoverSrc)
                R.styleable.ECRoundImageView_borderWidth -> borderWidth =
                    a.getDimensionPixelSize(attr, borderWidth)
                R.styleable.ECRoundImageView_borderColor -> borderColor =
                    a.getColor(attr, borderColor)
                R.styleable.ECRoundImageView_radius -> radius =
                    a.getDimensionPixelSize(attr, radius)
                R.styleable.ECRoundImageView_topLeftRadius -> topLeftRadius =
                    a.getDimensionPixelSize(attr, topLeftRadius)
                R.styleable.ECRoundImageView_topRightRadius -> topRightRadius =
                    a.getDimensionPixelSize(attr, topRightRadius)
                R.styleable.ECRoundImageView_bottomLeftRadius -> bottomLeftRadius =
                    a.getDimensionPixelSize(attr, bottomLeftRadius)
                R.styleable.ECRoundImageView_bottomRightRadius -> bottomRightRadius =
                    a.getDimensionPixelSize(attr, bottomRightRadius)
                R.styleable.ECRoundImageView_maskColor -> maskColor =
                    a.getColor(attr, maskColor)
            }
        }

        // The TypedArray must be recycled only after all values have been read from it.
        a.recycle()

        // Up to O_MR1, drawing the rounded path with DST_IN keeps the layer only inside the path;
        // later versions draw the area outside the path with DST_OUT, which erases it.
        xfermode = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        } else {
            outlinePath = Path()
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        updateRadii()
    }

    private val borderRadii: FloatArray
        get() = borderRadiiLazy.value

    private val srcRadii: FloatArray
        get() = srcRadiiLazy.value

    /**
     * A positive radius overrides all four per-corner values. The image radii are reduced by half
     * the border width so the image's curve lines up with the centre of the stroke. For example,
     * radius 10 and borderWidth 4 give border radii of 10 and image radii of 8.
     */
    fun updateRadii() {
        if (radius > 0) {
            repeat(borderRadii.size) {
                borderRadii[it] = radius.toFloat()
                srcRadii[it] = radius - borderWidth / 2.0f
            }
        } else {
            borderRadii[0] = topLeftRadius.toFloat()
            borderRadii[1] = topLeftRadius.toFloat()
            borderRadii[2] = topRightRadius.toFloat()
            borderRadii[3] = topRightRadius.toFloat()
            borderRadii[4] = bottomRightRadius.toFloat()
            borderRadii[5] = bottomRightRadius.toFloat()
            borderRadii[6] = bottomLeftRadius.toFloat()
            borderRadii[7] = bottomLeftRadius.toFloat()

            srcRadii[0] = topLeftRadius - borderWidth / 2.0f
            srcRadii[1] = topLeftRadius - borderWidth / 2.0f
            srcRadii[2] = topRightRadius - borderWidth / 2.0f
            srcRadii[3] = topRightRadius - borderWidth / 2.0f
            srcRadii[4] = bottomRightRadius - borderWidth / 2.0f
            srcRadii[5] = bottomRightRadius - borderWidth / 2.0f
            srcRadii[6] = bottomLeftRadius - borderWidth / 2.0f
            srcRadii[7] = bottomLeftRadius - borderWidth / 2.0f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h

        // The rectangle is inset by half the stroke width because a stroke is centred on its path.
        // With borderWidth 4 on a 100x100 view it spans 2..98, so the stroke covers 0..100.
        borderRect.set(
            borderWidth / 2.0f,
            borderWidth / 2.0f,
            w - borderWidth / 2.0f,
            h - borderWidth / 2.0f
        )
        contentRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())

        if (isCoverSrc) {
            contentRect.set(borderRect)
        }
    }

    /**
     * Runs in place of the normal image draw. onDraw calls it, and it calls super.onDraw itself
     * inside the layer.
     */
    fun drawRounded(canvas: Canvas) {
        /* Reduce the canvas size, so that the images do not exceed the canvas bounds. */
        canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG)

        // Shrinks the image around the centre so it ends borderWidth inside each edge. For
        // example, width 100 and borderWidth 4 give a scale of 92/100, leaving a 4px gap on each
        // side for the border.
        if (!isCoverSrc) {
            canvas.scale(
                (viewWidth - borderWidth * 2) * 1.0f / viewWidth,
                (viewHeight - borderWidth * 2) * 1.0f / viewHeight,
                viewWidth / 2.0f,
                viewHeight / 2.0f
            )
        }

        // Draws the image into the offscreen layer, so the xfermode below only affects the image's
        // pixels.
        super.onDraw(canvas)

        // drawBorder leaves the paint in STROKE style with the border color, so it is reset before
        // the fill pass.
        paint.reset()
        clipPath.reset()

        clipPath.addRoundRect(contentRect, srcRadii, Path.Direction.CCW)

        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = xfermode

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(clipPath, paint)
        } else {
            // Builds the content rectangle minus the rounded shape, which is the corner area that
            // DST_OUT erases.
            outlinePath?.addRect(contentRect, Path.Direction.CCW)
            outlinePath?.op(clipPath, Path.Op.DIFFERENCE)
            outlinePath?.let {
                canvas.drawPath(it, paint)
            }
        }

        /* Reset the xfermode, or else maskColor will not take effect. */
        paint.xfermode = null

        // Drawn with a normal paint mode after the cut, so the mask tints only the area inside the
        // rounded path.
        if (maskColor != 0) {
            paint.color = maskColor
            canvas.drawPath(clipPath, paint)
        }

        // Composites the layer onto the view and also undoes the scale, so the border below is
        // drawn at full size and is not clipped by the mask.
        canvas.restore()

        if (borderWidth > 0) {
            drawBorder(canvas, borderColor, borderRect, borderRadii, borderWidth)
        }
    }

    /**
     * Strokes the rounded outline with the shared paint and path; it depends on drawRounded to
     * reset the paint on the next frame.
     */
    private fun drawBorder(
        canvas: Canvas,
        color: Int,
        rect: RectF,
        radii: FloatArray,
        borderWidth: Int
    ) {
        clipPath.reset()

        paint.apply {
            strokeWidth = borderWidth.toFloat()
            this.color = color
            style = Paint.Style.STROKE
        }

        clipPath.addRoundRect(rect, radii, Path.Direction.CCW)
        canvas.drawPath(clipPath, paint)
    }

    /**
     * Any RuntimeException thrown while drawing is first handed to BitmapCrashChecker.doCheck
     * together with this view, then rethrown unchanged.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            drawRounded(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called only after the superclass has finished detaching.
        ViewCleaner.clean(this)
    }
}
