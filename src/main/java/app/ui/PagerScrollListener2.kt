/*
 * Moves the owning scene's top bar in step with vertical scrolling of the current pager page's
 * list. While a drag is under way, onItemScrolled shifts and fades the bar with each delta and
 * records the drag direction. When the list goes idle, onItemScrollStateChanged settles the bar:
 * it calls owner.showTopBar after an upward drag, animates the bar away after a downward one, or
 * re-shows it at offset 0. The listener shares topBarAnimator and topBarVisible with the owner.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

class PagerScrollListener2(
    val owner: ResourcePagerScene<*, *>
) : RecyclerScrollListener7 {

    /**
     * Set by the first delta seen while scrollState is 1 and kept through any fling that follows;
     * an idle event clears it only if a direction was recorded.
     */
    var isDragging = false
    /**
     * Running sum of same-direction deltas; it is reset when the sign flips or the list goes idle.
     */
    var accumulatedDy = 0
    /**
     * True for an upward drag (negative dy). It is null until the first dragging delta, and null
     * again once the idle event has acted on it.
     */
    var pendingScrollUp: Boolean? = null

    override fun onItemScrollStateChanged(recyclerView: RecyclerView, position: Int, newState: Int) {
        // Callbacks from lists on pages other than the one shown are ignored, so lists that are
        // off screen never move the bar.
        if (position != owner.viewPager?.currentItem) return

        when (newState) {
            0 -> { // SCROLL_STATE_IDLE
                accumulatedDy = 0
                val offset = recyclerView.computeVerticalScrollOffset()

                // With no recorded drag, only the top-of-list check below applies.
                if (isDragging && pendingScrollUp != null) {
                    isDragging = false
                    if (pendingScrollUp == true) {
                        owner.showTopBar()
                    } else {
                        // Hide top bar
                        owner.topBarVisible = false
                        owner.topBarAnimator.cancel()
                        // A fresh set is needed because play() adds to the set's graph, and
                        // reusing the cancelled set would keep its old animations.
                        owner.topBarAnimator = AnimatorSet()
                        owner.mView?.findViewById<View>(R.id.w_g)?.let { topBar ->
                            if (topBar.alpha != 0f || topBar.translationY != DpConverter2.dp(-44)) {
                                val alphaAnim = ObjectAnimator.ofFloat(topBar, "alpha", topBar.alpha, 0f).apply {
                                    duration = 200L
                                    setInterpolator(LinearInterpolator())
                                }
                                val translationAnim = ObjectAnimator.ofFloat(topBar, "translationY", topBar.translationY, DpConverter2.dp(-44)).apply {
                                    duration = 200L
                                    setInterpolator(InterpolatorFactory3.createInterpolator())
                                }
                                owner.topBarAnimator.play(translationAnim).with(alphaAnim)
                                owner.topBarAnimator.start()
                            }
                        }
                        owner.mView?.findViewById<View>(R.id.pc4)?.let {
                            ViewUtils5.setViewVisibility(4, it)
                        }

                        val currentOffset = recyclerView.computeVerticalScrollOffset()
                        val targetOffset = DimensionUtils2.toPx(DpConverter2.dp(42))
                        // Scrolls the list on until its offset reaches toPx(dp(42)). For example,
                        // offset 30 against a target of 126 scrolls by 96 over 200 ms. Offsets
                        // already past the target are left alone.
                        if (currentOffset < targetOffset) {
                            recyclerView.smoothScrollBy(
                                0,
                                targetOffset - currentOffset,
                                InterpolatorFactory3.createInterpolator(),
                                200
                            )
                        }
                    }
                    pendingScrollUp = null
                } else if (offset == 0 && !owner.topBarVisible) {
                    // At the very top - show top bar
                    owner.showTopBar()
                }
            }
        }
    }

    override fun onItemScrolled(recyclerView: RecyclerView, position: Int, dy: Int) {
        if (position != owner.viewPager?.currentItem) return

        // Both branches yield dy; the check only latches isDragging while the user is touching the
        // list.
        val actualDy = if (recyclerView.scrollState == 1) { // SCROLL_STATE_DRAGGING
            isDragging = true
            dy
        } else dy

        // Deltas from scrolls not preceded by a drag leave the bar untouched.
        if (!isDragging) return

        if (pendingScrollUp == null) {
            pendingScrollUp = actualDy < 0
        }

        // A negative product means the direction reversed, so the sum restarts from this delta.
        if (accumulatedDy * actualDy < 0) {
            accumulatedDy = 0
        }

        // Below the toPx(dp(1.5)) threshold, deltas keep adding up. Once the threshold is reached,
        // the sum's sign becomes the recorded direction, so small jitters do not flip it.
        if (abs(accumulatedDy) < DimensionUtils2.toPx(DpConverter2.dp(1.5))) {
            accumulatedDy += actualDy
        } else {
            pendingScrollUp = accumulatedDy < 0
        }

        // Finger movement takes over from any running show or hide animation.
        if (owner.topBarAnimator.isRunning) {
            owner.topBarAnimator.cancel()
        }

        owner.mView?.findViewById<ConstraintLayout>(R.id.w_g)?.let { topBar ->
            var translationY = topBar.translationY
            // Content moving up (positive dy) pushes the bar up, and the result is clamped to the
            // range dp(-44) to 0. For example, -10 with dy 20 gives -30.
            translationY -= actualDy
            if (translationY < DpConverter2.dp(-44)) {
                translationY = DpConverter2.dp(-44)
            }
            if (translationY > 0f) {
                translationY = 0f
            }

            owner.mView?.findViewById<View>(R.id.pc4)?.let {
                // Passes 4 while the bar is displaced and 0 once it sits at 0.
                ViewUtils5.setViewVisibility(if (translationY != 0f) 4 else 0, it)
            }

            ViewUtils5.setTranslationYValue(topBar, translationY)
            // Alpha falls linearly with the offset. If dp(44) were 132, translationY -66 gives 1 -
            // 0.5 = 0.5, and -132 gives 0.
            val alpha = 1f - abs(translationY / DpConverter2.dp(44))
            ViewUtils5.setAlphaValue(topBar, alpha)
        }
    }
}
