/*
 * Runs a per-animation side effect for one of many comment, input, dialog and gift panel UIs: each
 * instance is bound to one `target` object and a `kind` number, and every Animator callback
 * switches on `kind`, casts `target` to the type that kind expects and updates its flags,
 * visibility, listeners or logging. For most kinds, start sets a "running" or "showing/hiding"
 * flag, end clears it and fires the follow-up action, and cancel only clears it. On Android,
 * `Animator.cancel()` calls `onAnimationCancel` and then `onAnimationEnd`, so a cancelled
 * animation runs both branches for its kind, cancel first. Repeats change nothing.
 */
package app.listeners

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLookup
import app.ui.AbilityScope
import app.ui.AttachInfoRecomputeHelper
import app.ui.ButtonHolder
import app.ui.CommentDiggBuryHelper
import app.ui.CommentDiggBuryView
import app.ui.CommentHostContext
import app.ui.CommentLikeAndHateView
import app.ui.CommentLogger2
import app.ui.DialogPanelView
import app.ui.EventTracker43
import app.ui.FeatureFlags124
import app.ui.GiftAnchorPanelRecordPageState
import app.ui.GiftPanelAnalytics
import app.ui.InputPanelView
import app.ui.InteractionStateHolder
import app.ui.ModeRangeGate2
import app.ui.ParamsBuilder
import app.ui.PanelEvent2
import app.ui.PanelEventType
import app.ui.PanelState20
import app.ui.PanelStateEvent2
import app.ui.TipHeader
import app.ui.ViewTagHelper
import app.ui.ViewUtils5
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list.AnchorRecordTipCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.notification.GiftAnchorPanelRecordPageNotificationAssem
import com.ss.android.ugc.aweme.comment.commentpage.ui.CommentDoubleTapToLikeGuideFragment
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerDiggAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerDiggAssemV2
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem
import com.ss.android.ugc.aweme.upvote.detail.input.RepostMentionAssem
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.jvm.internal.AwS586S0100000_24

/**
 * Binds one animation to one receiver: `kind` picks the branch and `target` must be of the type
 * that branch casts to, or the callback throws ClassCastException. A `kind` outside 0–56 matches
 * no branch and the listener does nothing. `target` is a mutable field and is re-cast on every
 * callback, so replacing it after the animation starts changes which object later callbacks touch.
 */
