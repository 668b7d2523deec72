/*
 * Collapses a card by animating its height while smooth-scrolling the shared RecyclerView by the
 * offset the state computes for the anchor view, both using the same duration and motion
 * interpolator. run() wraps this in a trace section and rethrows any error the exception guard
 * does not swallow.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import listeners.CollapseEndListener
import listeners.HeightUpdateListener

/**
 * Helper for collapsing cards with smooth animation.
 */
class CardCollapseAnimator(
    val card: MaxHeightConstraintLayout,
    val state: TopCardState,
    val collapsedHeight: Int,
    val targetHeight: Int?,
    val expandedHeight: Int,
    val anchorView: View,
    val onAnimationEnd: () -> Unit
) : Runnable {
    fun animateCollapse() {
        // A card that no longer has a parent is left untouched.
        if (card.parent == null) return

        val duration = TopCardState.durationFor(collapsedHeight)
        val pageHeight = targetHeight ?: expandedHeight
        val scrollOffset = state.computeOffsetForView(
            pageHeight,
            anchorView,
            true
        )

        if (scrollOffset != 0) {
            state.hasPendingLayout = true
            state.recyclerView?.smoothScrollBy(0, scrollOffset, Interpolators.motion(), duration.toInt())
        }

        val fromHeight = if (card.height > 0) card.height else collapsedHeight
        // The target is the smaller of expandedHeight and the start height, so the card never
        // grows: starting from 300, an expandedHeight of 200 gives 200 and one of 500 gives 300.
        val toHeight = if (expandedHeight > fromHeight) fromHeight else expandedHeight

        // Any earlier animator is cancelled first so that two never write the card height at once.
        state.heightAnimator?.cancel()
        state.heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
            setDuration(duration)
            interpolator = Interpolators.motion()
            addUpdateListener(HeightUpdateListener(fromHeight, card, toHeight, state, 1))
            addListener(CollapseEndListener(state, onAnimationEnd, 1))
            start()
        }
    }

    override fun run() {
        TraceHelper.beginSection("Top1CardExpandHelper@b918.collapseCard\$2")
        try {
            animateCollapse()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceHelper.endSection("Top1CardExpandHelper@b918.collapseCard\$2")
    }
}
