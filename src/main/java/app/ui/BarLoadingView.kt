/*
 * Draws three rounded vertical bars whose top edges rise and fall out of phase, as a looping
 * loading indicator. startAnimation runs an endless one-second ValueAnimator from 0 to 1 and hands
 * each frame to a BarUpdateListener, while onDraw turns the public progress value into three eased
 * phases through triangleWave and the path interpolator. Bar geometry is kept in cached pixel
 * fields and rebuilt only when the view size changes or applyStyle marks the style dirty.
 * Subclasses can paint beneath the bars through drawOverlay.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

// defStyleAttr is not passed on; the view is always created with -1
open class BarLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, -1) {

    /**
     * Null until startAnimation first runs; the same instance is then paused, resumed or cancelled
     * by the other methods and by detaching.
     */
    private var animator: ValueAnimator? = null

    // animate
    var progress = 0f
    /**
     * Size used for the last geometry rebuild; a mismatch with the current size triggers a rebuild
     * in onDraw.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    // phase value
    private var phaseValue = 0f
    /**
     * onDraw overwrites all three phases before it reads them, so these starting values are never
     * drawn.
     */
    private var phaseInterpA = 0.46f
    private var phaseInterpB = 0.92f

    // custom attribute
    var disableAnim = false

    /**
     * Setting this always restarts renderIntervalCounter at zero.
     */
    var renderInterval = 1
        set(value) {
            field = value
            renderIntervalCounter = 0
        }
    private var renderIntervalCounter = 0

    /**
     * The ratios below are fractions of the view size: bar width, corner radius and horizontal
     * inset scale with width, and the top and bottom gaps scale with height.
     */
    private var barColor = Color.WHITE
    private var barWidthRatio = 0.160625f
    private var barRadiusRatio = 0.027083332f
    private var horizontalSpaceRatio = 5f / 40
    private var topSpaceRatio = 5f / 40
    private var bottomSpaceRatio = 7f / 48

    // computed property
    private var barPixelWidth = 0f
    /**
     * Half the vertical span between the top and bottom gaps, so a phase of 1 lowers a bar top to
     * the middle of that span; with the default ratios and a height of 100 px, (1 - 0.125 -
     * 0.1458) * 100 / 2 is about 36.5 px.
     */
    private var verticalOffset = 0f
    /**
     * Fixed bottom edge shared by all bars; only the top edges move.
     */
    private var bottomY = 0f
    private var barTop = 0f

    /**
     * Forces the next onDraw to rebuild cached geometry and paint color, even when the size has
     * not changed.
     */
    private var dirty = true

    /**
     * Cubic easing applied to each triangle wave value, so bars slow down near both ends of their
     * travel.
     */
    private val interpolator: PathInterpolator by lazy {
        PathInterpolator(0.49f, 0.11f, 0.23f, 1f)
    }
    /**
     * Horizontal center of the left bar as a fraction of width, and its mirror for the right bar;
     * with the defaults these are about 0.205 and 0.795.
     */
    private var centerRatio = horizontalSpaceRatio + barWidthRatio / 2f
    private var rightRatio = 1 - centerRatio
    /**
     * Created with the initial barColor; later color changes reach it only through the geometry
     * rebuild in onDraw.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            color = barColor
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
    }

    /**
     * Copies every size ratio and the color from the style and marks the view dirty, so the new
     * look applies from the next onDraw, which this method does not request itself.
     */
    fun applyStyle(style: AvatarSourceType) {
        barWidthRatio = style.barWidthRatio
        barRadiusRatio = style.barRadiusRatio
        horizontalSpaceRatio = style.horizontalSpaceRatio
        topSpaceRatio = style.topSpaceRatio
        bottomSpaceRatio = style.bottomSpaceRatio
        barColor = style.barColor
        dirty = true
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    /**
     * Does nothing when disableAnim is set. An animator that still reports running is resumed
     * instead of replaced; a stopped one is cancelled and a fresh animator is built.
     */
    fun startAnimation() {
        if (disableAnim) return
        animator?.let { animatorVal ->
            if (animatorVal.isRunning) {
                animatorVal.resume()
                return
            } else {
                animatorVal.cancel()
            }
        }
        // Produces values from 0 to 1 at constant speed, one cycle per 1000 ms, repeating without
        // end until cancelled.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(BarUpdateListener(this@BarLoadingView))
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Hook for subclasses; it is called before the bars are painted, so anything drawn here ends
     * up beneath them.
     */
    open fun drawOverlay(canvas: Canvas) {

    }

    /**
     * Stops the endless animator once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOverlay(canvas)

        // Maps progress from 0..1 onto the 0..2 period of triangleWave.
        val percent = progress * 2
        // The three bars use wave offsets 0, 0.46 and 0.92; at progress 0 the waves give 0, 0.46
        // and 0.92, so the left bar is at full height and the others are progressively lower.
        phaseValue = interpolator.getInterpolation(triangleWave(percent, 0f))
        phaseInterpA = interpolator.getInterpolation(triangleWave(percent, 0.46f))
        phaseInterpB = interpolator.getInterpolation(triangleWave(percent, 0.92f))

        // Rebuilds pixel geometry only on a size change or after applyStyle; the corner radius
        // below is still recomputed on every draw.
        if (lastHeight != height || dirty || lastWidth != width) {
            verticalOffset = ((1f - topSpaceRatio - bottomSpaceRatio) * height) / 2
            bottomY = (1f - bottomSpaceRatio) * height
            barTop = height * topSpaceRatio
            barPixelWidth = barWidthRatio * width
            lastWidth = width
            centerRatio = horizontalSpaceRatio + barWidthRatio / 2f
            rightRatio = 1 - centerRatio
            paint.color = barColor
            dirty = false
            lastHeight = height
            lastWidth = width
        }

        val cornerRadius = barRadiusRatio * width

        // Left bar, centered at centerRatio of the width; its top is barTop plus verticalOffset
        // scaled by its phase, since height * topSpaceRatio equals barTop.
        canvas.drawRoundRect(
            centerRatio * width - barPixelWidth / 2, height * topSpaceRatio + verticalOffset * phaseValue,
            centerRatio * width + barPixelWidth / 2, bottomY,
            cornerRadius, cornerRadius,
            paint
        )

        // Middle bar, centered at half the width.
        canvas.drawRoundRect(
            width * .5f - barPixelWidth / 2, barTop + verticalOffset * phaseInterpA,
            width * .5f + barPixelWidth / 2, bottomY,
            cornerRadius, cornerRadius, paint
        )

        // Right bar, placed symmetrically to the left one.
        canvas.drawRoundRect(
            rightRatio * width - barPixelWidth / 2, barTop + verticalOffset * phaseInterpB,
            rightRatio * width + barPixelWidth / 2, bottomY,
            cornerRadius, cornerRadius, paint
        )
    }


    /**
     * triangleWave returns a continuous value between 0 and 1 over the input range 0..2 that ends
     * where it starts, so the motion joins up when the animator repeats.
     */
    companion object {
        // piecewise linear wave over [0, 2], shifted by section
        @JvmStatic
        fun triangleWave(value: Float, section: Float): Float =
            if (section < 1) {
                // For an offset below 1, the wave rises from the offset to 1 at value 1 - offset,
                // falls to 0 at 2 - offset, then climbs back to the offset at 2; for example,
                // offset 0.46 at value 1.0 gives 2 - 0.46 - 1 = 0.54.
                when (value) {
                    in 0f..(1f - section) -> value + section
                    in (1f - section)..(2f - section) -> 2f - section - value
                    in (2f - section)..2f -> value + section - 2
                    else -> 0f
                }
            } else if (section >= 1) {
                // For an offset of 1 or more, the wave starts at 2 - offset, falls to 0 at value 2
                // - offset, rises to 1 at 3 - offset and falls back to 2 - offset at value 2;
                // inputs outside 0..2 give 0.
                when (value) {
                    in 0f..(2 - section) -> 2 - section - value
                    in (2f - section)..(3f - section) -> value + section - 2
                    in (3f - section)..(2f) -> 4f - section - value
                    else -> 0f
                }
            } else 0f
    }
}
