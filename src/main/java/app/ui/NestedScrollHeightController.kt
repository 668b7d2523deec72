/*
 * Lets a scrolling target absorb nested vertical scroll up to a collapse distance, tracking
 * progress in scrollOffset and resizing heightTarget while scrolled. The collapse distance is the
 * container height minus its viewpager_container_all child, and scrollState classifies how much of
 * the container is on screen. preScroll and postScroll move the target and record the consumed dy,
 * canScrollHeight and tryScrollBack snap the offset at the edges, and syncHeight undoes the scroll
 * and restores the original height.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

class NestedScrollHeightController(
    val container: ViewGroup?,
    val scrollTarget: View?,
    val heightTarget: ViewGroup?,
    val threshold: Float,
    val onVisibilityChange: (Boolean) -> Unit
) : NestedScrollChild {

    constructor(
        container: ViewGroup?,
        scrollTarget: View?,
        heightTarget: ViewGroup?,
        onVisibilityChange: (Boolean) -> Unit
    ) : this(container, scrollTarget, heightTarget, 0.7f, onVisibilityChange)

    var scrollOffset: Int = 0
    /**
     * Used as heightTarget's height while the offset is nonzero; 0 until updateExpandedHeight sets
     * it.
     */
    var appliedHeight: Int = 0

    /**
     * Captured at construction so syncHeight can restore it.
     */
    val originalHeight: Int? = heightTarget?.layoutParams?.height
    val collapsedHeightState = LazyFactory2.createLazy {
        container?.findViewById<View>(R.id.viewpager_container_all)
            ?.let { container.height - it.height }
    }
    val expandedHeightState = LazyFactory2.createLazy {
        scrollTarget?.measuredHeight
    }
    val visibleRect = Rect()

    override fun canScrollHeight(): Boolean {
        val collapseHeight = collapsedHeight() ?: return false

        return when (scrollState()) {
            TabScrollState.Hidden -> false
            // Off screen, the offset is pinned to the full collapse distance and scrolling is
            // refused.
            TabScrollState.Offscreen -> {
                if (scrollOffset != collapseHeight) {
                    applyScrollOffset(collapseHeight)
                }
                false
            }

            else -> true
        }
    }

    override fun scrollRange(): Int {
        return collapsedHeight() ?: 0
    }

    override fun tryScrollBack(): Boolean {
        return when (scrollState()) {
            TabScrollState.Hidden -> false
            // At the top, the offset is reset to 0 and scroll-back is refused.
            TabScrollState.Top -> {
                if (scrollOffset != 0) {
                    applyScrollOffset(0)
                }
                false
            }

            else -> true
        }
    }

    override fun syncHeight() {
        val collapseHeight = collapsedHeight() ?: return

        when (scrollState()) {
            TabScrollState.Top -> applyScrollOffset(0)
            TabScrollState.Offscreen -> {
                // Scrolls back by the whole collapse distance rather than by scrollOffset.
                scrollTarget?.scrollBy(0, -collapseHeight)
                applyScrollOffset(0)
            }
            TabScrollState.Hidden -> {}
            else -> {
                if (scrollOffset > 0) {
                    scrollTarget?.scrollBy(0, -scrollOffset)
                    applyScrollOffset(0)
                }
            }
        }

        val height = originalHeight ?: return
        heightTarget?.layoutParams?.let {
            if (height == it.height) return@let
            it.height = height
            RoomHelperV2.applyLayoutParams(it, heightTarget)
        }
    }

    fun collapsedHeight(): Int? = collapsedHeightState.value

    // The partial state is a shared instance whose ratio is updated on every call.
    fun scrollState(): TabScrollState {
        if (container == null || container.visibility != View.VISIBLE) {
            return TabScrollState.Hidden
        }

        val visible = container.getLocalVisibleRect(visibleRect)
        return when {
            visibleRect.top == 0 -> TabScrollState.Top
            !visible -> TabScrollState.Offscreen
            else -> {
                // E.g. a visible top of 300 and bottom of 1000 give a ratio of 700 / 1000 = 0.7.
                val total = visibleRect.bottom - visibleRect.top
                val ratio = total.toFloat() / visibleRect.bottom
                TabScrollState.Partial.also { it.visibilityRatio = ratio }
            }
        }
    }

    fun applyScrollOffset(offset: Int) {
        // An offset of 0, or an appliedHeight of 0, leaves the height untouched until syncHeight
        // restores it.
        val dspHeight = if (offset != 0) appliedHeight else 0

        val oldOffset = scrollOffset
        scrollOffset = offset

        if (dspHeight != 0) {
            heightTarget?.layoutParams?.let {
                if (dspHeight == it.height) return@let
                it.height = dspHeight
                RoomHelperV2.applyLayoutParams(it, heightTarget)
            }
        }

        // The callback fires only when the offset moved; a failed read counts as ratio 0, and a
        // ratio equal to threshold reports false.
        val isScroll = runCatching { scrollState().visibilityRatio }.getOrDefault(0f) > threshold
        if (oldOffset == offset) return
        onVisibilityChange.invoke(isScroll)
    }

    fun updateExpandedHeight(offset: Int) {
        val collapse = collapsedHeight() ?: return
        val expanded = expandedHeightState.value ?: return
        // E.g. expanded 800, collapse 200 and offset 50 give an appliedHeight of 1050.
        appliedHeight = expanded + collapse + offset
    }

    override fun preScroll(dy: Int, consumed: IntArray) {
        val collapse = collapsedHeight() ?: return
        // Within collapse, all of dy is taken; past it, only the remainder is taken, e.g. collapse
        // 200, offset 180 and dy 50 consume 20.
        if (scrollOffset + dy <= collapse) {
            scrollTarget?.scrollBy(0, dy)
            applyScrollOffset(scrollOffset + dy)
            consumed[1] += dy
        } else if (scrollOffset + dy > collapse && scrollOffset < collapse) {
            val diff = collapse - scrollOffset
            scrollTarget?.scrollBy(0, diff)
            applyScrollOffset(scrollOffset + diff)
            consumed[1] += diff
        }
    }

    override fun postScroll(dy: Int, consumed: IntArray) {
        val collapse = collapsedHeight() ?: return
        // Accepts dy only while the offset stays within 0..collapse; otherwise a positive offset
        // is scrolled straight back to 0.
        if (abs(scrollOffset + dy) <= collapse && scrollOffset + dy >= 0) {
            scrollTarget?.scrollBy(0, dy)
            applyScrollOffset(scrollOffset + dy)
            consumed[1] += dy
        } else if (scrollOffset > 0) {
            scrollTarget?.scrollBy(0, -scrollOffset)
            applyScrollOffset(scrollOffset + -scrollOffset)
            consumed[1] += -scrollOffset
        }
    }
}
