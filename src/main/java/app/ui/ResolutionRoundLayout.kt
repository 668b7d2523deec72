/*
 * Sizes a rounded-corner container from the aspect ratio of a resolution component, and uses fixed
 * sizes when there is none. The resolution, style and quickLiveReact values pick a target size in
 * onMeasure. The content frame, found lazily by id, is measured against that target and may
 * enlarge it. Every visible child is then measured again within the result. The style setter turns
 * the stored bubble insets into corner radii, so setRoundingParams must run before a style change
 * can reshape the corners.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.views.RoundingCornerLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import kotlin.math.min

/**
 * Rounded layout that sizes its content frame from the aspect ratio of the given resolution.
 */
class ResolutionRoundLayout : RoundingCornerLayout {

    /**
     * Kept so the style setter can build corner radii. Until it is set, a style change only stores
     * the value.
     */
    private var bubbleInsets: BubbleInsets? = null

    /**
     * Cached content frame, filled on first lookup or by setContentDescriptionFromXml.
     */
    private var frame: FrameLayout? = null

    var style: MaskStyle = MaskStyle.DEFAULT
        set(value) {
            val styleChanged = field != value
            field = value

            // With no insets yet, the radii stay unchanged and no new layout is requested, even
            // when the style changed.
            bubbleInsets?.let {
                setCornerRadius(when (value) {
                    // Each corner appears as a pair of equal radii, clockwise from top-left.
                    MaskStyle.DEFAULT -> floatArrayOf(
                        it.topLeft, it.topLeft,
                        it.topRight, it.topRight,
                        it.bottomRight, it.bottomRight,
                        it.bottomLeft, it.bottomLeft
                    )

                    // Squares the two right-hand corners and keeps the left ones rounded.
                    MaskStyle.NUDE_MASK -> floatArrayOf(
                        it.topLeft, it.topLeft,
                        0f, 0f,
                        0f, 0f,
                        it.bottomLeft, it.bottomLeft
                    )
                })
                updateMask()

                // A new style can change the measured size, since NUDE_MASK uses fixed dimensions.
                if (styleChanged) {
                    requestLayout()
                }
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    /**
     * The insets are only stored here. The style's radii are rebuilt on the next style assignment.
     */
    override fun setRoundingParams(bubbleInsets: BubbleInsets) {
        this.bubbleInsets = bubbleInsets
        super.setRoundingParams(bubbleInsets)
        invalidate()
    }

    var resolution: ResolutionComponent? = null
    set(value) {
        // Assigning a different object with the same width and height keeps the old object and
        // skips layout. Setting null from non-null counts as a change.
        if (field?.height != value?.height || field?.width != value?.width) {
            field = value
            requestLayout()
        }
    }

    var quickLiveReact = false

    /**
     * Int divided by Float gives a float ratio, for example 1080/1920 = 0.5625. It is 1 when there
     * is no resolution.
     */
    internal val resolutionRatio: Float
        get() = resolution?.let { it.width / it.height.toFloat() } ?: 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = resolution?.let { it.width / it.height.toFloat() }

        // With no resolution the view is fixed at 162x288 dp, but the children are still measured
        // below.
        if (ratio == null) {
            setMeasuredDimension(DpConverter.dpToPx(162).toInt(), DpConverter.dpToPx(288).toInt())
        } else {
            val width: Float
            val height: Double

            if (style == MaskStyle.NUDE_MASK) {
                width = DpConverter.dpToPx(86)
                height = DpConverter.dpToPx(112).toDouble()
            } else {
                val r: Double = ratio.toDouble()
                // Example: 720x1920 gives r = 0.375, so the width is 162 dp and 162/0.375 = 432
                // dp, which is clamped to 324 dp.
                if (r <= 0.5) {
                    width = DpConverter.dpToPx(162)
                    height = clamp(width * 1.0 / r, DpConverter.dpToPx(162), DpConverter.dpToPx(324))
                } else if (ratio < 1f) {
                    width = DpConverter.dpToPx(162)
                    height = clamp(width * 1.0 / r, DpConverter.dpToPx(162), DpConverter.dpToPx(288))
                } else if (r <= 1.2) {
                    // The min and max are equal, so this branch always yields a 116x116 dp square.
                    if (quickLiveReact) {
                        width = DpConverter.dpToPx(116)
                        height = clamp(width * 1.0 / r, DpConverter.dpToPx(116), DpConverter.dpToPx(116))
                    } else {
                        width = DpConverter.dpToPx(162)
                        height = clamp(width * 1.0 / r, DpConverter.dpToPx(126), DpConverter.dpToPx(162))
                    }
                } else {
                    // Example: 16:9 gives about 1.78, so 260/1.78 ≈ 146 dp, which lies within
                    // 80..162 dp.
                    width = DpConverter.dpToPx(260)
                    height = clamp(width * 1.0 / r, DpConverter.dpToPx(80), DpConverter.dpToPx(162))
                }
            }
            // The width may not exceed the target, but the frame's height is left open, so tall
            // content can grow the view.
            val childWidthSpec = MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.AT_MOST)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.UNSPECIFIED)
            // The frame must exist, either by id or set through the setter, or the !! below
            // throws.
            measureChildWithMargins(getContentDescriptionFromXml(), childWidthSpec, 0, childHeightSpec, 0)
            getContentDescriptionFromXml()!!.measure(childWidthSpec, childHeightSpec)
            // The larger of the target and the frame's measured size wins, in each dimension.
            setMeasuredDimension(
                (if (getContentDescriptionFromXml()!!.measuredWidth > width) getContentDescriptionFromXml()!!.measuredWidth.toFloat() else width).toInt(),
                (if (getContentDescriptionFromXml()!!.measuredHeight > height) getContentDescriptionFromXml()!!.measuredHeight else height.toInt()).toInt()
            )
        }
        // The frame is measured again in this loop, so its final size comes from this pass.
        repeat(childCount) { i ->
            val child = getChildAt(i)
            if (child != null && child.visibility != GONE) {
                // Every child's layout params must be MarginLayoutParams, or this cast throws.
                val lp = child.layoutParams as MarginLayoutParams
                val parentWSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
                val parentHSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
                measureChildWithMargins(child, parentWSpec, 0, parentHSpec, 0)
                // MATCH_PARENT sides are measured again as EXACTLY the remaining space, floored at
                // 0 when padding and margins exceed the size.
                if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    val childWidthMeasureSpec = if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        val width = measuredWidth - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin
                        MeasureSpec.makeMeasureSpec(max(0, width), MeasureSpec.EXACTLY)
                    } else {
                        getChildMeasureSpec(parentWSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
                    }
                    val childHeightMeasureSpec = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        val height = measuredHeight - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin
                        MeasureSpec.makeMeasureSpec(max(0, height), MeasureSpec.EXACTLY)
                    } else {
                        getChildMeasureSpec(parentHSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
                    }
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                }
            }
        }
    }

    /**
     * Example: a value of 432 with bounds 162 and 324 returns 324, and 100 returns 162.
     */
    private fun clamp(value: Double, min: Float, max: Float): Double {
        return max(min.toDouble(), min(value, max.toDouble()))
    }

    fun getContentDescriptionFromXml(): FrameLayout? {
        // If the id is missing, the lookup runs again on every call.
        if (frame == null) {
            frame = findViewById(R.id.ejv)
        }
        return frame
    }

    /**
     * Passing null clears the cache, so the next get looks the frame up by id again.
     */
    fun setContentDescriptionFromXml(value: FrameLayout?) {
        frame = value
    }

}
