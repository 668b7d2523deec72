/*
 * Lays out exactly two children either side by side or stacked, and forces both to the same size.
 * onMeasure measures the pair, grows each child to the largest child's size, then checks whether a
 * row fits within maxWidth and stores the answer in wrapContent. onLayout reads that flag, so it
 * relies on a measure pass having run first. With any other child count, or when this layout's own
 * width isn't WRAP_CONTENT, both passes fall back to LinearLayout.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.ss.android.ugc.aweme.app.R

internal class GhostMusicTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Gap in pixels placed between the two children in a row; 0 when the attribute is unset.
     */
    private val horizontalMargin: Int

    /**
     * Gap in pixels placed between the two children in a column; 0 when unset.
     */
    private val verticalMargin: Int

    /**
     * Widest row allowed before the children stack. When unset it is 0, so any positive row width
     * stacks.
     */
    private val maxWidth: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GhostMusicTabFlexLayout, 0, 0)
        horizontalMargin = array.getDimensionPixelSize(
            R.styleable.GhostMusicTabFlexLayout_expectedMarginHorizontal,
            0
        )
        verticalMargin = array.getDimensionPixelSize(
            R.styleable.GhostMusicTabFlexLayout_expectedMarginVertical,
            0
        )
        maxWidth = array.getDimensionPixelSize(
            R.styleable.GhostMusicTabFlexLayout_expectedMaxWidth,
            0
        )
        // The typed array is recycled only after all three dimensions have been read from it.
        array.recycle()
    }

    /**
     * Inflated children get LinearLayout.LayoutParams, which extend MarginLayoutParams, so the
     * margin casts below find real margins instead of falling back to 0.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(context, attrs)
    }

    /**
     * Set by onMeasure and read by onLayout: true places the children in one row, false in one
     * column.
     */
    private var wrapContent: Boolean = true

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // width and height are the sizes from the previous layout pass. Children that have never
        // been laid out, as on the very first pass, don't count, and LinearLayout handles that
        // pass.
        if (children.filter { it.width != 0 && it.height != 0 }.count() != 2) {
            super.onLayout(changed, l, t, r, b)
            return
        }

        // 一排能排下，从左到右排列
        if (wrapContent) {
            var accumulatedLeft: Int = paddingLeft
            // In a right-to-left layout the list is reversed, so the first child ends up on the
            // right.
            val list = children
                .filter {
                    it.width != 0 && it.height != 0
                }
                .toList()
            (if (layoutDirection != View.LAYOUT_DIRECTION_LTR) list.reversed() else list)
                .forEachIndexed { i, v ->
                    val left =
                        accumulatedLeft + ((v.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                    val top =
                        paddingTop + ((v.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                    val right =
                        left + v.measuredWidth
                    val bottom =
                        paddingTop + ((v.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + v.measuredHeight
                    v.layout(
                        left,
                        top,
                        right,
                        bottom
                    )
                    // The next child starts after this child's right margin. The horizontalMargin
                    // gap is added only once, after the first placed child.
                    accumulatedLeft =
                        left + v.measuredWidth + ((v.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                    if (i == 0) {
                        accumulatedLeft += horizontalMargin
                    }
                }
        } else {
            // 一排排不下，从上到下排列
            var accumulatedTop: Int = paddingTop
            // The column is always reversed, so the last child sits on top whatever the layout
            // direction.
            children
                .filter {
                    it.width != 0 && it.height != 0
                }
                .toList()
                .reversed()
                .forEachIndexed { i, v ->
                    val top =
                        accumulatedTop + ((v.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                    val left =
                        paddingLeft + ((v.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                    val right =
                        paddingLeft + ((v.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + v.measuredWidth
                    val bottom =
                        top + v.measuredHeight
                    v.layout(
                        left,
                        top,
                        right,
                        bottom
                    )
                    // As in the row case, verticalMargin is inserted only between the first and
                    // second placed child.
                    accumulatedTop =
                        top + v.measuredHeight + ((v.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                    if (i == 0) {
                        accumulatedTop += verticalMargin
                    }
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children
            .filter {
                it.width != 0 && it.height != 0
            }
            .run {
                if (count() != 2 || layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                }
            }

        // These track the largest child size including margins. For example, children 80 and 100
        // wide with 4px side margins give 108.
        var maxChildWidth = 0
        var maxChildHeight = 0
        children
            .filter {
                it.width != 0 && it.height != 0
            }
            .forEach {
                // The first pass measures each child against the parent spec minus padding and
                // that child's own margins.
                it.measure(
                    ViewGroup.getChildMeasureSpec(
                        widthMeasureSpec,
                        paddingLeft + paddingRight + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0),
                        it.layoutParams.width
                    ),
                    ViewGroup.getChildMeasureSpec(
                        heightMeasureSpec,
                        paddingTop + paddingBottom + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0),
                        it.layoutParams.height
                    )
                )
                maxChildWidth = maxOf(it.measuredWidth + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0), maxChildWidth)
                maxChildHeight = maxOf(it.measuredHeight + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0), maxChildHeight)
            }

        // The second pass forces both children to exactly the largest size minus their own
        // margins, so the pair always match.
        children
            .filter {
                it.width != 0 && it.height != 0
            }
            .forEach {
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        maxChildWidth - ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) - ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0),
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        maxChildHeight - ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0),
                        View.MeasureSpec.EXACTLY
                    )
                )
            }

        // Both totals multiply by childCount. For example, maxChildWidth 100, two children, 8px
        // padding on each side and horizontalMargin 12 give 228; with maxWidth 200 the children
        // stack.
        val calculateWidth = maxChildWidth * childCount + paddingLeft + paddingRight + horizontalMargin
        val calculatedHeight = maxChildHeight * childCount + paddingTop + paddingBottom + verticalMargin

        // In a column the width is one child's width plus padding; in a row the height is one
        // child's height plus padding.
        if (maxWidth < calculateWidth) {
            // In column mode the stacked height is used. For example, two 40px children, 4px
            // padding top and bottom and verticalMargin 10 give 98.
            wrapContent = false
            setMeasuredDimension(maxChildWidth + paddingLeft + paddingRight, calculatedHeight)
        } else {
            // Row mode is also chosen when calculateWidth exactly equals maxWidth.
            wrapContent = true
            setMeasuredDimension(calculateWidth, maxChildHeight + paddingTop + paddingBottom)
        }
    }
}
