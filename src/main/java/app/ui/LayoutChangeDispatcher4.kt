/*
 * Routes a view's layout-change callback to one of nine handlers, chosen by the integer given at
 * construction; each handler casts the shared target to the component type it expects. Handlers 2,
 * 5, 6 and 7 unregister this listener before acting, so they run on one layout pass per
 * registration. Handlers 0, 3 and 4 compare new and old bounds and return when nothing relevant
 * moved, while 1 and 8 run on every pass. Handlers 3 and 4 share the same gating over the current
 * user, a feature switch, the target's dialog field and per-user Keva records, and differ only in
 * the tooltip anchor and offsets. The target must be an instance of the type the chosen handler
 * casts to, or the cast throws.
 */
package app.ui

import lambdas.PopupDismissRunnable
import lambdas.TooltipShowListener
import lambdas.ViewPopupRunnable
import android.view.View
import android.widget.TextView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponentLifecycleObserver
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTransitionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageStateComponent
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkComponent
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileBioCellAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS131S1200000_25
import kotlin.jvm.internal.AwS587S0100000_25

/**
 * Layout change listener that runs one of nine handlers on [target], picked by [callbackType].
 */
open class LayoutChangeDispatcher4(
    @JvmField var target: Any?,
    @JvmField val callbackType: Int,
) : View.OnLayoutChangeListener {

    /**
     * Called after each layout of any view this listener is registered on. All framework arguments
     * are forwarded unchanged, together with the listener itself so that handlers can unregister
     * it.
     */
    final override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A callbackType outside 0..8 matches no branch, so the callback does nothing.
        when (callbackType) {
            0 -> dispatchQuickDm(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            1 -> dispatchPageState(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            2 -> dispatchShrink(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            3 -> dispatchBioTooltipView(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            4 -> dispatchBioCellTooltip(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            5 -> dispatchExploreTopics(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            6 -> dispatchTabLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            7 -> dispatchMainTabStrip(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            8 -> dispatchTransition(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    /** QuickDM — notifies the assem when the horizontal bounds changed */
    fun dispatchQuickDm(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Only horizontal bounds count here. For example, left 0→0, right 720→720 and top 100→80
        // returns without refreshing.
        if (left == oldLeft && right == oldRight) {
            return
        }
        // The cast comes after the early return, so an unchanged width never touches the target.
        val assem = dispatcher.target as FriendsDetailBottomBarQuickDMAssem
        assem.refreshEmojiTags()
    }

    /** PageState — notifies the page state component of a layout change */
    fun dispatchPageState(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // There is no bounds comparison, so every relayout, even one that leaves the bounds
        // identical, passes the layout-change reason to handleExposure.
        val page = dispatcher.target as FriendsV3PageStateComponent
        page.handleExposure(ExposeReason.LAYOUT_CHANGE)
    }

    /** Shrink — remove listener, reset scale controller, reapply the stored scale unless the state is 1 */
    fun dispatchShrink(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first makes this a one-shot handler: later layouts of the view no longer
        // reach it, even if the code below throws.
        view.removeOnLayoutChangeListener(dispatcher)
        val shrink = dispatcher.target as VideoShrinkComponent
        // The controller is nullable; when it is absent, both the reset and the later scaleTo are
        // skipped through safe calls.
        shrink.scaleController?.reset()
        val self = dispatcher.target as VideoShrinkComponent
        // The stored scale is reapplied only when the state is not 1 and the scale is positive,
        // using the same value for both axes (0.8 gives scaleTo(0.8, 0.8, ...)). A scale of 0 or
        // less leaves only the reset in effect.
        if (self.shrinkState != 1) {
            val scale = self.shrinkScale
            if (scale > 0.0f) {
                self.scaleController?.scaleTo(scale, scale, true, ScaleParams(false, 0, 1023))
            }
        }
    }

    /**
     * Mention-in-bio tooltip anchored to the text view inside the assem's container.
     * Shown only when the feature is enabled, no tooltip is showing and the frequency limits allow it.
     */
    fun dispatchBioTooltipView(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Any change on any side counts here, unlike the quick-DM handler; only an identical
        // relayout returns early.
        if (left == oldLeft && top == oldTop && bottom == oldBottom && right == oldRight) {
            return
        }
        // Every check returns silently. The tooltip is built only with a current user that has a
        // uid, the feature enabled, no popup already stored in the target's dialog, and an account
        // type other than 3.
        val userService = ServiceLocator31.get() as AccountUserServiceImpl
        val curUser = userService.curUser ?: return
        val ta = dispatcher.target as EditProfileBioCellAssem
        val uid = curUser.uid ?: return
        if (!MentionInBioFeature.isEnabled()) { return }
        if (ta.dialog != null) { return }
        if (curUser.accountType == 3) { return }

        // These are per-user limits read from Keva: fewer than two recorded showings, more than a
        // day since the last one, and the mention feature not yet used. Missing keys read as 0, 0L
        // and false, which all pass.
        val keva: Keva = MentionTooltipFreqControl.repo
        if (keva.getInt(MentionTooltipFreqControl.tooltipShownKey(uid), 0) >= 2) {
            return
        }

        val lastTime = keva.getLong(
            StringBuilderUtils.buildKey(StringBuilderUtils.newBuilder().append("last_time_tooltip_shown_").append(uid)),
            0L
        )
        // 86,400,000 ms is 24 hours. A tooltip last recorded 23 hours ago blocks, while a missing
        // key gives lastTime 0 and passes.
        if (System.currentTimeMillis() - lastTime <= 86_400_000L) {
            return
        }

        if (keva.getBoolean(
                StringBuilderUtils.buildKey(
                    StringBuilderUtils.newBuilder().append("is_mention_in_bio_function_used_").append(uid)
                ),
                false
            )) {
            return
        }

        // If the container, the text view inside it or the current user id is missing, nothing is
        // built and dialog stays null, so a later layout pass tries again.
        val container = ta.container ?: return
        val tVideoView = container.findViewById<TuxTextView>(R.id.ybq) ?: return
        val curUserId = (ServiceLocator31.get() as AccountUserServiceImpl).curUserId ?: return

        val tooltipView = TuxTooltipView(tVideoView.context)
        tooltipView.setMessage(tooltipView.getResources().getString(R.string.c9y), 2)

        val popupBuilder: PopupBuilder = PopupBuilder2(tVideoView.context)
        popupBuilder.params.contentView = tooltipView
        popupBuilder.initialize()
        popupBuilder.params.anchor = tVideoView
        popupBuilder.params.position = TooltipPosition.TOP
        popupBuilder.setBackgroundColor(ThemeUtils.resolveColor(R.attr.zn, tVideoView.context))
        popupBuilder.params.focusable = false
        popupBuilder.setShowListener(true, TooltipShowListener(ta, tVideoView, 7))
        popupBuilder.setDismissListener(AwS131S1200000_25(ta, tVideoView, curUserId, 1))
        popupBuilder.setCancelListener(AwS587S0100000_25(ta, 0x14))
        popupBuilder.params.dismissDelay = -1001L

        val popupWindow = popupBuilder.build()
        // The show runnable is posted on the anchor only while the anchor has a parent. The second
        // runnable, built on the popup, is scheduled 2000 ms later on a new handler either way.
        if (tVideoView.parent != null) {
            HandlerHook.viewPost(tVideoView, ViewPopupRunnable(tVideoView, popupWindow, 2))
        }
        ViewUtils5.postDelayed(2000L, BPEAHandler(), PopupDismissRunnable(popupWindow, 10))
        // Storing the popup right after building, even when it was not posted, makes the dialog
        // check stop every later pass from building another tooltip.
        ta.dialog = popupWindow
    }

    /** Mention-in-bio tooltip anchored to the bio cell, offset from the cell's accessory */
    fun dispatchBioCellTooltip(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The gating below repeats the text-view variant step for step; only the anchor and the
        // positioning differ.
        if (left == oldLeft && top == oldTop && bottom == oldBottom && right == oldRight) {
            return
        }
        val userService = ServiceLocator31.get() as AccountUserServiceImpl
        val curUser = userService.curUser ?: return
        val ta = dispatcher.target as EditProfileBioCellAssem
        val uid = curUser.uid ?: return
        if (!MentionInBioFeature.isEnabled()) { return }
        if (ta.dialog != null) { return }
        if (curUser.accountType == 3) { return }

        val keva: Keva = MentionTooltipFreqControl.repo
        if (keva.getInt(MentionTooltipFreqControl.tooltipShownKey(uid), 0) >= 2) {
            return
        }

        val lastTime = keva.getLong(
            StringBuilderUtils.buildKey(StringBuilderUtils.newBuilder().append("last_time_tooltip_shown_").append(uid)),
            0L
        )
        if (System.currentTimeMillis() - lastTime <= 86_400_000L) {
            return
        }

        if (keva.getBoolean(
                StringBuilderUtils.buildKey(
                    StringBuilderUtils.newBuilder().append("is_mention_in_bio_function_used_").append(uid)
                ),
                false
            )) {
            return
        }

        // The popup anchors on the bio cell view itself rather than on a child. A null cell or
        // user id ends the call with dialog unset.
        val bioView = ta.bioCellView ?: return
        val curUserId = (ServiceLocator31.get() as AccountUserServiceImpl).curUserId ?: return

        val tooltipView = TuxTooltipView(bioView.context)
        tooltipView.setMessage(tooltipView.getResources().getString(R.string.c9y), 2)

        val accessoryText = CellAccessoryHelper.getAccessoryTitle(bioView)
        val titleTextView = bioView.findViewById<TextView>(R.id.lms)
        // The accessory title width in pixels is measured with the title view's paint when that
        // view exists. Otherwise it is estimated as the value view's text size times the character
        // count, e.g. 14 px and 10 characters give 140.
        val textWidth = titleTextView?.paint?.measureText(accessoryText, 0, accessoryText.length)
            ?: run {
                val valueTextView = bioView.findViewById<TextView>(R.id.xdb)
                valueTextView.textSize * accessoryText.length
            }

        // dp() turns these sizes into pixels. 234 dp is the width the title is compared against,
        // and the margins are subtracted when positioning.
        val maxTooltipWidth = ResourceUtils.dp(234)
        val parentView = bioView.findViewById<View>(R.id.d_i)
        val containerWidth = parentView.width.toFloat()
        val marginPx = ResourceUtils.dp(16f)
        val accessoryMarginPx = ResourceUtils.dp(16f)
        val extraMarginPx = ResourceUtils.dp(12)
        val accessory = CellAccessoryHelper.findAccessory(bioView)
        val accessoryView = accessory?.accessoryView
        // A cell without an accessory view is treated as having a zero-width accessory.
        val accessoryWidth = if (accessoryView != null) accessoryView.width.toFloat() else 0.0f

        // The horizontal offset depends on whether the title text is at least as wide as the tooltip
        val xOffsetCenter = ((containerWidth - maxTooltipWidth) / 2f - marginPx - extraMarginPx).toInt()
        // Example with container 1000 px, accessory 40 px and 1 dp = 1 px: xOffsetCenter = (1000 −
        // 234) / 2 − 16 − 12 = 355, and xOffsetRight = (1000 + 40 − 16) / 2 − 40 − 16 = 456.
        val xOffsetRight =
            ((containerWidth + (accessoryWidth - accessoryMarginPx)) / 2f - accessoryWidth - marginPx).toInt()
        // With the figures above, a 250 px title picks 355 and a 100 px title picks 456. The y
        // offset is always 0.
        val offsets = Pair(if (textWidth >= maxTooltipWidth) xOffsetCenter else xOffsetRight, 0)

        val popupBuilder: PopupBuilder = PopupBuilder2(bioView.context)
        popupBuilder.params.contentView = tooltipView
        popupBuilder.initialize()
        popupBuilder.params.anchor = bioView
        popupBuilder.params.position = TooltipPosition.TOP
        popupBuilder.setBackgroundColor(ThemeUtils.resolveColor(R.attr.zn, bioView.context))
        // Compared with the text-view variant, this builder also sets a 16 dp arrow offset and the
        // computed x and y offsets.
        popupBuilder.params.arrowOffset = ResourceUtils.dp(16f).toInt()
        popupBuilder.params.xOffset = offsets.first
        popupBuilder.params.yOffset = offsets.second
        popupBuilder.params.focusable = false
        popupBuilder.setShowListener(true, TooltipShowListener(ta, bioView, 6))
        popupBuilder.setDismissListener(AwS131S1200000_25(ta, bioView, curUserId, 0))
        popupBuilder.setCancelListener(AwS587S0100000_25(ta, 0x13))
        popupBuilder.params.dismissDelay = -1001L

        // Posting and the 2000 ms scheduling match the other variant, with its own runnable
        // arguments. Setting dialog last makes later passes stop at the dialog check.
        val popupWindow = popupBuilder.build()
        if (bioView.parent != null) {
            HandlerHook.viewPost(bioView, ViewPopupRunnable(bioView, popupWindow, 1))
        }
        ViewUtils5.postDelayed(2000L, BPEAHandler(), PopupDismissRunnable(popupWindow, 9))
        ta.dialog = popupWindow
    }

    /** ExploreTopics — sets 3000 ms when the list can't scroll further down, then registers a lifecycle observer */
    fun dispatchExploreTopics(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener is removed before the list is read, so the scroll check reflects only the
        // first layout after registration.
        view.removeOnLayoutChangeListener(dispatcher)
        val topicListComponent = dispatcher.target as ExploreRecommendTopicListComponent
        val listVew = topicListComponent.getListView()
        // canScrollVertically(1) tests for further downward scrolling. When there is none, for
        // instance when the list is shorter than its viewport, the timeout becomes 3000 ms;
        // otherwise it keeps its current value.
        if (!listVew.canScrollVertically(1)) {
            topicListComponent.idleTimeoutMillis = 3000L
        }
        // The observer is added whatever the scroll result. Because the listener is already gone,
        // this happens once per registration.
        val topicListComponent2 = dispatcher.target as ExploreRecommendTopicListComponent
        topicListComponent2.getLifecycle().addObserver(
            ExploreRecommendTopicListComponentLifecycleObserver(topicListComponent2)
        )
    }

    /** TabLayout — remove listener and scroll to the selected tab position */
    fun dispatchTabLayout(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // One-shot: after the first layout it jumps without animation to the tab selected at that
        // moment.
        view.removeOnLayoutChangeListener(dispatcher)
        val tabLayout = dispatcher.target as TopTabLayout
        tabLayout.scrollToTabInstant(tabLayout.getSelectedTabPosition())
    }

    /**
     * MainTabStrip — remove listener then check:
     *   if tabLayoutScrollRange > 0 AND
     *      (selectedScrollX == 0 OR selectedScrollX != currentScrollX) AND
     *      the scroll animation is not running
     *   then scroll the tab layout to the selected index
     */
    fun dispatchMainTabStrip(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(dispatcher)
        val tabStrip = dispatcher.target as MainTabStrip
        if (tabStrip.tabLayout.getTabLayoutScrollRange() <= 0) { return }
        // Example with range 300: selectedScrollX 120 and scrollX 120 returns here because the
        // strip is already in place, while scrollX 0 goes on. A selectedScrollX of 0 never returns
        // at this check.
        if (tabStrip.tabLayout.getSelectedScrollX() != 0 &&
            tabStrip.tabLayout.getSelectedScrollX() == tabStrip.tabLayout.getScrollX()) { return }
        // Skipping leaves the running animation alone. The listener is already removed, so no
        // later layout retries the scroll.
        if (tabStrip.tabLayout.isScrollAnimRunning()) { return }
        // The target index is the strip's own selectedIndex, not the tab layout's selection.
        tabStrip.tabLayout.scrollToTabInstant(tabStrip.selectedIndex)
    }

    /**
     * Transition — read videoView translationY, sync to imageView; videoView height > 0 → viewHeight
     */
    fun dispatchTransition(
        dispatcher: LayoutChangeDispatcher4,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Each step reads the video view from the target again and checks it for null separately.
        // Nothing is unregistered, so this runs on every layout.
        val videoView = (dispatcher.target as FriendsDetailTransitionAssem).getVideoView()
        if (videoView != null) {
            val translationY = videoView.translationY
            // The image view receives the video view's current translationY after each layout,
            // keeping the two vertically aligned.
            ViewUtils5.setTranslation((dispatcher.target as FriendsDetailTransitionAssem).getImageView(), translationY)
        }
        val videoView2 = (dispatcher.target as FriendsDetailTransitionAssem).getVideoView()
        if (videoView2 != null) {
            val height = videoView2.getHeight()
            // A height of 0, such as before the video view has been measured, is skipped, so
            // setViewHeight only receives positive heights, with -1 and the image view alongside.
            if (height > 0) {
                val transitionAssem = dispatcher.target as FriendsDetailTransitionAssem
                transitionAssem.setViewHeight(-1, height, transitionAssem.getImageView())
            }
        }
    }
}
