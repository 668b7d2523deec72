/*
 * Runs once a repost share panel has laid out and shifts its list so the visible container does
 * not overlap the area taken by the internal-share ability. It reads the ability height, the
 * panel's group mode and the container height, then works out how far the container reaches past
 * the free space. That overshoot is added to the panel's own offset. The result is either animated
 * into the list's bottom margin or set as its bottom padding, and the guideline is then moved.
 */
package app.ui

import Y.AUListenerS249S0100000_14
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.upvote.detail.repostshare.IRepostInternalShareAbility
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel

class PanelLayoutListener2(
    private val panel: RepostSharePanel,
    private val group: String,
    private val show: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val container = panel.container
        if (container != null) {
            val observer = container.viewTreeObserver
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this)
                ViewTreeObserverRegistry.registerObserver(
                    observer,
                    this as ViewTreeObserver.OnGlobalLayoutListener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }

        // With no ability registered for the panel's host, the method returns without changing any
        // layout.
        val ability = AbilityRegistry.getAbility(
            AbilityScope.getHost(panel),
            IRepostInternalShareAbility::class.java,
            null
        ) ?: return

        val abilityHeight = ability.getHeight()
        val rv = panel.recyclerView ?: return
        // This is the list height left free above the ability.
        val containerBottom = (rv.height - abilityHeight).toLong()

        // Only these two group and show pairs move the offset, by plus or minus panelMode; every
        // other case adds nothing.
        val groupOffset = when {
            group == "group_show" && show -> panel.panelMode
            group == "group_hide" && show -> -panel.panelMode
            else -> 0
        }

        val bottomOffset = if (panel.container?.visibility == View.VISIBLE)
            groupOffset + (panel.container?.height ?: 0)
        else 0

        // Example: list height 1000 and ability height 300 give 700; a group offset of 50 plus a
        // visible container height of 720 gives 770, so finalOffset is panelOffset + 70.
        val finalOffset = (if (bottomOffset > containerBottom)
            panel.panelOffset + bottomOffset - containerBottom
        else
            panel.panelOffset).toInt()

        // When showing, the bottom margin animates for 200 ms from its current value; otherwise
        // the offset is applied at once as bottom padding.
        if (show) {
            val currentBottomMargin = (panel.recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.toLong() ?: 0L
            val animator = ValueAnimator.ofInt(currentBottomMargin.toInt(), finalOffset)
            animator.duration = 200L
            animator.addUpdateListener(AUListenerS249S0100000_14(panel, 1))
            animator.start()
        } else {
            panel.recyclerView?.setPaddings(0, 0, 0, finalOffset)
        }

        panel.presenter?.setGuidelineEnd(panel.panelOffset)
    }
}
