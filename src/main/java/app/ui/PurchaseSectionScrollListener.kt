package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS544S0100000_17

/**
 * Scroll listener that manages the purchase section fade animation.
 * Fades out the purchase section when scrolling, fades it back in when scrolling stops.
 */
class PurchaseSectionScrollListener(
    val powerList: PowerList,
    val assem: CourseDetailPurchaseSectionAssem
) : ScrollListenerBase() {

    /** Set to false once we stop listening (lists that never scroll) */
    var listening = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!listening) return

        // If neither direction can scroll, stop listening entirely
        if (!powerList.canScrollVertically(1) && !powerList.canScrollVertically(-1)) {
            listening = false
            return
        }

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Scroll stopped - fade in the purchase section
                assem.container?.let { container ->
                    if (assem.fadeInAnimator?.isStarted == true) return // already fading in
                    val animator = ViewValueAnimatorWithListenerFactory.create(container, 0.0f, 1.0f, 400L, AwS544S0100000_17(assem, 5))
                    animator.start()
                    assem.fadeInAnimator = animator
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING,
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // Scrolling/flinging - fade out the purchase section
                assem.container?.let { container ->
                    if (assem.fadeOutAnimator?.isStarted == true) return // already fading out
                    if (container.alpha != 0.0f && ViewStateUtils.isVisible(container)) {
                        assem.fadeInAnimator?.cancel()
                        val currentAlpha = (assem.fadeInAnimator?.animatedValue as? Float) ?: 1.0f
                        val animator = ViewValueAnimatorWithListenerFactory.create(container, currentAlpha, 0.0f, 0L, AFwS193S0000000_17.`get$arr$`(258))
                        animator.start()
                        assem.fadeOutAnimator = animator
                    }
                }
            }
        }
    }
}
