/*
 * Reacts to comment panel state events for one comment page fragment by driving its mask view, tab
 * tracking, view model updates, analytics reports, input panel sizing and related listeners.
 * onResult first drops events once the fragment's view is invalid or the fragment is detached or
 * destroyed, then branches on the event's state, running show-side work on SHOW_START, SHOW_END
 * and SHOW_CANCEL and hide-side work on HIDE_START and HIDE_END. After that branch, every event
 * that got past the guards reaches a final step that may forward it to the fake input ability,
 * except on friends simple detail pages where the author and story settings decide.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.videoDescOnly
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.tiktok.lite.R

/**
 * Listener for comment panel state changes.
 */
class CommentPanelStateHandler(
    val anchorView: View?,
    val hostContext: CommentHostContext,
    val fragment: DefaultCommentPageContainerFragment,
) : CommentPageListener {

    /**
     * Called for each panel state event; the work for one state is independent of the others, so
     * the caller's order of events decides pairings such as the story listener's onStop in
     * HIDE_START and onStart in HIDE_END.
     */
    override fun onResult(event: PanelStateEvent) {
        // These guards return before any branch and before the final fake input forwarding, so a
        // torn-down fragment gets no view, view model or reporting side effects.
        if (!fragment.isViewValid() || fragment.isDetached()) return
        if (fragment.mStatusDestroyed || fragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return

        val eventState = event.state

        when (eventState) {
            PanelState.SHOW_START -> {
                // Show mask
                val listParams = fragment.listParams
                // The mask only animates when the list params exist and needShowMask returns
                // exactly true; a null result counts as no mask.
                if (listParams == null || listParams.needShowMask() != true) {
                    // No-op
                } else {
                    val maskView = hostContext.rootView.findViewById<View>(R.id.nh6)
                    if (maskView != null) {
                        // Alpha is reset to 0 before animating to 1 over 150 ms, so the fade
                        // always starts from fully transparent even if an earlier hide left it
                        // part way.
                        ViewUtils.setAlpha(maskView, 0f)
                        maskView.animate().alpha(1f).setDuration(150).start()
                    }
                }

                // Panel state changed
                val pager = fragment.vpViewPager
                // All tab and view model work for the show start depends on the view pager;
                // without it only the mask fade and the homepage_hot step run.
                if (pager != null) {
                    if (anchorView != null) {
                        val showStart = Runnable { fragment.onPanelShowStart() }
                        // onPanelShowStart is posted to the anchor view's queue rather than called
                        // inline, so it runs after the current dispatch; with no anchor view it is
                        // skipped.
                        HandlerHook.viewPost(anchorView, showStart)
                    }

                    val pageVM = fragment.commentPageVM
                    if (pageVM != null) {
                        pageVM.updatePanelState(
                            true,
                            fragment.getContextSource(),
                            fragment.actionBarViewModel?.tabs,
                            fragment,
                        )
                    }

                    // Track tab visibility
                    val actionBarVM = fragment.actionBarViewModel
                    val tabs = actionBarVM?.tabs
                    val currentTab = if (actionBarVM != null && tabs != null) {
                        // ListUtils.getOrNull yields null for an index outside the tab list, which
                        // leaves currentTab and currentTabIndex null.
                        ListUtils.getOrNull(
                            pager.currentItem,
                            tabs,
                        )
                    } else null

                    val currentTabIndex = currentTab?.tabIndex
                    val commonModel = fragment.getContextSource()?.commonModel
                    // When there is no common model the locate page type defaults to 1, so a
                    // current tab whose tabIndex is 1 still marks landing; a null currentTabIndex
                    // never matches.
                    val locatePageType = if (commonModel != null) commonModel.locatePageType else 1

                    // Determine if we should mark landing
                    if (currentTabIndex == locatePageType) {
                        val pageVM2 = fragment.commentPageVM
                        if (pageVM2 != null) {
                            CommentLogger.logInfo("DefaultCommentPageVM", "markHasLanding  true")
                            pageVM2.hasLanding = true
                        }
                    }

                    // Update tab visibility
                    val pageVM3 = fragment.commentPageVM
                    if (pageVM3 != null) {
                        // The previous index -1 and the new index pager.currentItem mark this as a
                        // tab becoming visible with nothing visible before; HIDE_START passes the
                        // reverse pair.
                        pageVM3.onTabVisibleChange(
                            fragment.actionBarViewModel?.tabs,
                            -1,
                            pager.currentItem,
                            event.reason,
                            fragment.getContextSource()?.let { enterMethod(it) } ?: "",
                            false,
                            false,
                        )
                    }
                }

                // Exposed comment cache for homepage_hot
                val eventType = fragment.getContextSource()?.commonModel?.eventType
                // Both conditions must hold: the event type equals homepage_hot and
                // HotPlaybackFlag is enabled.
                if (eventType == "homepage_hot" && HotPlaybackFlag.isEnabled()) {
                    val eventBusMsg = VideoPrivacyEvent(
                        24,
                        fragment.getContextSource()?.commonModel?.eventType,
                    )
                    eventBusMsg.aweme = fragment.getContextSource()?.let { aweme(it) }
                    CommentEventBus.post(eventBusMsg)

                    val currentAweme = fragment.getContextSource()?.let { aweme(it) }
                    val currentAid = currentAweme?.aid
                    // The aweme is read from the context source again here; a null aid is passed
                    // through unchanged to markCommentExposed.
                    ExposedCommentCache.markCommentExposed(currentAid)
                }
            }

            PanelState.SHOW_END -> {
                // Tab title reporting happens only with a view pager and an action bar view model,
                // and each tab yields one report except the tab named comment_tab.
                if (fragment.vpViewPager != null) {
                    val pageVM = fragment.commentPageVM
                    if (pageVM != null) {
                        pageVM.onPanelShown()
                    }

                    // Report active tab titles
                    val actionBarVM = fragment.actionBarViewModel
                    if (actionBarVM != null) {
                        val currentContext = fragment.getContextSource()
                        for (item in actionBarVM.tabs) {
                            val tabName = item.tabName
                            if (currentContext != null) {
                                val currentAweme = currentContext.commonModel.aweme
                                // A report needs both a context source and its aweme; tabs are
                                // skipped silently when either is missing.
                                if (currentAweme != null && tabName != "comment_tab") {
                                    val builder = ParamsBuilder()
                                    builder.putSanitized("enter_from", currentContext.commonModel.enterFrom)
                                    builder.putSanitized("enter_method", currentContext.commonModel.enterMethod)
                                    builder.putSanitized("tab_name", tabName)
                                    builder.putSanitized("group_id", currentAweme.aid)
                                    builder.putSanitized("author_id", getAuthorUid(currentAweme))
                                    builder.putValue(FollowStatusHelper.getFollowStatus(currentAweme.author), "follow_status")
                                    builder.putSanitized("session_id", currentContext.listModel.sessionId)
                                    EventReporter.report(builder, "comment_2tab_title_show")
                                }
                            }
                        }
                    }
                }

                // Report panel height
                val measuredHeight = fragment.reportPanelView?.measuredHeight
                // Height is the report panel's measured height in pixels, or the string -1 when
                // that view is absent, so the height value can be a number or a string.
                val reportBuilder = ParamsBuilder()
                reportBuilder.putSanitized("type", "show_end")
                reportBuilder.putObject(
                    if (measuredHeight != null) measuredHeight else "-1",
                    "height",
                )
                EventReporter.report(reportBuilder, "comment_page_height")

                // Adjust height if needed
                if (LazySetting.setting.value.toInt() == 1) {
                    // A missing input panel reads as height 0, which passes the 300 dp check, but
                    // then no layout params are set because inputPanel is null at the later check.
                    val inputPanelHeight = fragment.inputPanelView?.height ?: 0
                    if (inputPanelHeight <= DimensionUtils.toPx(DpConverter.dp(300))) {
                        val currentContext = fragment.getContextSource()
                        if (currentContext != null && !videoDescOnly(currentContext)) {
                            // Target height is 68 percent of the screen height, falling back to
                            // 583 dp when that share is 300 dp or less; for example, if 300 dp
                            // converts to 900 px, a 2000 px screen gives 1360 px, while a 1200 px
                            // screen gives 816 px, which is at most 900, so 583 dp is used.
                            val screenHeight = (ViewVisibility.getScreenHeight(hostContext.context) * 0.68).toInt()
                            val targetHeight = if (screenHeight <= DimensionUtils.toPx(DpConverter.dp(300))) {
                                DimensionUtils.toPx(DpConverter.dp(583))
                            } else {
                                screenHeight
                            }
                            // apply changes the height on the panel's existing layout params
                            // object, and passing it back through ViewUtils.setLayoutParams lets
                            // the view pick up the new height.
                            val layoutParams = fragment.inputPanelView?.layoutParams?.apply { height = targetHeight }
                            val inputPanel = fragment.inputPanelView
                            if (inputPanel != null) {
                                ViewUtils.setLayoutParams(inputPanel, layoutParams)
                            }
                            CommentLogger.logInfo("CommentInputCheck", "height was set to $targetHeight")
                        }
                    }
                }

                // Store panel height for reporting
                val reportContext = fragment.getReportContextSource()
                if (reportContext != null) {
                    // The same measured height reported above is stored on the report context's
                    // common model, so later reports see it; a missing panel view stores null.
                    reportContext.commonModel?.reportPanelHeight = fragment.reportPanelView?.measuredHeight
                }

                // Fake input
                try {
                    // Any Exception from scope or ability lookup is swallowed here so a missing
                    // fake input ability cannot break the rest of the handling.
                    val scope = AbilityScope.getScope(hostContext, null)
                    AbilityLookup.lookupFakeInput(fragment, scope)?.onPanelShowEnd()
                } catch (e: Exception) {
                    // Ignored
                }
            }

            // SHOW_CANCEL repeats the height report with type show_cancel and the same input panel
            // resize, but does not call onPanelShown, store the report height or notify the fake
            // input's onPanelShowEnd.
            PanelState.SHOW_CANCEL -> {
                // Report panel height cancel
                val measuredHeight = fragment.reportPanelView?.measuredHeight
                val reportBuilder = ParamsBuilder()
                reportBuilder.putSanitized("type", "show_cancel")
                reportBuilder.putObject(
                    if (measuredHeight != null) measuredHeight else "-1",
                    "height",
                )
                EventReporter.report(reportBuilder, "comment_page_height")

                // Adjust height if needed
                if (LazySetting.setting.value.toInt() == 1) {
                    val inputPanelHeight = fragment.inputPanelView?.height ?: 0
                    if (inputPanelHeight <= DimensionUtils.toPx(DpConverter.dp(300))) {
                        val currentContext = fragment.getContextSource()
                        if (currentContext != null && !videoDescOnly(currentContext)) {
                            val screenHeight = (ViewVisibility.getScreenHeight(hostContext.context) * 0.68).toInt()
                            val targetHeight = if (screenHeight <= DimensionUtils.toPx(DpConverter.dp(300))) {
                                DimensionUtils.toPx(DpConverter.dp(583))
                            } else {
                                screenHeight
                            }
                            val layoutParams = fragment.inputPanelView?.layoutParams?.apply { height = targetHeight }
                            val inputPanel = fragment.inputPanelView
                            if (inputPanel != null) {
                                ViewUtils.setLayoutParams(inputPanel, layoutParams)
                            }
                            CommentLogger.logInfo("CommentInputCheck", "height was set to $targetHeight")
                        }
                    }
                }
            }

            PanelState.HIDE_START -> {
                // Hide mask
                val listParams = fragment.listParams
                if (listParams == null || listParams.needShowMask() != true) {
                    // No-op
                } else {
                    // Each safe call stops the chain when the mask view is missing; unlike the
                    // show path the alpha is not reset first, so the fade starts from the current
                    // alpha.
                    hostContext.rootView.findViewById<View>(R.id.nh6)?.animate()?.alpha(0f)?.setDuration(150)
                        ?.start()
                }

                // Panel state changed
                val pager = fragment.vpViewPager
                if (pager != null) {
                    if (anchorView != null) {
                        // close receives the event's reason and is posted to the anchor view, so
                        // the fragment closes after this handler returns; with no anchor view
                        // close is not called here.
                        val hideRunnable = Runnable { fragment.close(event.reason) }
                        HandlerHook.viewPost(anchorView, hideRunnable)
                    }

                    val pageVM = fragment.commentPageVM
                    if (pageVM != null) {
                        pageVM.updatePanelState(
                            false,
                            fragment.getContextSource(),
                            fragment.actionBarViewModel?.tabs,
                            fragment,
                        )
                    }

                    // Track tab visibility on hide
                    val pageVM2 = fragment.commentPageVM
                    if (pageVM2 != null) {
                        // Arguments here move visibility from the current page to -1, the
                        // counterpart of the show start call.
                        pageVM2.onTabVisibleChange(
                            fragment.actionBarViewModel?.tabs,
                            pager.currentItem,
                            -1,
                            event.reason,
                            fragment.getContextSource()?.let { enterMethod(it) } ?: "",
                            false,
                            false,
                        )
                    }
                }

                // Check if method is auto close
                val closeReason = if (!TextUtils.isEmpty(event.reason)) {
                    "manually_close_comment_panel"
                } else {
                    "auto_close_comment_panel"
                }

                // A non-empty reason counts as a manual close, while a null or empty reason
                // becomes auto_close_comment_panel before viewGroup.onClose is called.
                val viewGroup = fragment.viewGroup
                if (viewGroup != null) {
                    viewGroup.onClose(closeReason)
                }

                val listParams2 = fragment.listParams
                if (listParams2 != null) {
                    // The nested layout listener is told to stop on hide start; HIDE_END calls
                    // onStart on the same listener, so both need the same story params to stay
                    // paired.
                    val storyParamsx = listParams2.storyCommentPageParam
                    if (storyParamsx != null) {
                        val listener = storyParamsx.commentNestedLayoutStatusListener
                        listener?.onStop()
                    }
                }
            }

            PanelState.HIDE_END -> {
                val listParams = fragment.listParams
                if (listParams != null) {
                    val storyParams = listParams.storyCommentPageParam
                    if (storyParams != null) {
                        val listener = storyParams.commentNestedLayoutStatusListener
                        listener?.onStart()
                    }
                }

                // Post the event when accessibility or the feature gate is on
                if (!AccessibilityUtils.isAccessibilityEnabled() && !FeatureGate.isEnabled()) {
                    // Nothing
                } else {
                    // The event is posted when accessibility or FeatureGate is on, and is skipped
                    // only when both are off.
                    val accessBusMsg = VideoPrivacyEvent(23, null)
                    val currentSource = fragment.getContextSource()
                    accessBusMsg.aweme = currentSource?.let { aweme(it) }
                    CommentEventBus.post(accessBusMsg)
                }

                // Comment list clear
                if (GateCharlie.isEnabled()) {
                    // Clearing the list's comments on hide end depends on GateCharlie; a null
                    // ability lookup result makes it a no-op.
                    val ability = AbilityRegistry.getAbility(
                        AbilityScope.getScope(hostContext, null),
                        ICommentListAssemAbility::class.java,
                        null,
                    )
                    ability?.clearComments()
                }
            }

            else -> { }
        }

        // Friends simple detail handling
        if (fragment.getContextSource()?.commonModel?.isFriendsSimpleDetail == true) {
            // This branch runs for every panel state once the event passed the guards, after the
            // state-specific work is done.
            val friendAweme = fragment.getContextSource()?.let { aweme(it) }
            val service = ServiceLocator.locate()
            // A missing aweme gives an empty author uid, which is handed to isCurrentUser as is.
            val authorUid = friendAweme?.let { getAuthorUid(it) } ?: ""
            // The located service is cast to AccountUserService, so a different service type
            // throws a ClassCastException out of onResult.
            val isCurrentUser = (service as AccountUserService).isCurrentUser(authorUid)

            // Stop for story pages that don't put comments first
            val storyParam = fragment.getContextSource()?.commonModel?.storyCommentPageParam
            // Story pages that exist but do not put comments first return here without forwarding
            // the event to the fake input.
            if (storyParam != null && !storyParam.isCommentFirst) {
                return
            }

            // Only a viewer who is not the author gets the event forwarded to the fake input on
            // friends simple detail pages.
            if (!isCurrentUser) {
                AbilityLookup.lookupFakeInput(
                    fragment,
                    AbilityScope.getScope(hostContext, null),
                )?.onPanelStateChanged(event)
                return
            }

            // When the current user is the author, the event is not forwarded and handling ends
            // here.
            return
        }

        // Pages that are not friends simple detail pages forward every event to the fake input
        // ability, and a null lookup result skips the call.
        AbilityLookup.lookupFakeInput(
            fragment,
            AbilityScope.getScope(hostContext, null),
        )?.onPanelStateChanged(event)
    }
}