open class AnimatorListenerDispatcher(
    @JvmField
    var target: Any?,

    @JvmField
    val kind: Int,
) : Animator.AnimatorListener {

    /**
     * Runs before the first frame. Here kinds raise their "animating", "locked" or
     * "showing/hiding" flags and make views visible, so that a later end or cancel callback can
     * clear them.
     */
    final override fun onAnimationStart(animator: Animator) {
        // No `else` branch: unknown kinds fall through silently.
        when (kind) {
            0 -> {
                // Kind 0 calls `onCountChanged` with 0 at start. Kind 1 calls the same method with
                // 8 at end. Neither branch does anything when `mentionController` is null.
                val repostMentionAssem = target as RepostMentionAssem
                val argument = repostMentionAssem.mentionController
                if (argument != null) {
                    argument.onCountChanged(0, true)
                }
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
                // Kind 3 only reveals the container at start. Its end branch just drops the stored
                // `animatorSet`. Kind 4 is the one that hides the container at end.
                val containerLayout = (target as GiftAnchorPanelRecordPageNotificationAssem).containerLayout
                if (containerLayout != null) {
                    setVisible(containerLayout)
                }
            }

            4 -> {
            }

            5 -> {
            }

            6 -> {
                // The log line is written before the cast, so it appears even if `target` is the
                // wrong type.
                CommentLogger2.log("NowKeyboardFragment", "showKeyboardFragment start")
                val nowKeyboardFragment = target as NowKeyboardFragment
                // The fragment's view is null before its view is created or after it is destroyed;
                // in that case only the log line is written.
                val it = nowKeyboardFragment.view
                if (it != null) {
                    ViewUtils5.setVisibility(View.VISIBLE, it)
                }
            }

            7 -> {
                val commentHostContext = target as CommentHostContext
                // `&&` binds tighter than `||`, so HIDE_START fires when the panel is showing, or
                // when it is not already hiding and `translationY <= translationThreshold`.
                // Example: not showing, not hiding, translationY 0 and threshold 100 gives 0 <=
                // 100, so the event fires. If `isHiding` is already true and the panel is not
                // showing, no second HIDE_START is sent.
                if (commentHostContext.isShowing || !commentHostContext.isHiding && commentHostContext.translationY <= (target as CommentHostContext).translationThreshold) {
                    val commentHostContext2 = target as CommentHostContext
                    val stateEvent = PanelStateEvent2(PanelState20.HIDE_START, commentHostContext2.hideSource)
                    commentHostContext2.dispatchStateEvent(stateEvent)
                }
                // `isHiding` and `stateInternal` 4 are set whether or not the event was sent. The
                // end branch later sets `stateInternal` to 1 and the cancel branch sets it to 0.
                val commentHostContext3 = target as CommentHostContext
                commentHostContext3.isHiding = true
                commentHostContext3.stateInternal = 4
            }

            8 -> {
                // SHOW_START is only dispatched when the panel does not already report itself as
                // shown, so restarting a show animation on a visible panel sends no duplicate
                // event.
                if (!(target as CommentHostContext).isPanelShown()) {
                    val stateEvent = PanelStateEvent2(PanelState20.SHOW_START)
                    (target as CommentHostContext).dispatchStateEvent(stateEvent)
                }
                // The panel is made visible at start so the show animation is on screen from its
                // first frame.
                ViewUtils5.applyVisibility(target as CommentHostContext, View.VISIBLE)
                val commentHostContext = target as CommentHostContext
                commentHostContext.isShowing = true
                // `stateInternal` is 3 while showing. The end branch sets 0 and the cancel branch
                // sets 1.
                commentHostContext.stateInternal = 3
                // Looks up a receiver by the view's owner within the ability scope and tells it
                // the show has begun. The end branch does the same lookup to call
                // `onPanelShowEnd`. A null lookup result skips the call.
                val scope = AbilityScope.of(target as CommentHostContext, null)
                val viewId = ViewTagHelper.ownerOf(target as CommentHostContext)
                val receiver = AbilityLookup.find(viewId, scope)
                if (receiver != null) {
                    receiver.onPanelShowStart()
                }
            }

            9 -> {
                val inputPanelView8 = target as InputPanelView
                // Same guard as the comment panel's hide start, applied to InputPanelView:
                // HIDE_START goes to `eventListener` with `hideSource` only if showing, or if not
                // hiding and `translationY <= translationThreshold`. A null listener skips the
                // event but `isHiding` is still set.
                if (inputPanelView8.isShowing || !inputPanelView8.isHiding && inputPanelView8.translationY <= (target as InputPanelView).translationThreshold) {
                    val inputPanelView10 = target as InputPanelView
                    val listener = inputPanelView10.eventListener
                    if (listener != null) {
                        val event = PanelEvent2(PanelEventType.HIDE_START, inputPanelView10.hideSource)
                        listener.invoke(event)
                    }
                }
                val inputPanelView15 = target as InputPanelView
                inputPanelView15.isHiding = true
            }

            10 -> {
                val inputPanelView8 = target as InputPanelView
                // SHOW_START fires only if the panel is not showing and is either hiding or at or
                // beyond the threshold. Example: threshold 100, not showing, not hiding:
                // translationY 300 gives `!(300 < 100)` = true and fires, while translationY 50
                // does not fire.
                if (!inputPanelView8.isShowing && (inputPanelView8.isHiding || !(inputPanelView8.translationY < inputPanelView8.translationThreshold))) {
                    val listener = (target as InputPanelView).eventListener
                    if (listener != null) {
                        val event = PanelEvent2(PanelEventType.SHOW_START)
                        listener.invoke(event)
                    }
                }
                // The old visibility is read before the write so the helper gets both the previous
                // and the new value. Swapping these two steps would report VISIBLE as both values.
                val inputPanelView18: View = target as InputPanelView
                val visibility = inputPanelView18.visibility
                inputPanelView18.visibility = View.VISIBLE
                AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.VISIBLE, inputPanelView18)
                (target as InputPanelView).isShowing = true
            }

            11 -> {
            }

            12 -> {
            }

            13 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            14 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            15 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            16 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            17 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            18 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            19 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            20 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            21 -> {
                // Kind 21 marks the presenter as mid hate-animation and shows the `authorHelper`
                // animation view. Each step is skipped when its object is null. The end and cancel
                // branches undo both steps.
                val actionPresenter2 = (target as BaseCommentCell).actionPresenter
                if (actionPresenter2 != null) {
                    actionPresenter2.hateHideWhenAnimation = true
                }
                val actionPresenter3 = (target as BaseCommentCell).actionPresenter
                if (actionPresenter3 != null) {
                    actionPresenter3.setIsHateAnimating(true)
                }
                val lottieAnimationView = (target as BaseCommentCell).authorHelper
                if (lottieAnimationView != null) {
                    ViewUtils5.setAnimViewVisibility(View.VISIBLE, lottieAnimationView)
                }
            }

            // Kinds 22–25 raise `isLikeAnimating` and kinds 26–29 raise `isHateAnimationRunning`.
            // Only 22, 23, 26 and 27 fire an event at end.
            22 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = true
            }

            23 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = true
            }

            24 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = true
            }

            25 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = true
            }

            26 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = true
            }

            27 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = true
            }

            28 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = true
            }

            29 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = true
            }

            30 -> {
                val dialogPanelView4 = target as DialogPanelView
                // Same hide guard as InputPanelView, but the listener gets a plain `false` instead
                // of an event object. `isHiding` is set even when the listener is null or the
                // guard fails.
                if (dialogPanelView4.isShowing || !dialogPanelView4.isHiding && dialogPanelView4.translationY <= (target as DialogPanelView).translationThreshold) {
                    val listener = (target as DialogPanelView).showStateListener
                    if (listener != null) {
                        listener.invoke(false)
                    }
                }
                (target as DialogPanelView).isHiding = true
            }

            31 -> {
                val dialogPanelView14 = target as DialogPanelView
                // Mirror of the input panel's show guard. `showStateListener(true)` fires only
                // when the dialog was not showing and was hiding or at or past the threshold.
                if (!dialogPanelView14.isShowing && (dialogPanelView14.isHiding || !(dialogPanelView14.translationY < dialogPanelView14.translationThreshold))) {
                    val listener = (target as DialogPanelView).showStateListener
                    if (listener != null) {
                        listener.invoke(true)
                    }
                }
                // The old visibility is captured before forcing VISIBLE so the helper sees the
                // real transition.
                val dialogPanelView19: View = target as DialogPanelView
                val visibility = dialogPanelView19.visibility
                dialogPanelView19.visibility = View.VISIBLE
                AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.VISIBLE, dialogPanelView19)
                (target as DialogPanelView).isShowing = true
            }

            32 -> {
            }

            33 -> {
            }

            34 -> {
            }

            35 -> {
                // Kinds 35 and 36 only make the target visible at start. They do nothing at end or
                // cancel.
                ViewUtils5.setVisibility(View.VISIBLE, target as View)
            }

            36 -> {
                ViewUtils5.setVisibility(View.VISIBLE, target as View)
            }

            37 -> {
            }

            // Kinds 38–41 raise `pendingDigg` and kinds 42–45 raise `diggAnimating` on the helper.
            // At end, only 38, 39, 42 and 43 go on to call a follow-up.
            38 -> {
                (target as CommentDiggBuryHelper).pendingDigg = true
            }

            39 -> {
                (target as CommentDiggBuryHelper).pendingDigg = true
            }

            40 -> {
                (target as CommentDiggBuryHelper).pendingDigg = true
            }

            41 -> {
                (target as CommentDiggBuryHelper).pendingDigg = true
            }

            42 -> {
                (target as CommentDiggBuryHelper).diggAnimating = true
            }

            43 -> {
                (target as CommentDiggBuryHelper).diggAnimating = true
            }

            44 -> {
                (target as CommentDiggBuryHelper).diggAnimating = true
            }

            45 -> {
                (target as CommentDiggBuryHelper).diggAnimating = true
            }

            // Kinds 46–49 raise `isDiggLocked` and kinds 50–53 raise `isDiggAnimating` on the
            // view. At end, only 46, 47, 50 and 51 go on to call a follow-up.
            46 -> {
                (target as CommentDiggBuryView).isDiggLocked = true
            }

            47 -> {
                (target as CommentDiggBuryView).isDiggLocked = true
            }

            48 -> {
                (target as CommentDiggBuryView).isDiggLocked = true
            }

            49 -> {
                (target as CommentDiggBuryView).isDiggLocked = true
            }

            50 -> {
                (target as CommentDiggBuryView).isDiggAnimating = true
            }

            51 -> {
                (target as CommentDiggBuryView).isDiggAnimating = true
            }

            52 -> {
                (target as CommentDiggBuryView).isDiggAnimating = true
            }

            53 -> {
                (target as CommentDiggBuryView).isDiggAnimating = true
            }

            54 -> {
            }

            55 -> {
            }

            56 -> {
            }
        }
    }

    /**
     * Runs on normal completion and also right after `onAnimationCancel`. Most kinds clear their
     * flags here and then fire follow-up actions, often only if a sibling flag is clear.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
            }

            1 -> {
                val repostMentionAssem = target as RepostMentionAssem
                val argument = repostMentionAssem.mentionController
                if (argument != null) {
                    // Kind 1 sends 8 where kind 0 sent 0 at start. It is skipped when
                    // `mentionController` is null.
                    argument.onCountChanged(8, true)
                }
            }

            2 -> {
                val animRecordCommentTip = target as AnchorRecordTipCell
                // The tip cell is hidden first, then the tip entries are removed from the view
                // model's list.
                setInvisible(animRecordCommentTip.itemView)
                val animRecordCommentTip11 = target as AnchorRecordTipCell
                val vmLazy2 = animRecordCommentTip11.vmLazy
                // Reading `vmLazy.value` creates the view model if it does not exist yet. The
                // state is then cast to the record page state to reach its list.
                val vmLazy4 = vmLazy2.value as GiftAnchorPanelRecordPageCenterAssemViewModel
                val items = (vmLazy4.getState() as GiftAnchorPanelRecordPageState).recordList.items
                // Drop the tip entries from the record list
                val remaining = ArrayList<Any?>()
                // Keeps the original order of the non-tip items. If the list has no TipHeader, the
                // same items are still written back as new state.
                for (elm in items) {
                    if (elm !is TipHeader) {
                        remaining.add(elm)
                    }
                }
                vmLazy4.setState(AwS586S0100000_24(remaining, 390))
                // The guide is marked closed under the view model's key before the "guide_close"
                // click is reported with the record context's log params.
                FeatureFlags124.instance.markClosed(vmLazy4.guideKey)
                val record = vmLazy4.getRecordContext()
                val callSource21 = record.logParams
                GiftPanelAnalytics.reportRecordClick(callSource21, "guide_close")
            }

            3 -> {
                val notificationAssem = target as GiftAnchorPanelRecordPageNotificationAssem
                // Clearing the stored set lets code that checks `animatorSet` for null treat the
                // animation as finished.
                notificationAssem.animatorSet = null
            }

            4 -> {
                val notificationAssem1 = target as GiftAnchorPanelRecordPageNotificationAssem
                val containerLayout = notificationAssem1.containerLayout
                if (containerLayout != null) {
                    // Kind 4 hides the container, resets the icon rotation to 0 so the next run
                    // starts upright, and drops the stored set. Null views are skipped.
                    setGone(containerLayout)
                }
                val notificationAssem6 = target as GiftAnchorPanelRecordPageNotificationAssem
                val iconView = notificationAssem6.iconView
                if (iconView != null) {
                    ViewUtils5.setRotation(iconView, 0.0f)
                }
                val notificationAssem11 = target as GiftAnchorPanelRecordPageNotificationAssem
                notificationAssem11.animatorSet = null
            }

            5 -> {
                (target as View).isClickable = true
            }

            6 -> {
                CommentLogger2.log("NowKeyboardFragment", "showKeyboardFragment end")
                val currentTimeMillis = System.currentTimeMillis()
                val data = InteractionStateHolder.state
                // A zero `animationEndTime` marks an unreported show. All timing fields are zeroed
                // after tracking, so each show is reported at most once, and a second end callback
                // with no new start is ignored.
                if (data.animationEndTime == 0L) {
                    data.animationEndTime = currentTimeMillis
                    // A null enter method is reported as an empty string.
                    val argument2 = data.enterMethod ?: ""
                    val showTime = data.showTime
                    // Example: start 1000, show 1200, fragment shown 1350, now 1500 ms gives
                    // to_show_duration 200, to_show_fragment_duration 150 and
                    // to_animation_end_duration 150.
                    val toShowDuration = showTime - data.startTime
                    val fragment = data.fragmentShowTime
                    val bundleBuilder = ParamsBuilder()
                    bundleBuilder.putString("enter_method", argument2)
                    // `putLong` takes the value first and the key second, the opposite order from
                    // `putString`.
                    bundleBuilder.putLong(toShowDuration, "to_show_duration")
                    bundleBuilder.putLong(fragment - showTime, "to_show_fragment_duration")
                    bundleBuilder.putLong(currentTimeMillis - fragment, "to_animation_end_duration")
                    EventTracker43.trackEventAll(
                        "now_interaction_keyboard_show_duration",
                        bundleBuilder.params,
                    )
                    // The shared state is reset after tracking so the next show measures from
                    // fresh timestamps.
                    data.startTime = 0L
                    data.showTime = 0L
                    data.fragmentShowTime = 0L
                    data.animationEndTime = 0L
                    data.enterMethod = null
                }
            }

            7 -> {
                // `isHiding` is cleared and the panel set to GONE before `refreshState`, so the
                // refresh sees the final hidden state. HIDE_END carries the same `hideSource` as
                // HIDE_START, and `stateInternal` ends at 1.
                val commentHostContext = target as CommentHostContext
                commentHostContext.isHiding = false
                ViewUtils5.applyVisibility(commentHostContext, View.GONE)
                (target as CommentHostContext).refreshState()
                (target as CommentHostContext).mIsFocus = false
                val commentHostContext12 = target as CommentHostContext
                val stateEvent10 = PanelStateEvent2(PanelState20.HIDE_END, commentHostContext12.hideSource)
                commentHostContext12.dispatchStateEvent(stateEvent10)
                (target as CommentHostContext).stateInternal = 1
            }

            8 -> {
                // `isShowing` is cleared before `refreshState` so the refresh sees a settled
                // panel. The view gains focus, SHOW_END is dispatched, `stateInternal` becomes 0,
                // and the owning receiver gets `onPanelShowEnd`.
                val commentHostContext = target as CommentHostContext
                commentHostContext.isShowing = false
                commentHostContext.refreshState()
                commentHostContext.mIsFocus = true
                val stateEvent = PanelStateEvent2(PanelState20.SHOW_END)
                commentHostContext.dispatchStateEvent(stateEvent)
                commentHostContext.stateInternal = 0
                val scope = AbilityScope.of(commentHostContext, null)
                val viewId = ViewTagHelper.ownerOf(commentHostContext)
                val receiver = AbilityLookup.find(viewId, scope)
                if (receiver != null) {
                    receiver.onPanelShowEnd()
                }
            }

            9 -> {
                // The old visibility is read before setting GONE so the helper is told the real
                // transition. Focus is dropped and HIDE_END with `hideSource` goes to the listener
                // only if one is set.
                val inputPanelView9 = target as InputPanelView
                inputPanelView9.isHiding = false
                val visibility = inputPanelView9.visibility
                inputPanelView9.visibility = View.GONE
                AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.GONE, inputPanelView9)
                (target as InputPanelView).refreshState()
                (target as InputPanelView).focus = false
                val inputPanelView12 = target as InputPanelView
                val listener3 = inputPanelView12.eventListener
                if (listener3 != null) {
                    val callSource30 = inputPanelView12.hideSource
                    val event4 = PanelEvent2(PanelEventType.HIDE_END, callSource30)
                    listener3.invoke(event4)
                }
            }

            10 -> {
                // Clears `isShowing` before refreshing, gives focus to the panel, then sends
                // SHOW_END to `eventListener` if it is set.
                val inputPanelView = target as InputPanelView
                inputPanelView.isShowing = false
                inputPanelView.refreshState()
                (target as InputPanelView).focus = true
                val listener2 = (target as InputPanelView).eventListener
                if (listener2 != null) {
                    val event3 = PanelEvent2(PanelEventType.SHOW_END)
                    listener2.invoke(event3)
                }
            }

            // Kinds 11 and 12 dismiss the story pop-up only when the animation ends. They have no
            // start or cancel work.
            11 -> {
                (target as MusicShareToEditAssem).storyPopHelper.dismiss()
            }

            12 -> {
                (target as MusicShareToEditAssem).storyPopHelper.dismiss()
            }

            13 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
                val commentInnerDiggAssem3 = target as CommentInnerDiggAssem
                commentInnerDiggAssem3.javaClass
            }

            14 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
                val commentInnerDiggAssem3 = target as CommentInnerDiggAssem
                commentInnerDiggAssem3.javaClass
            }

            15 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            16 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            17 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
                val commentInnerDiggAssemV22 = target as CommentInnerDiggAssemV2
                commentInnerDiggAssemV22.javaClass
            }

            18 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
                val commentInnerDiggAssemV22 = target as CommentInnerDiggAssemV2
                commentInnerDiggAssemV22.javaClass
            }

            19 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            20 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            21 -> {
                // Undoes the start state of kind 21: the presenter flag goes back to false and the
                // animation view is set to GONE.
                val actionPresenter = (target as BaseCommentCell).actionPresenter
                if (actionPresenter != null) {
                    actionPresenter.hateHideWhenAnimation = false
                }
                val lottieAnimationView = (target as BaseCommentCell).authorHelper
                if (lottieAnimationView != null) {
                    ViewUtils5.setAnimViewVisibility(View.GONE, lottieAnimationView)
                }
                val baseCommentCell2 = target as BaseCommentCell
                // The cell's hidden views, their saved visibilities, content span, hate text and
                // empty-content check are passed to the holder so it can apply the hidden-comment
                // state. This step is skipped when the holder is null, but `clearLottieAnimation`
                // still runs afterwards.
                val commentHiddenAnimatorHolder = baseCommentCell2.animatorHolder
                if (commentHiddenAnimatorHolder != null) {
                    val presenter = baseCommentCell2.actionPresenter
                    val itemView = baseCommentCell2.itemView
                    val listOf = baseCommentCell2.hiddenViews
                    val map = baseCommentCell2.hiddenVisibilities
                    val spannableStringBuilder = baseCommentCell2.contentSpan
                    val text = baseCommentCell2.hateText
                    val hasInitial = baseCommentCell2.isContentEmpty()
                    commentHiddenAnimatorHolder.applyHiddenState(
                        presenter,
                        itemView,
                        listOf,
                        map,
                        spannableStringBuilder,
                        text,
                        hasInitial,
                    )
                }
                (target as BaseCommentCell).clearLottieAnimation()
            }

            // Kinds 22 and 23 clear the flag first, then send the "click_button" like event only
            // when the view is not busy. Kinds 24 and 25 only clear the flag.
            22 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
                if (!(target as CommentLikeAndHateView).isBusy) {
                    (target as CommentLikeAndHateView).sendLikeEvent(
                        "click_button",
                    )
                }
            }

            23 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
                if (!(target as CommentLikeAndHateView).isBusy) {
                    (target as CommentLikeAndHateView).sendLikeEvent(
                        "click_button",
                    )
                }
            }

            24 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
            }

            25 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
            }

            // Kinds 26 and 27 clear the flag, then send the hate event only when `isHateEnabled`
            // is false. Kind 28 only clears the flag.
            26 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = false
                if (!(target as CommentLikeAndHateView).isHateEnabled) {
                    (target as CommentLikeAndHateView).sendHateEvent(
                    )
                }
            }

            27 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = false
                if (!(target as CommentLikeAndHateView).isHateEnabled) {
                    (target as CommentLikeAndHateView).sendHateEvent(
                    )
                }
            }

            28 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = false
            }

            29 -> {
                // The flag is cleared only when `ModeRangeGate2.isAtLeastOne()` returns false.
                // Otherwise `isHateAnimationRunning` stays true after end, and the cancel branch
                // applies the same rule.
                val isAtLeastOne = !ModeRangeGate2.isAtLeastOne()
                if (isAtLeastOne) {
                    (target as CommentLikeAndHateView).isHateAnimationRunning = false
                }
            }

            30 -> {
                // The old visibility is captured before setting GONE for the helper. The dialog
                // then refreshes and drops focus, tells `onDialogListener` it is hidden, and
                // finally calls `onCancelListener` with the dialog itself as the clicked view.
                val dialogPanelView5 = target as DialogPanelView
                dialogPanelView5.isHiding = false
                val visibility = dialogPanelView5.visibility
                dialogPanelView5.visibility = View.GONE
                AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.GONE, dialogPanelView5)
                (target as DialogPanelView).refreshState(
                )
                (target as DialogPanelView).mIsFocus = false
                val listener5 = (target as DialogPanelView).onDialogListener
                if (listener5 != null) {
                    listener5.onShowStateChanged(false)
                }
                val listener4 = (target as DialogPanelView).onCancelListener
                if (listener4 != null) {
                    val dialogPanelView = target as DialogPanelView
                    listener4.onClick(dialogPanelView)
                }
            }

            31 -> {
                // Clears `isShowing` before `refreshState`, gives the dialog focus, and reports
                // `true` to `onDialogListener` when one is set.
                val dialogPanelView10 = target as DialogPanelView
                dialogPanelView10.isShowing = false
                dialogPanelView10.refreshState(
                )
                (target as DialogPanelView).mIsFocus = true
                val listener2 = (target as DialogPanelView).onDialogListener
                if (listener2 != null) {
                    listener2.onShowStateChanged(true)
                }
            }

            32 -> {
                val buttonHolder6 = target as ButtonHolder
                // While the user is still dragging nothing is restored. Scrolling stays as it is
                // and no out-of-bounds callback fires.
                val isDragging = buttonHolder6.isDragging
                if (!isDragging) {
                    // ButtonHolder is a RecyclerView, so its layout manager is reachable.
                    // Scrolling is only re-enabled when that manager is a WrapLinearLayoutManager.
                    val buttonHolder20: RecyclerView = buttonHolder6
                    val layoutManager = buttonHolder20.layoutManager
                    if (layoutManager is WrapLinearLayoutManager) {
                        val it = layoutManager as WrapLinearLayoutManager?
                        if (it != null) {
                            it.scrollEnabled = true
                        }
                    }
                    // Reports `false` to the drag-out-of-bounds listener after scrolling is
                    // re-enabled.
                    val listener = (target as ButtonHolder).onDragOutOfBounds
                    if (listener != null) {
                        listener.invoke(false)
                    }
                }
            }

            33 -> {
            }

            34 -> {
                // Alpha is reset to 1 before hiding, so the next time the view is shown it starts
                // fully opaque. Kind 33 does the same, but only on cancel.
                ViewUtils5.setAlpha(target as View, 1.0f)
                ViewUtils5.setVisibility(View.GONE, target as View)
            }

            35 -> {
            }

            36 -> {
            }

            37 -> {
                // Kind 37 hides the fragment's view at end and does nothing when the view is null.
                val view = (target as NowKeyboardFragment).view
                if (view != null) {
                    ViewUtils5.setVisibility(View.GONE, view)
                }
            }

            // Kinds 38 and 39 clear `pendingDigg` and then call `onDiggClick` only when no bury is
            // pending.
            38 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
                val isBottomSlideToTop = !(target as CommentDiggBuryHelper).pendingBury
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryHelper).onDiggClick()
                }
            }

            39 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
                val isBottomSlideToTop = !(target as CommentDiggBuryHelper).pendingBury
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryHelper).onDiggClick()
                }
            }

            40 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
            }

            41 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
            }

            // Kinds 42 and 43 call `onDiggAnimationEnd` only once no bury animation is running on
            // the same helper.
            42 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
                val isBottomSlideToTop = !(target as CommentDiggBuryHelper).buryAnimating
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryHelper).onDiggAnimationEnd()
                }
            }

            43 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
                val isBottomSlideToTop = !(target as CommentDiggBuryHelper).buryAnimating
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryHelper).onDiggAnimationEnd()
                }
            }

            44 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
            }

            45 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
            }

            // Kinds 46 and 47 unlock digg and call `onDiggUnlocked` only when bury is not locked
            // as well.
            46 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
                val isBottomSlideToTop = !(target as CommentDiggBuryView).isBuryLocked
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryView).onDiggUnlocked()
                }
            }

            47 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
                val isBottomSlideToTop = !(target as CommentDiggBuryView).isBuryLocked
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryView).onDiggUnlocked()
                }
            }

            48 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
            }

            49 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
            }

            // Kinds 50 and 51 call `onDiggAnimationEnd` only when the bury animation is not
            // running.
            50 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
                val isBottomSlideToTop = !(target as CommentDiggBuryView).isBuryAnimating
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryView).onDiggAnimationEnd()
                }
            }

            51 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
                val isBottomSlideToTop = !(target as CommentDiggBuryView).isBuryAnimating
                if (isBottomSlideToTop) {
                    (target as CommentDiggBuryView).onDiggAnimationEnd()
                }
            }

            52 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
            }

            53 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
            }

            54 -> {
                (target as DefaultCommentPageContainerFragment).onPanelAnimationFinished()
            }

            55 -> {
                (target as CommentDoubleTapToLikeGuideFragment).reportGuideState(
                    "disappear",
                )
            }

            56 -> {
                // Restores the arrow icon to scale 1 on both axes so a scale animation does not
                // leave it shrunk or grown. Each axis is skipped when the icon is null.
                val danmakuInputAssem6 = target as DanmakuInputAssem
                val arrowIcon = danmakuInputAssem6.arrowIcon
                if (arrowIcon != null) {
                    ViewUtils5.setScaleX(arrowIcon, 1.0f)
                }
                val danmakuInputAssem11 = target as DanmakuInputAssem
                val arrowIcon2 = danmakuInputAssem11.arrowIcon
                if (arrowIcon2 != null) {
                    ViewUtils5.setScaleY(arrowIcon2, 1.0f)
                }
            }
        }
    }

    /**
     * Mostly clears the flags that start raised, without the follow-up events or clicks. Android
     * then calls `onAnimationEnd`, whose branch for the same kind runs next.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
            }

            4 -> {
            }

            5 -> {
            }

            6 -> {
            }

            7 -> {
                // Clears `isHiding`, refreshes the panel and drops focus. No HIDE_END is
                // dispatched here and visibility is not changed. `stateInternal` 0 set here is
                // then overwritten with 1 by the end branch that follows.
                val commentHostContext = target as CommentHostContext
                commentHostContext.isHiding = false
                commentHostContext.refreshState()
                (target as CommentHostContext).mIsFocus = false
                (target as CommentHostContext).stateInternal = 0
            }

            8 -> {
                // Dispatches SHOW_CANCEL instead of SHOW_END. The `stateInternal` 1 set here is
                // then overwritten with 0 by the end branch that follows.
                val commentHostContext = target as CommentHostContext
                commentHostContext.isShowing = false
                commentHostContext.refreshState()
                (target as CommentHostContext).mIsFocus = true
                val stateEvent = PanelStateEvent2(PanelState20.SHOW_CANCEL)
                (target as CommentHostContext).dispatchStateEvent(stateEvent)
                (target as CommentHostContext).stateInternal = 1
            }

            9 -> {
                // Only resets the hiding flag, refreshes the panel and drops focus. No event
                // reaches `eventListener` here.
                val inputPanelView7 = target as InputPanelView
                inputPanelView7.isHiding = false
                inputPanelView7.refreshState()
                (target as InputPanelView).focus = false
            }

            10 -> {
                // Only resets the showing flag, refreshes the panel and restores focus. No event
                // is sent from this branch.
                val inputPanelView = target as InputPanelView
                inputPanelView.isShowing = false
                inputPanelView.refreshState()
                (target as InputPanelView).focus = true
            }

            11 -> {
            }

            12 -> {
            }

            13 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            14 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            15 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            16 -> {
                val assem = target as CommentInnerDiggAssem
                assem.javaClass
            }

            17 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            18 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            19 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            20 -> {
                val assemV2 = target as CommentInnerDiggAssemV2
                assemV2.javaClass
            }

            21 -> {
                // Same cleanup as the end branch for kind 21: the presenter flag is cleared, the
                // animation view hidden, the hidden-comment state applied and the animation
                // cleared.
                val actionPresenter = (target as BaseCommentCell).actionPresenter
                if (actionPresenter != null) {
                    actionPresenter.hateHideWhenAnimation = false
                }
                val lottieAnimationView = (target as BaseCommentCell).authorHelper
                if (lottieAnimationView != null) {
                    ViewUtils5.setAnimViewVisibility(View.GONE, lottieAnimationView)
                }
                val baseCommentCell = target as BaseCommentCell
                val commentHiddenAnimatorHolder = baseCommentCell.animatorHolder
                if (commentHiddenAnimatorHolder != null) {
                    commentHiddenAnimatorHolder.applyHiddenState(
                        baseCommentCell.actionPresenter,
                        baseCommentCell.itemView,
                        baseCommentCell.hiddenViews, baseCommentCell.hiddenVisibilities,
                        baseCommentCell.contentSpan,
                        baseCommentCell.hateText,
                        baseCommentCell.isContentEmpty()
                    )
                }
                (target as BaseCommentCell).clearLottieAnimation()
            }

            22 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
            }

            23 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
            }

            24 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
            }

            25 -> {
                (target as CommentLikeAndHateView).isLikeAnimating = false
            }

            26 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = false
            }

            27 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = false
            }

            28 -> {
                (target as CommentLikeAndHateView).isHateAnimationRunning = false
            }

            29 -> {
                // Uses the same gate as the end branch: the hate flag is cleared only when
                // `isAtLeastOne()` is false.
                val isAtLeastOne = !ModeRangeGate2.isAtLeastOne()
                if (isAtLeastOne) {
                    (target as CommentLikeAndHateView).isHateAnimationRunning = false
                }
            }

            30 -> {
                // Resets hiding, refreshes the dialog and drops focus, then reports `false` to
                // `onDialogListener`. Visibility is not changed and `onCancelListener` is not
                // called in this branch.
                val dialogPanelView5 = target as DialogPanelView
                dialogPanelView5.isHiding = false
                dialogPanelView5.refreshState(
                )
                (target as DialogPanelView).mIsFocus = false
                val listener = (target as DialogPanelView).onDialogListener
                if (listener != null) {
                    listener.onShowStateChanged(false)
                }
            }

            31 -> {
                // Resets showing, refreshes the dialog, gives it focus and reports `true` to
                // `onDialogListener`.
                val dialogPanelView10 = target as DialogPanelView
                dialogPanelView10.isShowing = false
                dialogPanelView10.refreshState(
                )
                (target as DialogPanelView).mIsFocus = true
                val listener2 = (target as DialogPanelView).onDialogListener
                if (listener2 != null) {
                    listener2.onShowStateChanged(true)
                }
            }

            32 -> {
            }

            33 -> {
                // Kind 33 restores full alpha and then hides the view, but only on cancel; its end
                // branch is empty.
                ViewUtils5.setAlpha(target as View, 1.0f)
                ViewUtils5.setVisibility(View.GONE, target as View)
            }

            34 -> {
            }

            35 -> {
            }

            36 -> {
            }

            37 -> {
            }

            // Kinds 38–53 only clear the flag their start branch raised. No click or animation-end
            // callback is made here.
            38 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
            }

            39 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
            }

            40 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
            }

            41 -> {
                (target as CommentDiggBuryHelper).pendingDigg = false
            }

            42 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
            }

            43 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
            }

            44 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
            }

            45 -> {
                (target as CommentDiggBuryHelper).diggAnimating = false
            }

            46 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
            }

            47 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
            }

            48 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
            }

            49 -> {
                (target as CommentDiggBuryView).isDiggLocked = false
            }

            50 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
            }

            51 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
            }

            52 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
            }

            53 -> {
                (target as CommentDiggBuryView).isDiggAnimating = false
            }

            54 -> {
                (target as DefaultCommentPageContainerFragment).onPanelAnimationFinished()
            }

            55 -> {
            }

            56 -> {
            }
        }
    }

    /**
     * Every kind has an empty branch here, so repeats of a repeating animation leave all state
     * untouched.
     */
    final override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }

            3 -> {
            }

            4 -> {
            }

            5 -> {
            }

            6 -> {
            }

            7 -> {
            }

            8 -> {
            }

            9 -> {
            }

            10 -> {
            }

            11 -> {
            }

            12 -> {
            }

            13 -> {
            }

            14 -> {
            }

            15 -> {
            }

            16 -> {
            }

            17 -> {
            }

            18 -> {
            }

            19 -> {
            }

            20 -> {
            }

            21 -> {
            }

            22 -> {
            }

            23 -> {
            }

            24 -> {
            }

            25 -> {
            }

            26 -> {
            }

            27 -> {
            }

            28 -> {
            }

            29 -> {
            }

            30 -> {
            }

            31 -> {
            }

            32 -> {
            }

            33 -> {
            }

            34 -> {
            }

            35 -> {
            }

            36 -> {
            }

            37 -> {
            }

            38 -> {
            }

            39 -> {
            }

            40 -> {
            }

            41 -> {
            }

            42 -> {
            }

            43 -> {
            }

            44 -> {
            }

            45 -> {
            }

            46 -> {
            }

            47 -> {
            }

            48 -> {
            }

            49 -> {
            }

            50 -> {
            }

            51 -> {
            }

            52 -> {
            }

            53 -> {
            }

            54 -> {
            }

            55 -> {
            }

            56 -> {
            }
        }
    }
}
