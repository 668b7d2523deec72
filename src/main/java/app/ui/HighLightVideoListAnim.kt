/*
 * Scrolls a horizontal list so the item at position sits fully inside the visible width, including
 * its margins, handling RTL layouts by mirroring coordinates. If the item's view is not laid out,
 * its bounds come from an estimate built at construction from a visible view and that view's
 * position. scrollToTarget registers nothing itself; runAnimation adds the scroll listener first,
 * and every non-scrolling outcome with bounds removes it and resumes completion.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HighLightVideoListAnim(
    powerList: PowerList,
    val position: Int,
    view: View?,
    offset: Int?,
    val margins: Pair<Int, Int>,
    ) : HighLightAnim() {
    val recyclerView: RecyclerView = powerList
    var scrolling = false
    /**
     * Written by the targetBounds initializer, so it must be declared above it; otherwise its own
     * initializer would reset it to false afterwards.
     */
    var scrollLeft = false
    // expected bounds of the target item, estimated from a visible item and its position offset
    val targetBounds: Pair<Int, Int>? = view?.let { v -> offset?.let { o ->
        val multiply = if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            -1
        } else {
            1
        }
        // Example (LTR): left 100, right 300, width 200, margins 8 + 8, position 5, offset 2 give
        // diff 3 and step 216, so the estimate is 748 to 948.
        val diff = position - o
        scrollLeft = diff < 0
        (v.left + (diff * (margins.first + margins.second + v.width)) * multiply) to
                (v.right + (diff * (margins.first + margins.second + v.width)) * multiply)
    } }
    val scrollListener = AnimScrollListener(this, 15)

    override fun getId(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("TakoHighLightVideoListAnim")
                .append(position)
        )
    }

    override suspend fun runAnimation() {
        recyclerView.addOnScrollListener(scrollListener)
        scrollToTarget()
    }

    /**
     * Returns bounds as (start edge, end edge) in layout direction, so RTL gives right first.
     */
    fun boundsOf(view: View): Pair<Int, Int> {
        return if (recyclerView.isRtl) {
            view.right to view.left
        } else {
            view.left to view.right
        }
    }

    suspend fun scrollToTarget() {
        val lm = recyclerView.layoutManager?: return
        if (position < 0 || position >= lm.itemCount) return
        scrolling = true
        val isRtl = recyclerView.isRtl
        val multiply = if (isRtl) {
            -1
        } else {
            1
        }
        val diff = margins.first + margins.second
        val targetView = lm.findViewByPosition(position)
        // A laid-out view is preferred; the estimate is reordered for RTL to match the (start,
        // end) order of boundsOf, and without either the animation ends.
        val targetBounds1 = targetView?.let { boundsOf(it) }?:
        targetBounds?.let {
            if (isRtl) {
                it.second to it.first
            } else {
                it
            }
        }?: run {
            scrolling = false
            recyclerView.removeOnScrollListener(scrollListener)
            completion.resume(Unit)
            return
        }
        val viewBounds = if (isRtl) recyclerView.width to 0 else 0 to recyclerView.width
        // Scrolling left measures the start edge against the list's start; otherwise the end edge
        // overshoot, both widened by the margins. Example (LTR): end 948, width 720, margins 16
        // give 948 - 720 + 16 = 244 px to scroll.
        val measuredFromLeft = if (scrollLeft) {
            targetBounds1.first - viewBounds.first - (diff * multiply)
        } else {
            targetBounds1.second - viewBounds.second + (diff * multiply)
        }
        // scroll only while the target still lies outside in the scroll direction
        val measureResult = if (scrollLeft) {
            if (isRtl) {
                measuredFromLeft > 0
            } else {
                measuredFromLeft < 0
            }
        } else {
            if (isRtl) {
                measuredFromLeft < 0
            } else {
                measuredFromLeft > 0
            }
        }
        if (measureResult) {
            recyclerView.smoothScrollBy(
                measuredFromLeft, 0, InterpolatorFactory3.scrollInterpolator(), 300
            )
            waitForAnimation()
        } else {
            scrolling = false
            recyclerView.removeOnScrollListener(scrollListener)
            completion.resume(Unit)
        }
    }
}
