/*
 * Draws a five-star touch rating bar whose star size comes from a small, medium or large style,
 * and shrinks it when the parent is narrower. Each style change resets the one-time shrink pass
 * and requests layout. onMeasure caps the width at the content width. onLayout steps the star size
 * and then the spacing down until the row fits, and recenters the view. dispatchTouchEvent keeps
 * horizontal drags and hands vertical ones to the parent, and an exposure tracker reports when
 * params are set and when the view is attached.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class LsRatingInput(context: Context, set: AttributeSet) :
    BaseRatingBar(context, set, R.attr.xu) {

    companion object {
        private val defaultStarSpacing = DimensionUtils2.toInt(DpConverter2.dpToPx(8))
        private val autoSizeStep = DimensionUtils2.toInt(DpConverter2.dpToPx(2))
        private val minStarSize = DimensionUtils2.toInt(DpConverter2.dpToPx(22))
        private val minStarSpacing = DimensionUtils2.toInt(DpConverter2.dpToPx(6))
        private val smallStarSize = DimensionUtils2.toInt(DpConverter2.dpToPx(24))
        private val mediumStarSize = DimensionUtils2.toInt(DpConverter2.dpToPx(30))
        private val largeStarSize = DimensionUtils2.toInt(DpConverter2.dpToPx(42))
        private const val maxStars = 5

        @JvmStatic
        fun calculateWidth(view: LsRatingInput, ratingSize: Int): Int {
            val ratingSpacing = view.ratingSpacing
            return (ratingSize + ratingSpacing) * maxStars - ratingSpacing + view.paddingLeft + view.paddingRight
        }
    }

    /**
     * Reads truncate the base float rating, so 2.5 reads as 2.
     */
    var ratingInput: Int
        get() = ratingValue.toInt()
        set(value) {
            ratingValue = value.toFloat()
        }

    /**
     * These aliases are private, so only the size style and onLayout change size and spacing from
     * this class.
     */
    private var starSize: Int
        get() = ratingSize
        set(value) {
            ratingSize = value
        }

    private var starSpacing: Int
        get() = ratingSpacing
        set(value) {
            ratingSpacing = value
        }

    var onValueChangeListener: ((LsRatingInput, Int) -> Unit)? = null

    var onValueSelectedListener: ((LsRatingInput, Int) -> Unit)? = null

    /**
     * The initializer sets only the backing field, and the setter first runs from init. Each
     * assignment replaces any size shrunk by an earlier layout, clears layoutDone so onLayout
     * shrinks again, and requests layout.
     */
    var starSizeStyle: StarSizeStyle = StarSizeStyle.MEDIUM
        set(value) {
            field = value
            this.starSize = when (this.starSizeStyle) {
                StarSizeStyle.SMALL -> smallStarSize
                StarSizeStyle.MEDIUM -> mediumStarSize
                StarSizeStyle.LARGE -> largeStarSize
            }
            layoutDone = false
            requestLayout()
        }

    private var autoSize = true

    /**
     * True after a shrink pass, and only the starSizeStyle setter clears it.
     */
    private var layoutDone = false

    init {
        ratingEnableTouch = true
        hasOffset = false
        // No attribute here overrides the spacing, so the default is set directly.
        starSpacing = defaultStarSpacing
        val array =
            context.obtainStyledAttributes(set, styleable.LsRatingInput, R.attr.xu, 0)
        ratingInput = array.getInt(styleable.LsRatingInput_lsRatingInputValue, 0)
        autoSize = array.getBoolean(styleable.LsRatingInput_lsRatingInputAutoSize, autoSize)
        // Attribute 0 gives SMALL and 2 gives LARGE; 1, which is the default, or any other value
        // gives MEDIUM.
        starSizeStyle = when (array.getInt(styleable.LsRatingInput_lsRatingInputStarSizeStyle, 1)) {
            0 -> StarSizeStyle.SMALL
            2 -> StarSizeStyle.LARGE
            else -> StarSizeStyle.MEDIUM
        }
        array.recycle()
    }

    override fun onRatingChanged(value: Float) {
        onValueChangeListener?.invoke(this, value.toInt())
    }

    override fun onRatingSelected(value: Float) {
        onValueSelectedListener?.invoke(this, value.toInt())
    }

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Holds null while the drag is within touchSlop, true once it is horizontal and false once it
     * is vertical.
     */
    private var interceptDecision: Boolean? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                interceptDecision = null
                // Parent interception stays blocked from DOWN until the drag direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (interceptDecision == null) {
                    val dx = kotlin.math.abs(ev.x - touchDownX)
                    val dy = kotlin.math.abs(ev.y - touchDownY)
                    // The direction is decided once per gesture, and equal movement such as dx =
                    // dy = 15 counts as vertical.
                    if (dx > touchSlop || dy > touchSlop) {
                        if (dx > dy) {
                            // 横向滑动为主：父级保持不拦截，由自身处理评分
                            interceptDecision = true
                        } else {
                            // 纵向滑动为主：允许父级拦截（如列表滚动），自身不再处理
                            interceptDecision = false
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The decision is cleared before the check below, so UP and CANCEL always reach
                // the base class.
                parent.requestDisallowInterceptTouchEvent(false)
                interceptDecision = null
            }
        }
        // Vertical gestures are reported as consumed without reaching the base class, so the
        // rating no longer changes.
        if (interceptDecision == false) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    private val trackHelper = ComponentShowTracker(this, ComponentType2.RATING_INPUT)

    fun setTrackParams(trackParams: ShowTrackParams) {
        // The params are stored before reportExposure so that the call sees them;
        // onAttachedToWindow calls reportExposure again.
        trackHelper.trackParams = trackParams
        trackHelper.reportExposure()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackHelper.reportExposure()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The local ratingSpacing holds the total row width and starts from the current starSize,
        // so a new style is measured as set. In pixels, LARGE 42 with spacing 8, no padding and
        // measuredWidth 200 gives widths 242, 232, 222, 212, 202 and then 192 at size 32, which
        // fits.
        if (autoSize && !layoutDone) {
            // 宽度不够时先缩小星星尺寸，再缩小间距
            var size = starSize
            var ratingSpacing = calculateWidth(this, size)
            loop@ while (size > minStarSize) {
                if (ratingSpacing > measuredWidth) {
                    size -= autoSizeStep
                    ratingSpacing = calculateWidth(this, size)
                } else {
                    break@loop
                }
            }
            var spacing = this.starSpacing
            // The spacing shrinks only if the row still overflows after the size loop, and at both
            // floors it may stay wider than measuredWidth.
            loop@ while (spacing > minStarSpacing) {
                if (ratingSpacing > measuredWidth) {
                    spacing -= autoSizeStep
                    ratingSpacing = (size + spacing) * maxStars - spacing + paddingLeft + paddingRight
                } else {
                    break@loop
                }
            }
            val height = paddingTop + size + paddingBottom
            layoutDone = true
            // Bounds change only when something shrank. The row is centered vertically in its
            // slot, its right edge is set to left plus the new width, and the new values are
            // stored and redrawn.
            if (starSize != size || starSpacing != spacing) {
                val tempTop = top + (bottom - top - height) / 2
                this.top = tempTop
                this.right = left + ratingSpacing
                this.bottom = tempTop + height
                starSize = size
                starSpacing = spacing
                invalidate()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!autoSize) {
            setMeasuredDimension(calculateWidth(this, ratingSize), paddingTop + ratingSize + paddingBottom)
            return
        }
        val calculateWidth = calculateWidth(this, starSize)
        val resolveSize = resolveSize(calculateWidth(this, starSize), widthMeasureSpec)
        // The width becomes the smaller of the content width and what the spec allows, which is
        // the measuredWidth that onLayout shrinks toward.
        if (calculateWidth < resolveSize) {
            setMeasuredDimension(
                calculateWidth,
                resolveSize(paddingTop + starSize + paddingBottom, heightMeasureSpec)
            )
            return
        }
        setMeasuredDimension(
            resolveSize,
            resolveSize(paddingTop + starSize + paddingBottom, heightMeasureSpec)
        )
    }
}
