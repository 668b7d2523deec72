package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * ConstraintLayout that draws a vertical gradient background and clears a rectangle over its children.
 */
class GradientMaskLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Paint that clears the area it is drawn over (SRC with a transparent color)
    private val maskPaint = Paint()

    // Paint used to draw the vertical gradient background
    private val gradientPaint = Paint()

    // Rectangle cleared after the children are drawn
    private val maskRect = Rect(0, 0, 0, 0)

    // Rectangle where the gradient will be drawn
    private val gradientRect = Rect(0, 0, 0, 0)

    // Lazy context check for RTL layout
    private val rtlFlag = deferredValue {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    init {
        // Inflate the content layout
        val view = context.layoutInflater.inflateView(R.layout.c14, this, true)

        // Create a vertical gradient shader
        val shader = LinearGradient(
            context.screenWidth.toFloat() / 2,      // x0: horizontal start of gradient line (center of screen)
            0f,                                     // y0: vertical start of gradient line (top of screen)
            context.screenWidth.toFloat() / 2,      // x1: horizontal end of gradient line (same center x)
            context.screenSize.y.toFloat() / 2,     // y1: vertical end of gradient line (half of screen height)
            resolveColor(R.attr.a0k, context),      // color0: start color of gradient (attribute-resolved)
            resolveColor(R.attr.nt, context),       // color1: end color of gradient (attribute-resolved)
            Shader.TileMode.CLAMP                   // tile mode: clamp colors beyond gradient bounds
        )

        // Look up the indicator view; the result is not used
        view.findViewById<View>(R.id.iyb)

        // Enable software layer to support PorterDuff Xfermodes
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Initialize maskPaint to clear with a transparent color
        maskPaint.apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            // SRC with a transparent colour replaces covered pixels with transparency. This
            // depends on the software layer set above.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

        // Initialize gradientPaint to draw the vertical background
        gradientPaint.apply {
            isAntiAlias = true
            // "this." is required because a bare shader names the local variable, which outranks
            // the Paint property. The gradient is based on screen size, not view size: it runs
            // down from y = 0 and holds the end colour below half the screen height (CLAMP).
            this.shader = shader
        }
    }

    /**
     * The mask is drawn after super.dispatchDraw so it clears over the children. Drawn first, it
     * would only clear the gradient, and the children would then paint over it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Draw the gradient background
        gradientRect.set(0, 0, width, height)
        canvas.drawRect(gradientRect, gradientPaint)

        // Draw the actual children of the layout
        super.dispatchDraw(canvas)

        // Apply the XFERMODE mask using maskPaint
        canvas.drawRect(maskRect, maskPaint)
    }
}
