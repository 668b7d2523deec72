/*
 * Drives the description view around its expand and collapse animation. At the start it hides the
 * text area, updates the toggle text and notifies the interact ability. At the end it applies the
 * final layout, resets scroll, title bar and width, and publishes the expanded state. The
 * "is_desc_expanded" flag in the item's DataCenter becomes true when an expand starts and false
 * only when a collapse ends, so it stays true for the whole collapse animation.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Layout
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import kotlin.jvm.internal.AwS24S0010000_11

/**
 * isExpandedState tells whether this animation expands (true) or collapses; the three layouts
 * decide, in order, how onAnimationEnd settles the view.
 */
class DescExpandAnimatorListener(
    val videoDescView: NewVideoDescDelegate,
    val isExpandedState: Boolean,
    val expandedLayout: LayoutWrapper?,
    val updatedLayout: Layout?,
    val originalLayout: LayoutWrapper?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // A ready expanded layout takes priority: it is applied with false as setLayout's second
        // argument, and the text is shown with 0 (View.VISIBLE).
        val layout: LayoutWrapper? = this.expandedLayout
        if (layout != null) {
            videoDescView.setLayout(layout, false)
            videoDescView.updateVisibility(0)
        } else {
            val layout2: Layout? = this.updatedLayout
            if (layout2 != null) {
                videoDescView.updateVisibility(0)
            } else {
                // With neither layout, the text gets 8 (View.GONE). On collapse, the original
                // layout is re-applied only if the description is foldable, is still the current
                // layout and isExpandable() returns false.
                videoDescView.updateVisibility(8)
                if (!isExpandedState) {
                    val aweme: Aweme? = videoDescView.currentAweme
                    val compactMode: Boolean = videoDescView.isCompactMode()
                    if (AwemeChecks.isDescFoldable(aweme, compactMode) &&
                        originalLayout == videoDescView.currentLayout &&
                        videoDescView.isExpandable() == false
                    ) {
                        videoDescView.setLayout(originalLayout, true)
                    }
                }
            }
        }
        // The divider is hidden only outside compact mode.
        if (!videoDescView.isCompactMode()) {
            ViewHooks.setVisibility(8, videoDescView.dividerView)
        }
        // Scroll is reset so the next expansion starts at the top of the content.
        videoDescView.contentView.scrollTo(0, 0)
        if (AwemeTypeChecker2.isEnabled()) {
            videoDescView.descAssem.titleBar?.showTitle()
        }
        if (videoDescView.viewModel.isFoldOptimized()) {
            videoDescView.updateMaxWidth()
        }
        val ability: InteractAreaMobCommonAbility? = videoDescView.getInteractAbility()
        ability?.onDescExpandAnimation(isExpandedState, false)
        // The view model state is updated whichever layout branch ran above.
        videoDescView.viewModel.setState(AwS24S0010000_11(isExpandedState, 11))
        if (!isExpandedState) {
            val videoItem = videoDescView.viewModel.getItem() as VideoItemParams?
            val dataCenter: DataCenter? = videoItem?.dataCenter
            if (dataCenter != null) {
                dataCenter.putValue(false, "is_desc_expanded")
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (AwemeTypeChecker2.isEnabled()) {
            videoDescView.descAssem.titleBar?.showTitle()
        }
        videoDescView.updateToggleText(false)
        // 4 is View.INVISIBLE: the text keeps its space during the animation, and onAnimationEnd
        // then makes it visible or gone.
        videoDescView.updateVisibility(4)
        if (videoDescView.viewModel.isFoldOptimized()) {
            ViewHooks.setVisibilityIfChanged(4, videoDescView.expandContainer)
        }
        val ability: InteractAreaMobCommonAbility? = videoDescView.getInteractAbility()
        // The interact ability gets true here and false in onAnimationEnd, so the two calls
        // bracket the animation.
        ability?.onDescExpandAnimation(isExpandedState, true)
        if (isExpandedState) {
            val videoItem = videoDescView.viewModel.getItem() as VideoItemParams?
            val dataCenter: DataCenter? = videoItem?.dataCenter
            if (dataCenter != null) {
                dataCenter.putValue(true, "is_desc_expanded")
            }
        }
    }
}
