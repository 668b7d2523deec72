/*
 * Arranges block-word views and one expand view into rows that wrap when the next child would not
 * fit, mirrored from the right edge in right-to-left layouts, and can fold the content down to a
 * limited number of rows. onMeasure measures every non-GONE child and groups the views into rows
 * and rowHeights. When folding is on and space runs out, it also sets isOverflowed and foldIndex.
 * onLayout reads those fields from the same pass to position views: children from foldIndex on get
 * empty bounds, and the expand view is placed after the last shown item. The expand view is added
 * once in init and stays among the children, which is why size excludes it.
 */
package app.ui

import Y.ACListenerS106S0200000_6
import Y.ACListenerS125S0100000_6
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

class BlockWordFlowLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    /**
     * Inflated without attaching and added as a child in init. In fold mode onMeasure keeps it out
     * of rows and onLayout positions it on its own, so it must remain a child for size and the
     * fold checks to hold.
     */
    val expandView: View = inflateView(R.layout.g04, this, false)

    /**
     * 8 dp converted by DisplayUtils3 and truncated to whole pixels. It is added after every child
     * in a row, including the last, both when summing row widths and when advancing the layout
     * cursor.
     */
    val horizontalGap = DisplayUtils3.dpToPx(8f).toInt()

    /**
     * The same 8 dp value, added below every committed row when totalling height and between rows
     * in onLayout.
     */
    val verticalGap = DisplayUtils3.dpToPx(8f).toInt()
    /**
     * Filled by onMeasure with each row's views in child order and read by onLayout. In fold mode
     * it never contains expandView.
     */
    val rows = mutableListOf<MutableList<View>>()
    /**
     * Tallest measured child per row, appended alongside rows in the normal wrap path. The
     * single-row fold cut adds a row to rows without an entry here.
     */
    val rowHeights = arrayListOf<Int>()

    /**
     * Reset at the start of every onMeasure and set when folding cuts content off. onLayout
     * branches on it, so a layout must follow a measure of the same children.
     */
    var isOverflowed = false

    /**
     * When false, every child including expandView flows into rows and no fold cut happens.
     */
    var foldEnabled = true
    /**
     * Read once at construction; when true, every onLayout branch fills rows leftward from the
     * right content edge.
     */
    val isRtl = DisplayUtils3.isRtl()

    /**
     * A value of 1 selects the single-row fold logic in both onMeasure and onLayout. Any other
     * value allows that many committed rows before the cut.
     */
    var maxLinesInFoldStatus: Int = 1

    /**
     * Child index where folding starts: onLayout shows items before it and gives the rest empty
     * bounds. It is written only when a cut finds enough room, so otherwise it keeps its earlier
     * value.
     */
    var foldIndex: Int = 0
    /**
     * Cleared on every word insert. When true in the unfolded layout and the rows fit within
     * maxLinesInFoldStatus, expandView gets empty bounds.
     */
    var canShowExpand: Boolean = false

    var deleteListener: ((BlockWord) -> Unit)? = null
    /**
     * Number of word views: the child count minus the expandView added in init. With no words
     * added it is 0.
     */
    val size: Int
        get() = childCount - 1

    /**
     * Sets the expand view's image, binds its click handler and appends it. At this point it is
     * the only child, so it sits at index 0 until words are inserted before it.
     */
    init {
        ViewHider.setImage(R.drawable.et8, expandView.findViewById<ImageView>(R.id.ji4))
        ViewUtils5.bindClick(ACListenerS125S0100000_6(this, 34), expandView)
        addView(expandView)
    }

    /**
     * Runs one of two near-identical passes chosen by maxLinesInFoldStatus. Both greedily fill
     * rows with non-GONE children and total the width and height. They differ only in when the
     * fold cut happens: at the first overflowing child in single-row mode, or at the row break
     * after maxLinesInFoldStatus rows otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxLinesInFoldStatus == 1) {
            // Rows are rebuilt on every pass, so rows from an earlier measure never reach
            // onLayout.
            rows.clear()
            rowHeights.clear()
            val paddingLeft = paddingLeft
            val paddingRight = paddingRight
            val paddingTop = paddingTop
            val paddingBottom = paddingBottom
            // Row-break tests compare against this full spec size; padding is not subtracted from
            // it.
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            var totalHeight = 0
            var totalWidth = 0
            var currentRowWidth = 0
            var currentRowHeight = 0
            var currentRowViews = mutableListOf<View>()
            // Cleared so that a fold from a previous measure does not survive a pass in which
            // everything fits.
            isOverflowed = false
            val childCount = childCount
            for (childIndex in 0 until childCount) {
                val child = getChildAt(childIndex)
                val layoutParams = child.layoutParams
                // GONE children are neither measured nor put into rows, and they add no width.
                if (child.visibility != View.GONE) {
                    // getChildMeasureSpec combines this group's spec, minus horizontal padding,
                    // with the child's requested size. A MATCH_PARENT child gets the available
                    // width and a WRAP_CONTENT child an AT_MOST limit.
                    val childWidthMeasureSpec = getChildMeasureSpec(
                        widthMeasureSpec,
                        paddingLeft + paddingRight,
                        layoutParams.width
                    )
                    val childHeightMeasureSpec = getChildMeasureSpec(
                        heightMeasureSpec,
                        paddingTop + paddingBottom,
                        layoutParams.height
                    )
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                    val measuredWidth = child.measuredWidth
                    val measuredHeight = child.measuredHeight
                    // In fold mode the first child that does not fit ends measuring. Only the
                    // first row is kept, and onLayout hides what follows.
                    if (foldEnabled) {
                        if (isOverflowed) {
                            break
                        }
                        // Each counted child has added its width plus one gap, and the test adds
                        // one more gap. With widthSize 300, gap 8 and two 100 px children, the row
                        // width is 216. A 70 px child gives 70 + 216 + 8 = 294 and fits; an 80 px
                        // child gives 304 and overflows.
                        if (measuredWidth + currentRowWidth + horizontalGap > widthSize) {
                            isOverflowed = true
                            // Only the row height plus gap is added here; rowHeights gets no entry
                            // for this row.
                            totalHeight += currentRowHeight + verticalGap

                            // Walk back from the last fitting child until enough room is freed for the expand button
                            var availWidth = 0
                            // Sums widths plus gaps backwards from the child before the
                            // overflowing one. With a 70 px threshold and previous children 50 and
                            // 40 px wide (nearest first), the sum is 58 and then 106. foldIndex
                            // then lands on the 40 px child, so both of those children are hidden.
                            for (index in max(childIndex - 1, 0) downTo 0) {
                                availWidth += getChildAt(index).measuredWidth + horizontalGap
                                if (availWidth > DisplayUtils3.dpToPx(31.0f)
                                        .toInt() + horizontalGap
                                ) {
                                    foldIndex = index
                                    // If the summed widths never pass the threshold, the row is
                                    // not added to rows and foldIndex keeps its earlier value.
                                    rows.add(currentRowViews)
                                    break
                                }
                            }
                            // Ends the child loop, so children after the overflow are not measured
                            // in this pass.
                            break
                        }
                    }
                    // Normal wrap: commit the current row, widen totalWidth, and start an empty
                    // row for this child. If even the first child is wider than widthSize, an
                    // empty row of height 0 is committed before it.
                    if (measuredWidth + currentRowWidth + horizontalGap > widthSize) {
                        rows.add(currentRowViews)
                        rowHeights.add(currentRowHeight)
                        // currentRowWidth already ends with a gap, and one more is added. For
                        // example, two 100 px children with an 8 px gap give 216 + 8 = 224.
                        totalWidth = max(totalWidth, currentRowWidth + horizontalGap)
                        totalHeight += currentRowHeight + verticalGap
                        currentRowViews = mutableListOf<View>()
                        currentRowHeight = 0
                        currentRowWidth = 0
                    }
                    // In fold mode expandView still adds its width and height to the running row,
                    // but it is kept out of rows so onLayout can place it separately.
                    if (foldEnabled) {
                        if (child != expandView) {
                            currentRowViews.add(child)
                        }
                    } else {
                        currentRowViews.add(child)
                    }
                    currentRowWidth += measuredWidth + horizontalGap
                    currentRowHeight = max(currentRowHeight, measuredHeight)
                    // The last child closes the open row. This compares against the total child
                    // count, so the row is committed only when the final child is not GONE.
                    if (childIndex == getChildCount() - 1) {
                        rows.add(currentRowViews)
                        rowHeights.add(currentRowHeight)
                        totalWidth = max(totalWidth, currentRowWidth + horizontalGap)
                        totalHeight += currentRowHeight + verticalGap
                    }
                }
            }
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            // AT_MOST and UNSPECIFIED both take the widest row rather than clamping to the spec
            // size.
            val measuredWidth = if (widthMode == View.MeasureSpec.EXACTLY) widthSize else totalWidth
            // The height is floored at 102 px; the zero-height case below is the only exception.
            val measuredHeight = max(
                if (heightMode == View.MeasureSpec.EXACTLY) heightSize else totalHeight,
                102
            )
            // When expandView is the only child, meaning no words have been added, the group
            // collapses to zero height.
            setMeasuredDimension(
                measuredWidth,
                if (getChildCount() == 1 && getChildAt(0) == expandView) 0 else measuredHeight
            )
        } else {
            // Multi-row path: rows are built the same way, but the fold cut waits until enough
            // rows are committed.
            rows.clear()
            rowHeights.clear()
            val paddingLeft = this.paddingLeft
            val paddingRight = this.paddingRight
            val paddingTop = this.paddingTop
            val paddingBottom = this.paddingBottom
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            var totalHeight = 0
            var totalWidth = 0
            var currentRowWidth = 0
            var currentRowHeight = 0
            var currentRowViews = mutableListOf<View>()
            isOverflowed = false

            val childCount = getChildCount()
            for (childIndex in 0 until childCount) {
                val child = getChildAt(childIndex)
                val layoutParams = child.layoutParams
                if (child.visibility != View.GONE) {
                    val childWidthMeasureSpec = getChildMeasureSpec(
                        widthMeasureSpec,
                        paddingLeft + paddingRight,
                        layoutParams.width
                    )
                    val childHeightMeasureSpec = getChildMeasureSpec(
                        heightMeasureSpec,
                        paddingTop + paddingBottom,
                        layoutParams.height
                    )
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                    val measuredWidth = child.measuredWidth
                    val measuredHeight = child.measuredHeight
                    if (foldEnabled && isOverflowed) {
                        break
                    }
                    // On a row break the finished row is committed with its height before the fold
                    // check. The cut happens on the first break that leaves rows.size at least
                    // maxLinesInFoldStatus, provided the breaking child is not expandView.
                    if (measuredWidth + currentRowWidth + horizontalGap > widthSize) {
                        rows.add(currentRowViews)
                        rowHeights.add(currentRowHeight)
                        totalWidth = max(totalWidth, currentRowWidth + horizontalGap)
                        totalHeight += currentRowHeight + verticalGap
                        currentRowViews = mutableListOf<View>()
                        // Row limit reached: find where to cut so the expand button fits
                        if (foldEnabled && rows.size >= maxLinesInFoldStatus && child != expandView) {
                            // Same backward walk as the single-row path, starting from the last
                            // child of the last kept row.
                            var availWidth = 0
                            for (index in max(childIndex - 1, 0) downTo 0) {
                                availWidth += getChildAt(index).measuredWidth + horizontalGap
                                if (availWidth > (DisplayUtils3.dpToPx(31f)
                                        .toInt() + horizontalGap)
                                ) {
                                    foldIndex = index
                                    break
                                }
                            }
                            // Set even when the backward walk finds no index; foldIndex then keeps
                            // its previous value.
                            isOverflowed = true
                            break
                        }
                        // Reset only when no cut happened, so the breaking child starts the new
                        // row with a fresh width and height.
                        currentRowWidth = 0
                        currentRowHeight = 0
                    }
                    if (foldEnabled) {
                        if (child != expandView) {
                            currentRowViews.add(child)
                        }
                    } else {
                        currentRowViews.add(child)
                    }
                    currentRowWidth += measuredWidth + horizontalGap
                    currentRowHeight = max(currentRowHeight, measuredHeight)
                    if (childIndex == getChildCount() - 1) {
                        rows.add(currentRowViews)
                        rowHeights.add(currentRowHeight)
                        totalWidth = max(totalWidth, currentRowWidth + horizontalGap)
                        totalHeight += currentRowHeight + verticalGap
                    }
                }
            }
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val measuredWidth = if (widthMode == View.MeasureSpec.EXACTLY) widthSize else totalWidth
            val measuredHeight = max(
                if (heightMode == View.MeasureSpec.EXACTLY) heightSize else totalHeight,
                102
            )
            setMeasuredDimension(
                measuredWidth,
                if (getChildCount() == 1 && getChildAt(0) == expandView) 0 else measuredHeight
            )
        }
    }

    /**
     * Inserts a word view at index; ViewGroup.addView appends when index is -1. The view must
     * contain a LinearLayout with id bst and a TextView with id bss, because both are looked up
     * and used directly.
     */
    fun addBlockWordView(blockWord: BlockWord, blockWordView: View, index: Int) {
        // Cleared on every insert; the unfolded layout gives expandView empty bounds only while
        // this is true.
        canShowExpand = false
        val closeButton = blockWordView.findViewById<LinearLayout>(R.id.bst)
        // The listener is built from this layout and the given word, tying this close control to
        // that word.
        ViewUtils5.bindListener(
            closeButton,
            ACListenerS106S0200000_6(this, blockWord, 16)
        )
        // The label shows the word's content as given.
        blockWordView.findViewById<TextView>(R.id.bss).text = blockWord.content
        // addView requests a new measure and layout, which recomputes rows, foldIndex and
        // isOverflowed.
        addView(blockWordView, index)
    }

    /**
     * Positions children using the rows, foldIndex and isOverflowed that the preceding onMeasure
     * computed. The four folded variants (single or multi row, LTR or RTL) place items before
     * foldIndex, give the rest empty bounds and then append expandView. The unfolded variants
     * place every row as measured.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (foldEnabled && isOverflowed) {
            if (maxLinesInFoldStatus == 1) {
                if (isRtl) {
                    val width = measuredWidth
                    // RTL places each child leftward from the right content edge, moving the
                    // cursor left by the child width plus gap.
                    var currentRight = width - paddingRight
                    val currentTop = paddingTop
                    // With expandView as the only child nothing is positioned, so any earlier
                    // bounds stay.
                    if (getChildCount() == 1) return
                    val childCount = getChildCount()
                    for (index in 0 until childCount) {
                        val child = getChildAt(index)
                        // Here foldIndex is a child index. Children at or after it, except
                        // expandView, get empty bounds at the origin, which hides them without
                        // changing their visibility.
                        if (index < foldIndex) {
                            val childWidth = child.measuredWidth
                            val childHeight = child.measuredHeight
                            val childLeft = currentRight - childWidth
                            val childRight = currentRight
                            val childTop = currentTop
                            val childBottom = currentTop + childHeight
                            child.layout(childLeft, childTop, childRight, childBottom)
                            currentRight = childLeft - horizontalGap
                        } else {
                            if (child != expandView) {
                                child.layout(0, 0, 0, 0)
                            }
                        }
                    }
                    // expandView is placed after the last shown item unless foldIndex is the last
                    // child index; foldIndex 0 always shows it. With 6 children, foldIndex 3 puts
                    // it after child 2, foldIndex 5 hides it, and foldIndex 0 puts it at the row
                    // start.
                    if (foldIndex != getChildCount() - 1 || foldIndex == 0) {
                        val childWidth2 = expandView.measuredWidth
                        val childHeight2 = expandView.measuredHeight
                        val childLeft2 = currentRight - childWidth2
                        val childRight2 = currentRight
                        val childTop2 = currentTop
                        val childBottom2 = currentTop + childHeight2
                        expandView.layout(childLeft2, childTop2, childRight2, childBottom2)
                    } else {
                        expandView.layout(0, 0, 0, 0)
                    }
                } else {
                    // LTR mirror of the branch above: the cursor starts at the left padding and
                    // moves right.
                    var currentLeft = paddingLeft
                    val currentTop = paddingTop

                    if (getChildCount() == 1) return

                    val childCount = getChildCount()
                    for (index in 0 until childCount) {
                        val child = getChildAt(index)
                        if (index < foldIndex) {
                            val childWidth = child.measuredWidth
                            val childHeight = child.measuredHeight
                            val childLeft = currentLeft
                            val childRight = currentLeft + childWidth
                            val childTop = currentTop
                            val childBottom = currentTop + childHeight
                            child.layout(childLeft, childTop, childRight, childBottom)
                            currentLeft = childRight + horizontalGap
                        } else {
                            if (child != expandView) {
                                child.layout(0, 0, 0, 0)
                            }
                        }
                    }
                    if (foldIndex != getChildCount() - 1 || foldIndex == 0) {
                        val childWidth2 = expandView.measuredWidth
                        val childHeight2 = expandView.measuredHeight

                        val childLeft2 = currentLeft
                        val childRight2 = currentLeft + childWidth2
                        val childTop2 = currentTop
                        val childBottom2 = currentTop + childHeight2
                        expandView.layout(childLeft2, childTop2, childRight2, childBottom2)
                    } else {
                        expandView.layout(0, 0, 0, 0)
                    }
                }
            } else {
                if (isRtl) {
                    val width = measuredWidth
                    var currentRight = width - paddingRight
                    var currentTop = paddingTop
                    if (getChildCount() == 1) return
                    // Returns when measuring produced no rows, leaving all children at their
                    // previous bounds.
                    if (rows.size < 1) return
                    val rowCount = rows.size
                    // Counts views in the order they appear in rows, which excludes expandView,
                    // while foldIndex was taken from child indices.
                    var availToIndex = 0
                    for (rowIndex in 0 until rowCount) {
                        val viewsInRow = ListProtector.get(rows, rowIndex)
                        val rowHeight = ListProtector.get(rowHeights, rowIndex)
                        for (view in viewsInRow) {
                            val childWidth = view.measuredWidth
                            val childHeight = view.measuredHeight
                            val childLeft = currentRight - childWidth
                            val childRight = currentRight
                            val childTop = currentTop
                            val childBottom = currentTop + childHeight
                            if (availToIndex < foldIndex) {
                                view.layout(childLeft, childTop, childRight, childBottom)
                                currentRight = childLeft - horizontalGap
                            } else {
                                if (view != expandView) {
                                    view.layout(0, 0, 0, 0)
                                }
                            }
                            availToIndex++
                        }
                        // The cursor is not reset after the last row, so it stays after the last
                        // placed item for expandView.
                        if (rowIndex != rowCount - 1) {
                            currentRight = measuredWidth - paddingRight
                            currentTop += rowHeight + verticalGap
                        }
                    }
                    // Children from position availToIndex on, except expandView, also get empty
                    // bounds.
                    val childCount = getChildCount()
                    for (index in availToIndex until childCount) {
                        val child = getChildAt(index)
                        if (child != expandView) {
                            child.layout(0, 0, 0, 0)
                        }
                    }
                    // Same rule as the single-row path: shown unless foldIndex is the last child
                    // index, and always shown when it is 0.
                    if (foldIndex != getChildCount() - 1 || foldIndex == 0) {
                        val childWidth2 = expandView.measuredWidth
                        val childHeight2 = expandView.measuredHeight
                        val childLeft2 = currentRight - childWidth2
                        val childRight2 = currentRight
                        val childTop2 = currentTop
                        val childBottom2 = currentTop + childHeight2
                        expandView.layout(childLeft2, childTop2, childRight2, childBottom2)
                    } else {
                        expandView.layout(0, 0, 0, 0)
                    }
                } else {
                    // LTR version of the multi-row fold branch; the cursor returns to the left
                    // padding on each new row.
                    var currentLeft = paddingLeft
                    var currentTop = paddingTop

                    if (getChildCount() == 1) return

                    if (rows.size < 1) return

                    val rowCount = rows.size

                    var availToIndex = 0
                    for (rowIndex in 0 until rowCount) {
                        val viewsInRow = ListProtector.get(rows, rowIndex)
                        val rowHeight = ListProtector.get(rowHeights, rowIndex)
                        for (view in viewsInRow) {
                            val childWidth = view.measuredWidth
                            val childHeight = view.measuredHeight
                            val childLeft = currentLeft
                            val childRight = currentLeft + childWidth
                            val childTop = currentTop
                            val childBottom = currentTop + childHeight
                            if (availToIndex < foldIndex) {
                                view.layout(childLeft, childTop, childRight, childBottom)
                                currentLeft = childRight + horizontalGap
                            } else {
                                if (view != expandView) {
                                    view.layout(0, 0, 0, 0)
                                }
                            }
                            availToIndex++
                        }
                        // The cursor moves down only between rows; after the last row it stays
                        // where expandView will go.
                        if (rowIndex != rowCount - 1) {
                            currentTop += rowHeight + verticalGap
                            currentLeft = paddingLeft
                        }
                    }
                    val childCount = getChildCount()
                    for (index in availToIndex until childCount) {
                        val child = getChildAt(index)
                        if (child != expandView) {
                            child.layout(0, 0, 0, 0)
                        }
                    }
                    // expandView goes at the left cursor on the current top row, after the last
                    // item placed.
                    if (foldIndex != getChildCount() - 1 || foldIndex == 0) {
                        val childWidth2 = expandView.measuredWidth
                        val childHeight2 = expandView.measuredHeight
                        val childLeft2 = currentLeft
                        val childRight2 = currentLeft + childWidth2
                        val childTop2 = currentTop
                        val childBottom2 = currentTop + childHeight2
                        expandView.layout(childLeft2, childTop2, childRight2, childBottom2)
                    } else {
                        expandView.layout(0, 0, 0, 0)
                    }
                }
            }
        } else {
            // Unfolded: every committed row is placed in full. In fold mode expandView is not in
            // rows, so it is laid out here only by the empty-bounds check below.
            if (isRtl) {
                val rowCount = rows.size
                val width = measuredWidth

                var currentRight = width - paddingRight

                var currentTop = paddingTop

                for (rowIndex in 0 until rowCount) {
                    val viewsInRow = ListProtector.get(rows, rowIndex)
                    val rowHeight = ListProtector.get(rowHeights, rowIndex)
                    for (view in viewsInRow) {
                        val childWidth = view.measuredWidth
                        val childHeight = view.measuredHeight
                        val childLeft = currentRight - childWidth
                        val childRight = currentRight
                        val childTop = currentTop
                        val childBottom = currentTop + childHeight
                        view.layout(childLeft, childTop, childRight, childBottom)
                        currentRight = childLeft - horizontalGap
                    }
                    // Advances by the row height plus the vertical gap and returns the cursor to
                    // the right content edge.
                    currentTop += rowHeight + verticalGap
                    currentRight = measuredWidth - paddingRight
                }
                // expandView gets empty bounds only when the rows fit within maxLinesInFoldStatus
                // and canShowExpand is set.
                if (rowCount <= maxLinesInFoldStatus && canShowExpand) {
                    expandView.layout(0, 0, 0, 0)
                }
            } else {
                // LTR counterpart of the unfolded RTL branch, starting each row at the left
                // padding.
                val rowCount = rows.size
                var currentLeft = paddingLeft
                var currentTop = paddingTop
                for (rowIndex in 0 until rowCount) {
                    val viewsInRow = ListProtector.get(rows, rowIndex)
                    val rowHeight = ListProtector.get(rowHeights, rowIndex)
                    for (view in viewsInRow) {
                        val childWidth = view.measuredWidth
                        val childHeight = view.measuredHeight
                        val childLeft = currentLeft
                        val childRight = currentLeft + childWidth
                        val childTop = currentTop
                        val childBottom = currentTop + childHeight
                        view.layout(childLeft, childTop, childRight, childBottom)
                        currentLeft = childRight + horizontalGap
                    }
                    currentTop += rowHeight + verticalGap
                    currentLeft = paddingLeft
                }
                if (rowCount <= maxLinesInFoldStatus && canShowExpand) {
                    expandView.layout(0, 0, 0, 0)
                }
            }
        }
    }

}
