/*
 * Reacts to each vertical offset of an app bar by moving a PostModeNestHeaderComponent through its
 * numbered states and visuals. bindItem records the offset and scroll range on the header, then
 * shows or hides the nest header and shadow around stickyOffset. It then picks a state change from
 * minTilOffset and maxOffset. In states 6 and 7 at or past maxOffset, it rounds the header outline
 * and scales the collapse fraction and arrow alpha between maxOffset and fullExpandOffset. Last,
 * when settling is not allowed and no target is locked, it may report a full swipe down.
 */
package app.ui

import android.graphics.Color
import android.view.View
import app.lambda.OffsetRunnable
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.math.min

class HeaderOffsetListener2(
    val header: PostModeNestHeaderComponent,
    val holder: ButtonHolder?,
) : DraftItemBinder {

    override fun bindItem(appBarLayout: AppBarChild?, verticalOffset: Int) {
        // Refreshed on every call, before any early return, so later checks against
        // -totalScrollRange use the current range; it is 0 when the header has no app bar.
        header.totalScrollRange = header.appBarLayout?.getTotalScrollRange() ?: 0
        // Reaching exactly stickyOffset while the header is not shown schedules an OffsetRunnable
        // 180 ms later; while delayedRunnable stays set, repeated equal offsets do not post it
        // again.
        if (verticalOffset == header.stickyOffset && header.delayedRunnable == null &&
            header.headerHolder.viewModel.showHeader.value != true
        ) {
            if (header.delayedRunnable == null) {
                header.delayedRunnable = OffsetRunnable(header, 322)
            }
            header.delayedRunnable?.let {
                ViewUtils5.postDelayed(180L, header.containerView, it)
            }
        }
        // This early return comes after the sticky check, so that runnable can still be posted
        // while offset changes are ignored.
        if (header.ignoreOffsetChange) {
            return
        }
        // A pending settle runnable is removed whenever settling is not allowed, before the new
        // offset is stored.
        if (!header.isSettleAllowedFlag()) {
            header.settleRunnable?.let { header.containerView.removeCallbacks(it) }
        }
        header.currentOffset = verticalOffset
        // While a target is locked, minOffset keeps the smallest offset seen, seeded from
        // initialOffset: initialOffset -50 and offset -80 give min(-80, -50) = -80; nothing is
        // tracked without initialOffset.
        if (header.lockedTarget != null) {
            header.initialOffset?.let { initialOffset ->
                header.minOffset = min(verticalOffset, header.minOffset ?: initialOffset)
            }
        }
        val layoutManager = holder?.layoutManager as? WrapLinearLayoutManager
        if (layoutManager != null) {
            // Whether the app bar is scrolled by its whole range
            layoutManager.appBarCollapsed = header.currentOffset == -header.totalScrollRange
        }
        header.onOffsetUpdated()

        if (header.isHeaderEnabled()) {
            // Offsets above stickyOffset show the nest header and hide the shadow; offsets at or
            // below it do the reverse and paint the status bar black.
            if (verticalOffset > header.stickyOffset) {
                header.updateHeaderState(2)
                header.nestHeader?.let {
                    val oldVisibility = it.visibility
                    it.visibility = View.VISIBLE
                    VisibilityChangeHook.onChanged(oldVisibility, View.VISIBLE, it)
                }
                header.shadowView?.let { ViewUtils5.setVisibility(View.INVISIBLE, it) }
                if (header.nestHeaderHeight > 0 && header.nestHeaderRatio > 0f) {
                    header.updateNestHeader(verticalOffset, header.nestHeader)
                }
            } else {
                (header.statusBarView.value as View?)?.setBackgroundColor(Color.BLACK)
                header.nestHeader?.let {
                    val oldVisibility = it.visibility
                    it.visibility = View.INVISIBLE
                    VisibilityChangeHook.onChanged(oldVisibility, View.INVISIBLE, it)
                }
                header.shadowView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
            }
            header.updateVisuals(true, false)
        }

        //show tab
        if (header.isHeaderEnabled() && verticalOffset < header.stickyOffset && verticalOffset >= header.minTilOffset) {
            header.updateHeaderState(3)
            header.shadowView?.let { ViewUtils5.setScaleX(it, 1f) }
            header.shadowView?.let { ViewUtils5.setScaleY(it, 1f) }
            header.shadowView?.let { ViewUtils5.setTranslationY(it, 0f) }
            header.updateVisuals(true, false)
        } else if (verticalOffset <= header.minTilOffset && header.componentState != 5) {
            header.collapseInternal()
        } else if (header.componentState == 5 && verticalOffset >= header.maxOffset) {
            header.updateHeaderState(6)
        } else if (header.isExpanding() && verticalOffset < header.maxOffset) {
            header.updateHeaderState(5)
            if (!header.isOpaque()) {
                header.appBarLayout?.setBackgroundColor((header.expandedColor.value as Number).toInt())
            }
        }

        val state = header.componentState
        // By precedence this reads (state not 7 and not 6) or offset below maxOffset, so the
        // rounded look is kept only in states 6 or 7 at or above maxOffset; otherwise fractions
        // and arrow alpha go to 0 and the outline is removed.
        if (state != 7 && state != 6 || verticalOffset < header.maxOffset) {
            header.applyFraction(0f)
            header.setCollapseFraction(0f)
            header.headerHolder.getArrowTip()?.let {
                AlphaChangeHook.onChange(it)
                it.alpha = 0f
            }
            if (header.headerHolder.getHeaderView()?.outlineProvider != null) {
                header.headerHolder.getHeaderView()?.outlineProvider = null
            }
            header.refreshHeaderStyle()
        } else {
            // Corner radius shrinks from 20dp towards 0 as the offset approaches maxOffset
            val roundRadius = (UnitUtils.dp2px(-20) * verticalOffset / header.maxOffset + UnitUtils.dp2px(20)).toFloat()
            header.headerHolder.getHeaderView()?.outlineProvider = RoundOutlineProvider(roundRadius)
            header.headerHolder.getHeaderView()?.clipToOutline = true
            header.headerHolder.getArrowTip()?.let {
                val oldVisibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityChangeHook.onChanged(oldVisibility, View.VISIBLE, it)
            }
            header.headerHolder.getArrowTip()?.let {
                val oldVisibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityChangeHook.onChanged(oldVisibility, View.VISIBLE, it)
            }
            header.headerHolder.getArrowTip()?.setArrowH(roundRadius / 3)

            // Beyond fullExpandOffset the offset is reset and the collapse fraction is pinned at
            // 1.
            if (header.currentOffset > header.fullExpandOffset) {
                PostModeNestHeaderComponent.resetOffset(header)
                header.setCollapseFraction(1f)
            } else {
                // Progress runs from 0 at maxOffset to 1 at fullExpandOffset: maxOffset -300,
                // fullExpandOffset -100 and offset -200 give 100 / 200 = 0.5, which also sets the
                // arrow alpha and the applied fraction.
                val progress = (header.currentOffset - header.maxOffset + 0f) / (header.fullExpandOffset - header.maxOffset)
                header.setCollapseFraction(progress)
                header.headerHolder.getArrowTip()?.let {
                    val oldVisibility = it.visibility
                    it.visibility = View.VISIBLE
                    VisibilityChangeHook.onChanged(oldVisibility, View.VISIBLE, it)
                }
                // This replaces the radius / 3 arrow height set above.
                header.headerHolder.getArrowTip()?.setArrowH(0f)
                header.headerHolder.getArrowTip()?.let {
                    AlphaChangeHook.onChange(it)
                    it.alpha = progress
                }
                header.applyFraction(progress)
                header.refreshHeaderStyle()
            }
            if (!header.isOpaque()) {
                header.appBarLayout?.setBackgroundColor((header.collapsedColor.value as Number).toInt())
            }
        }
        if (!header.isSettleAllowedFlag() && header.lockedTarget == null) {
            // Falls back to a fully collapsed offset when no minimum was tracked.
            val lastOffset = header.minOffset ?: -header.totalScrollRange
            // A full swipe down is reported only while expanding, with swipe or fling allowed,
            // swipeState 2, at the last swipe index, and with the lowest offset above
            // fullSwipeDownOffset.
            if (header.isExpanding() && (header.canSwipe || header.canFling) && header.swipeState == 2 && header.swipeIndex == header.swipeMaxIndex && lastOffset > header.fullSwipeDownOffset) {
                header.updateHeaderState(7)
                header.headerHolder.viewModel.notifyGesture(ExitGesture.FULL_SWIPE_DOWN)
            }
            // Runs whenever this block is entered, whether or not the swipe was reported.
            header.finishState()
        }
    }
}
