/*
 * Clips a FrameLayout and its children to a circle, an ellipse or a rounded rectangle chosen by
 * setStyle, and can stroke that same outline as a border configured by setBorder. Both setters
 * only store state and invalidate. On every draw pass clipToShape rebuilds the shared clipPath
 * from the current width and height, and dispatchDraw then strokes that path after the children so
 * the border lies on top.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

/**
 * 带边框的裁剪布局，支持圆形、椭圆和圆角裁剪以及边框绘制
 */
class ClipBorderLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    private var cornerRadius: CornerRadius = CornerRadiusAuto
    private var hasBorder = false

    private val radii = FloatArray(8)
    private val clipPath = Path()

    private val borderPaintHolder = lazyNone {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }
    private val borderPaint by borderPaintHolder

    fun setStyle(style: CornerRadius) {
        this.cornerRadius = style
        invalidate()
    }

    fun setBorder(border: CornerToken) {
        when (border) {
            is Stroke -> {
                hasBorder = true

                borderPaint.strokeWidth = dpToPx(border.widthDp).toPixelSize().toFloat()

                val color = resolveAttrColor(border.colorToken, context)
                // A null colour falls back to 0, which is fully transparent, so the border is then
                // invisible.
                borderPaint.color = color ?: 0
            }

            None -> {
                // Only the flag is cleared; width and colour stay on the paint until the next
                // Stroke sets them again.
                hasBorder = false
            }
        }

        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipToShape(canvas)
        super.dispatchDraw(canvas)

        if (hasBorder) {
            // The clip is still in force, so only the inner half of the stroke shows. With
            // CornerRadiusAuto the path is not rebuilt, so this traces the last shape built, or
            // nothing if none was built.
            canvas.drawPath(clipPath, borderPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Applied here too so that the layout's own drawing, not just its children, is clipped.
        clipToShape(canvas)
        super.onDraw(canvas)
    }

    fun clipToShape(canvas: Canvas) {
        when (val style = cornerRadius) {
            CornerRadiusAuto -> return
            CornerRadiusZero -> {
                clipPath.reset()
                // Largest circle centred in the view: a 100 by 60 view gets radius 30 centred at
                // (50, 30).
                val radius = min(width, height) / 2f
                clipPath.addCircle(
                    width / 2f,
                    height / 2f,
                    radius,
                    Path.Direction.CW
                )
                canvas.clipPath(clipPath)
            }

            CornerRadiusMax -> {
                clipPath.reset()
                clipPath.addOval(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    Path.Direction.CW
                )
                canvas.clipPath(clipPath)
            }

            is SingleRadiusCorner -> {
                val r = style.radius
                clipToRoundRect(canvas, r, r, r, r)
            }

            is CustomRoundedCorner -> {
                clipToRoundRect(
                    canvas,
                    style.topLeftRadius,
                    style.topRightRadius,
                    style.bottomRightRadius,
                    style.bottomLeftRadius
                )
            }
        }
    }

    fun clipToRoundRect(
        canvas: Canvas,
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float
    ) {
        // Each corner takes equal x and y radii, in the top-left, top-right, bottom-right,
        // bottom-left order addRoundRect expects.
        radii[0] = topLeftRadius
        radii[1] = topLeftRadius

        radii[2] = topRightRadius
        radii[3] = topRightRadius

        radii[4] = bottomRightRadius
        radii[5] = bottomRightRadius

        radii[6] = bottomLeftRadius
        radii[7] = bottomLeftRadius

        clipPath.reset()

        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radii,
            Path.Direction.CW
        )

        canvas.clipPath(clipPath)
    }
}
