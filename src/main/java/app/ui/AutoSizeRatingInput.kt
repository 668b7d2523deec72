/*
 * Draws a five-star touch rating bar on top of BaseRatingBar and shrinks it to fit a narrow
 * parent. Construction reads the value, star size and spacing from styled attributes, sets 6dp
 * padding on every side and records the full-size width. onMeasure reports at most that width. The
 * first onLayout then steps the star size down, and after it the spacing, until the row fits, and
 * recenters the view. While a feature flag is on, dispatchTouchEvent keeps horizontal drags for
 * the rating and hands vertical drags to the parent.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class AutoSizeRatingInput(context: Context, set: AttributeSet) :
    BaseRatingBar(context, set, null) {

    companion object {
        /**
         * These sizes are dp values converted to whole pixels once. The defaults apply only when
         * the XML leaves those attributes unset, and the two minimums are the floors for the
         * shrink loops in onLayout.
         */
        private val defaultStarSize = DimensionUtils2.toInt(DpConverter2.dpToPx(30))
        private val defaultStarSpacing = DimensionUtils2.toInt(DpConverter2.dpToPx(8))
        private val autoSizeStep = DimensionUtils2.toInt(DpConverter2.dpToPx(2))
        private val minStarSize = DimensionUtils2.toInt(DpConverter2.dpToPx(22))
        private val minStarSpacing = DimensionUtils2.toInt(DpConverter2.dpToPx(6))
        private const val maxStars = 5

        @JvmStatic
        fun calculateWidth(view: AutoSizeRatingInput, ratingSize: Int): Int {
            val ratingSpacing = view.ratingSpacing
            return (ratingSize + ratingSpacing) * maxStars - ratingSpacing + view.paddingLeft + view.paddingRight
        }
    }

    /**
     * Reads truncate the base float rating, so 3.7 reads as 3.
     */
    var ratingInput: Int
        get() = ratingValue.toInt()
        set(value) {
            ratingValue = value.toFloat()
        }

    var starSize: Int
        get() = ratingSize
        set(value) {
            ratingSize = value
        }

    var starSpacing: Int
        get() = ratingSpacing
        set(value) {
            ratingSpacing = value
        }

    /**
     * Both listeners get the truncated rating and stay null until a caller assigns them, in which
     * case no callback runs.
     */
    var onValueChangeListener: ((AutoSizeRatingInput, Int) -> Unit)? = null

    var onValueSelectedListener: ((AutoSizeRatingInput, Int) -> Unit)? = null

    fun calculateHeight(ratingSize: Int): Int {
        return ratingSize + paddingTop + paddingBottom
    }

    private var autoSize = true

    /**
     * Set after the first shrink pass, and nothing here clears it, so onLayout adjusts only once
     * per instance.
     */
    private var layoutDone = false

    private val minWidth: Int

    init {
        setPadding(
            DimensionUtils2.toInt(DpConverter2.dpToPx(6)),
            DimensionUtils2.toInt(DpConverter2.dpToPx(6)),
            DimensionUtils2.toInt(DpConverter2.dpToPx(6)),
            DimensionUtils2.toInt(DpConverter2.dpToPx(6))
        )
        ratingEnableTouch = true
        hasOffset = false
        val array =
            context.obtainStyledAttributes(set, styleable.AutoSizeRatingInput, R.attr.xu, 0)
        ratingInput = array.getInt(styleable.AutoSizeRatingInput_ratingInputValue, 0)
        starSize =
            array.getInt(styleable.AutoSizeRatingInput_ratingStarStarSize, defaultStarSize)
        starSpacing = array.getInt(
            styleable.AutoSizeRatingInput_ratingStarStarSpacing,
            defaultStarSpacing
        )
        autoSize = array.getBoolean(styleable.AutoSizeRatingInput_ratingAutoSize, autoSize)
        array.getInt(
            styleable.AutoSizeRatingInput_ratingStarAutoSizeStep,
            autoSizeStep
        )
        array.recycle()
        // Must come after the size and spacing assignments, because calculateWidth reads
        // ratingSpacing from the view.
        minWidth = calculateWidth(this@AutoSizeRatingInput, ratingSize)
        calculateHeight(ratingSize)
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
     * Holds null until a drag passes touchSlop, then true for a horizontal drag and false for a
     * vertical one.
     */
    private var interceptDecision: Boolean? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (PoiWriteReviewRateStarFlag.isPoiWriteReviewRateStarOptEnabled()) {
            if (ev == null) {
                return super.dispatchTouchEvent(ev)
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.x
                    touchDownY = ev.y
                    interceptDecision = null
                    // Blocks parent interception from the first touch, so a scrolling container
                    // cannot take the gesture before its direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (interceptDecision == null) {
                        val dx = kotlin.math.abs(ev.x - touchDownX)
                        val dy = kotlin.math.abs(ev.y - touchDownY)
                        // The direction is decided once per gesture, and a tie such as dx = dy =
                        // 20 counts as vertical.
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
                    // The decision is reset before the check below, so UP and CANCEL always reach
                    // the base class.
                    parent.requestDisallowInterceptTouchEvent(false)
                    interceptDecision = null
                }
            }
            // After a vertical decision, events are reported as consumed without reaching the base
            // class, so the rating stops following the finger.
            if (interceptDecision == false) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The local ratingSpacing holds the total row width, not a gap. In pixels, with
        // measuredWidth 170, size 30, spacing 8 and total padding 12, the widths run 194, 184, 174
        // and then 164 at size 24, which fits, so the spacing stays 8.
        if (autoSize && !layoutDone) {
            // 宽度不够时先缩小星星尺寸，再缩小间距
            var size = ratingSize
            var ratingSpacing = minWidth
            loop@ while (size > minStarSize) {
                if (ratingSpacing > measuredWidth) {
                    size -= autoSizeStep
                    ratingSpacing = calculateWidth(this, size)
                } else {
                    break@loop
                }
            }
            var spacing = this.ratingSpacing
            // If size and spacing both reach their floors, the row can stay wider than
            // measuredWidth.
            loop@ while (spacing > minStarSpacing) {
                if (ratingSpacing > measuredWidth) {
                    spacing -= autoSizeStep
                    ratingSpacing = (size + spacing) * maxStars - spacing + paddingLeft + paddingRight
                } else {
                    break@loop
                }
            }
            val height = calculateHeight(size)
            layoutDone = true
            // Bounds change only when something shrank. The row is centered vertically in its
            // slot, its right edge is pulled in to the new width, and the view redraws.
            if (ratingSize != size || this.ratingSpacing != spacing) {
                val tempTop = top + (bottom - top - height) / 2
                this.top = tempTop
                this.right = left + ratingSpacing
                this.bottom = tempTop + height
                ratingSize = size
                this.ratingSpacing = spacing
                invalidate()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!autoSize) {
            setMeasuredDimension(calculateWidth(this, ratingSize), calculateHeight(ratingSize))
            return
        }
        val calculateWidth = calculateWidth(this, ratingSize)
        val resolveSize = resolveSize(calculateWidth(this, ratingSize), widthMeasureSpec)
        // The width becomes the smaller of the content width and what the spec allows, which is
        // the measuredWidth that onLayout shrinks toward.
        if (calculateWidth < resolveSize) {
            setMeasuredDimension(
                calculateWidth,
                resolveSize(calculateHeight(ratingSize), heightMeasureSpec)
            )
            return
        }
        setMeasuredDimension(
            resolveSize,
            resolveSize(calculateHeight(ratingSize), heightMeasureSpec)
        )
    }
}
