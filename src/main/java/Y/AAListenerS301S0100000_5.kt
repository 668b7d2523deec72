/*
 * An Animator.AnimatorListener where one int, kind, picks the behaviour, and target is cast to
 * whatever type that kind expects. A wrong target type makes the cast throw. Each of the four
 * callbacks is a when over kind, and kinds with no branch in a callback return without doing
 * anything. Many kinds come in pairs, with a start branch that shows or sizes a view and an end or
 * cancel branch that hides it or restores it. When an animator is cancelled, Android calls
 * onAnimationCancel and then onAnimationEnd, so a kind handled in both callbacks runs both
 * branches in that order. Kind 35 passes all four events on to a wrapped listener.
 */
package Y

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextSwitcher
import app.ui.AlphaHooks
import app.ui.AnchorView
import app.ui.AnimatedIconView
import app.ui.AnimationAwaiter
import app.ui.BorderRingView
import app.ui.BoxCollapseHelper
import app.ui.BubbleAvatarController
import app.ui.ChevronPanelLayout
import app.ui.CouponCountdownView
import app.ui.DensityUtils9
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.DualIconView
import app.ui.EffectContainerView
import app.ui.EffectController
import app.ui.EffectStarter
import app.ui.ExpandableController
import app.ui.FadingBadgeView
import app.ui.FlipNumberView
import app.ui.FloatingTipView
import app.ui.GradientRingDrawable
import app.ui.PaddingUtils
import app.ui.PressScaleController
import app.ui.QuickReplyBarView
import app.ui.RippleHost
import app.ui.RoundWaveView
import app.ui.RunningAnimationHolder
import app.ui.SearchTopBarView
import app.ui.ShimmerImageView
import app.ui.ShimmerTextView
import app.ui.ThemeAttrResolver2
import app.ui.TipView
import app.ui.TransitionCallback
import app.ui.ValueBox
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import app.ui.VisibilityTracker
import app.ui.WaveBarView
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.tiktok.lite.R

// One listener class shared by many call sites; kind selects which behaviour runs on target.
open class AAListenerS301S0100000_5(@JvmField var target: Any?, @JvmField val kind: Int) : Animator.AnimatorListener {

    /**
     * Runs only when the animator is cancelled. onAnimationEnd follows it, so for kinds 2, 15, 16,
     * 23, 24, 35 and 56 the end branch runs right after this one.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            2 -> {
                val panel = target as ChevronPanelLayout
                // Cancels whatever animator is stored on the panel and then clears the field, so
                // the panel keeps no reference to it; a null stored value is skipped.
                val running: ValueAnimator? = panel.animator
                running?.cancel()
                panel.animator = null
                // Sets the radius container back to full opacity so a cancelled fade does not
                // leave it part-transparent; the end branch for kind 2 then hides it.
                ViewUtils.setContainerAlpha((target as ChevronPanelLayout).radiusContainer, 1.0f)
            }
            // Clears the flag that onAnimationStart sets for kinds 15 and 16.
            15 -> {
                (target as SearchTopBarView).pendingUpdate = false
            }
            // Does the same steps as the kind 16 end branch, so the header ends in the same state
            // whether the animation finishes or is cancelled.
            16 -> {
                val header = (target as SearchTopBarView).header
                if (header != null) {
                    ViewUtils.setVisibility(8, header)
                }
                val searchTopBar = target as SearchTopBarView
                searchTopBar.pendingUpdate = false
                val header1 = searchTopBar.header
                if (header1 != null) {
                    // Throws when the header has no layout params yet
                    val layoutParams = header1.layoutParams as ViewGroup.LayoutParams
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so any fixed height the animation
                    // gave the header is replaced by its content height.
                    layoutParams.height = -2
                    ViewUtils.setLayoutParams(header1, layoutParams)
                }
                (target as SearchTopBarView).applyAlpha(0.0f)
            }
            // Kinds 23 and 24 both clear animating and set expanded to their target value even on
            // cancel, so the controller always reaches a settled state.
            23 -> {
                val controller = target as ExpandableController
                controller.animating = false
                controller.expanded = false
            }
            24 -> {
                val controller = target as ExpandableController
                controller.animating = false
                controller.expanded = true
            }
            26 -> {
                ViewUtils.setAlpha(target as View, 1.0f)
            }
            30 -> {
                ViewUtils.setAlpha(target as View, 1.0f)
            }
            // Removes update listeners from the ValueAnimator held in target, which is not
            // necessarily the animator passed to this callback.
            32 -> {
                (target as ValueAnimator).removeAllUpdateListeners()
            }
            // A null wrapped listener is skipped, so no event is passed on.
            35 -> {
                val listener = target as Animator.AnimatorListener?
                listener?.onAnimationCancel(animator)
            }
            // Both steps re-read target as a nullable badge, so a null target skips them; the
            // badge gets alpha 1 and visibility value 0.
            38 -> {
                val badge = target as FadingBadgeView?
                if (badge != null) {
                    ViewUtils.setBadgeAlpha(badge, 1.0f)
                }
                val badge1 = target as FadingBadgeView?
                if (badge1 != null) {
                    ViewUtils.setBadgeVisibility(badge1, 0)
                }
            }
            // Leaves the view fully opaque but hidden, so showing it later does not start from a
            // faded alpha.
            40 -> {
                val view = target as View?
                if (view != null) {
                    ViewUtils.setAlpha(view, 1.0f)
                }
                val view1 = target as View?
                if (view1 != null) {
                    ViewUtils.setVisibility(8, view1)
                }
            }
            45 -> {
                ViewUtils.setAlpha(target as View, 1.0f)
            }
            // Collapses the quick-reply container by making it transparent and setting its height
            // to 0 before finishCollapse. Kind 50 does the same on the V2 class. The layoutParams
            // cast throws if the container has none.
            48 -> {
                ViewUtils.setAlpha((target as MUFQuickDMBoxAssem).requireContainerView(), 0.0f)
                val view: View = (target as MUFQuickDMBoxAssem).requireContainerView()
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = 0
                ViewUtils.setLayoutParams(view, layoutParams)
                BoxCollapseHelper.finishCollapse((target as MUFQuickDMBoxAssem).requireContainerView())
            }
            50 -> {
                ViewUtils.setAlpha((target as MUFQuickDMBoxAssemV2).requireContainerView(), 0.0f)
                val view: View = (target as MUFQuickDMBoxAssemV2).requireContainerView()
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = 0
                ViewUtils.setLayoutParams(view, layoutParams)
                BoxCollapseHelper.finishCollapse((target as MUFQuickDMBoxAssemV2).requireContainerView())
            }
            52 -> {
                // Jumps the ring to its full progress and asks for a redraw, so a cancelled ring
                // looks the same as a finished one.
                val drawable = target as GradientRingDrawable
                drawable.progress = 1.0f
                drawable.invalidateSelf()
            }
            56 -> {
                (target as RunningAnimationHolder).current = null
            }
            // Resets the coin widget width to 48 dp in pixels. If the widget is null, layoutParams
            // stays null and the null checks below skip every later step. If only the params are
            // null, applyLayoutParams gets null.
            61 -> {
                val view: View? = (target as CouponCountdownView).coinWidget
                val layoutParams: ViewGroup.LayoutParams?
                if (view != null) {
                    layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = DimensionUtils2.toPx(DpConverter2.dp(48))
                    }
                } else {
                    layoutParams = null
                }
                val group: ViewGroup? = (target as CouponCountdownView).coinWidget
                if (group != null) {
                    ViewUtils.applyLayoutParams(layoutParams, group)
                }
                val group1: ViewGroup? = (target as CouponCountdownView).coinWidget
                if (group1 != null) {
                    ViewUtils.setGroupVisibility(8, group1)
                }
            }
            else -> return
        }
    }

    /**
     * Runs when the animator finishes, and also after onAnimationCancel when it was cancelled.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> {
                // Gives both views the current number and full alpha, so after the flip the pair
                // shows the same value with no faded view.
                val flipNumberView = target as FlipNumberView
                flipNumberView.currentView.setText(flipNumberView.currentNumber.toString())
                val flipNumberView2 = target as FlipNumberView
                flipNumberView2.nextView.setText(flipNumberView2.currentNumber.toString())
                val currentView: View = (target as FlipNumberView).currentView
                // AlphaHooks.beforeSetAlpha is called right before each direct alpha write here.
                AlphaHooks.beforeSetAlpha(currentView)
                currentView.alpha = 1.0f
                val nextView: View = (target as FlipNumberView).nextView
                AlphaHooks.beforeSetAlpha(nextView)
                nextView.alpha = 1.0f
            }
            1 -> {
                (target as RoundWaveView).resetWave()
            }
            // Like the kind 2 cancel branch, plus it hides the radius container before restoring
            // alpha, so it ends hidden but opaque for the next time it is shown.
            2 -> {
                val panel = target as ChevronPanelLayout
                val running: ValueAnimator? = panel.animator
                running?.cancel()
                panel.animator = null
                ViewUtils.setContainerVisibility((target as ChevronPanelLayout).radiusContainer, 8)
                ViewUtils.setContainerAlpha((target as ChevronPanelLayout).radiusContainer, 1.0f)
            }
            // Hides the switcher that kind 4 made visible at start.
            5 -> {
                ViewUtils.setVisibility(8, target as TextSwitcher)
            }
            // Reverses kind 6 by hiding the bubble and pausing the animation view that kind 6
            // started.
            7 -> {
                ViewUtils.setVisibility(8, (target as BubbleAvatarController).bubble)
                (target as BubbleAvatarController).requireAnimationView().pauseAnimation()
            }
            // Counterpart of kind 8. The boxed element is cast to a nullable View and skipped if
            // it is null.
            9 -> {
                val element = (target as ValueBox).element as View?
                if (element != null) {
                    ViewUtils.setVisibility(8, element)
                }
            }
            // These kinds hold an optional callback; a null target means nothing runs.
            10, 11, 14, 37, 57, 58 -> {
                val function0 = target as Function0<*>?
                function0?.invoke()
            }
            12 -> {
                ViewUtils.setVisibility(8, (target as TakoContainerSugAssem).requireContainerView())
            }
            13 -> {
                (target as WaveBarView).reset()
            }
            15 -> {
                (target as SearchTopBarView).pendingUpdate = false
            }
            16 -> {
                val header = (target as SearchTopBarView).header
                if (header != null) {
                    ViewUtils.setVisibility(8, header)
                }
                val searchTopBar = target as SearchTopBarView
                searchTopBar.pendingUpdate = false
                val header1 = searchTopBar.header
                if (header1 != null) {
                    // Throws when the header has no layout params yet
                    val layoutParams = header1.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = -2
                    ViewUtils.setLayoutParams(header1, layoutParams)
                }
                (target as SearchTopBarView).applyAlpha(0.0f)
            }
            // Reverses kind 18 by putting the title height back to WRAP_CONTENT, reapplying the
            // params, and setting padding from 60 dp, 0, 60 dp and 8 dp converted to pixels.
            17 -> {
                val view: View? = (target as RepostPanelTitleAssem).titleView
                if (view != null) {
                    val layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = -2
                    }
                }
                val layout: LinearLayout? = (target as RepostPanelTitleAssem).titleView
                if (layout != null) {
                    ViewUtils.setLinearLayoutParams(layout, layout.layoutParams)
                }
                val layout1: LinearLayout? = (target as RepostPanelTitleAssem).titleView
                if (layout1 != null) {
                    PaddingUtils.setPadding(
                        layout1, DimensionUtils2.toPx(DpConverter2.dp(60)), 0, DimensionUtils2.toPx(DpConverter2.dp(60)),
                        DimensionUtils2.toPx(DpConverter2.dp(8)), 16
                    )
                }
            }
            // Kinds 19 and 20 differ only in the fixed bar height they set, 88 dp and 48 dp
            // converted to pixels.
            19 -> {
                val bar = target as QuickReplyBarView
                bar.layoutParams.height = DensityUtils9.dpToPx(88.0)
                ViewUtils.setBarVisibility(bar, 0)
            }
            20 -> {
                val bar = target as QuickReplyBarView
                bar.layoutParams.height = DensityUtils9.dpToPx(48.0)
                ViewUtils.setBarVisibility(bar, 0)
            }
            // Each icon is hidden on its own, so a missing left or right icon does not stop the
            // other from hiding.
            21 -> {
                val leftIcon: AnimatedIconView? = (target as DualIconView).leftIcon
                if (leftIcon != null) {
                    ViewUtils.setIconVisibility(8, leftIcon)
                }
                val rightIcon: AnimatedIconView? = (target as DualIconView).rightIcon
                if (rightIcon != null) {
                    ViewUtils.setIconVisibility(8, rightIcon)
                }
            }
            // Removing every listener first means neither this listener nor any other on the
            // animator gets further events from it before the transition callback runs.
            22 -> {
                animator.removeAllListeners()
                (target as TransitionCallback).onTransitionEnd()
            }
            23 -> {
                val controller = target as ExpandableController
                controller.animating = false
                controller.expanded = false
            }
            24 -> {
                val controller = target as ExpandableController
                controller.animating = false
                controller.expanded = true
            }
            // Sets the shader offset to Int.MIN_VALUE, the lowest Int.
            25 -> {
                (target as ShimmerTextView).shaderTranslateX = Int.MIN_VALUE
            }
            // Same as kind 32, but on end rather than cancel.
            33 -> {
                (target as ValueAnimator).removeAllUpdateListeners()
            }
            35 -> {
                val listener = target as Animator.AnimatorListener?
                listener?.onAnimationEnd(animator)
            }
            // The old visibility is read before the write so VisibilityTracker gets both the old
            // value and the new one, 8, which is View.GONE.
            36 -> {
                val view: View = target as TipView
                val visibility = view.visibility
                view.visibility = 8
                VisibilityTracker.onVisibilityChanged(visibility, 8, view)
            }
            39 -> {
                val badge = target as FadingBadgeView?
                if (badge != null) {
                    ViewUtils.setBadgeAlpha(badge, 1.0f)
                }
                val badge1 = target as FadingBadgeView?
                if (badge1 != null) {
                    ViewUtils.setBadgeVisibility(badge1, 0)
                }
            }
            // Same steps as kind 40, run on end.
            41 -> {
                val view = target as View?
                if (view != null) {
                    ViewUtils.setAlpha(view, 1.0f)
                }
                val view1 = target as View?
                if (view1 != null) {
                    ViewUtils.setVisibility(8, view1)
                }
            }
            // Unlike kinds 10, 11, 14, 37, 57 and 58, this cast is non-null, so a null target
            // throws instead of being skipped.
            43, 47 -> {
                (target as Function0<*>).invoke()
            }
            46 -> {
                ViewUtils.setAlpha(target as View, 1.0f)
            }
            // On end only finishCollapse runs. The zero-alpha and zero-height steps happen only on
            // cancel, through kinds 48 and 50.
            49 -> {
                BoxCollapseHelper.finishCollapse((target as MUFQuickDMBoxAssem).requireContainerView())
            }
            51 -> {
                BoxCollapseHelper.finishCollapse((target as MUFQuickDMBoxAssemV2).requireContainerView())
            }
            53 -> {
                val drawable = target as GradientRingDrawable
                drawable.progress = 1.0f
                drawable.invalidateSelf()
            }
            // Completes the awaiter's callback with Unit when the animation ends.
            55 -> {
                (target as AnimationAwaiter).callback.complete(Unit)
            }
            // Drops the stored animation reference so the holder no longer points at a finished
            // animator.
            56 -> {
                (target as RunningAnimationHolder).current = null
            }
            // Puts the pressed view back to its normal scale on both axes.
            59 -> {
                ViewUtils.setItemScaleX((target as PressScaleController).view(), 1.0f)
                ViewUtils.setItemScaleY((target as PressScaleController).view(), 1.0f)
            }
            // The view ends half transparent at normal scale, not fully opaque.
            60 -> {
                ViewUtils.setAlpha(target as View, 0.5f)
                ViewUtils.setScaleX(target as View, 1.0f)
                ViewUtils.setScaleY(target as View, 1.0f)
            }
            // Only hides the coin widget. The width reset is done by kind 61 on cancel.
            62 -> {
                val group: ViewGroup? = (target as CouponCountdownView).coinWidget
                if (group != null) {
                    ViewUtils.setGroupVisibility(8, group)
                }
            }
            // Puts translation, alpha and scale back to their resting values, so the view looks
            // unchanged after the animation.
            64 -> {
                val view = target as View
                ViewUtils.setTranslationY(view, 0.0f)
                ViewUtils.setAlpha(view, 1.0f)
                ViewUtils.setScaleX(view, 1.0f)
                ViewUtils.setScaleY(view, 1.0f)
            }
            65 -> {
                // Removes the shimmer shader and asks for a redraw, so the next draw has no
                // shimmer.
                val shimmerImageView = target as ShimmerImageView
                shimmerImageView.shader = null
                shimmerImageView.invalidate()
            }
            else -> return
        }
    }

    /**
     * Only kind 35 handles repeats, by passing them to the wrapped listener.
     */
    final override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            35 -> {
                val listener = target as Animator.AnimatorListener?
                listener?.onAnimationRepeat(animator)
            }
            else -> return
        }
    }

    /**
     * Runs once when the animator starts, before any update or end callback.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (kind) {
            2 -> {
                (target as ChevronPanelLayout).radiusContainer.visibility
            }
            // Starts the ripple at once and posts the host's runnable on its handler after a
            // quarter of its delay. For example, a delay of 400 gives a post after 100.
            3 -> {
                (target as RippleHost).ripple.start()
                val uiHandler: Handler = (target as RippleHost).uiHandler
                val rippleHost = target as RippleHost
                uiHandler.postDelayed(rippleHost.runnable, (rippleHost.delay / 4).toLong())
            }
            4 -> {
                ViewUtils.setVisibility(0, target as TextSwitcher)
            }
            // Shows the bubble and the animation view, then loads the animation resource resolved
            // from the theme attribute. If the context or the resolved id is null, whatever
            // animation was already set plays. playAnimation runs before repeatCount is set.
            6 -> {
                ViewUtils.setVisibility(0, (target as BubbleAvatarController).bubble)
                ViewUtils.setIconVisibility(0, (target as BubbleAvatarController).requireAnimationView())
                val context: Context? = (target as BubbleAvatarController).requireAnimationView().context
                if (context != null) {
                    val animationRes: Int? = ThemeAttrResolver2.resolveResourceId(R.attr.a2y, context)
                    if (animationRes != null) {
                        (target as BubbleAvatarController).requireAnimationView().setAnimation(animationRes)
                    }
                }
                (target as BubbleAvatarController).requireAnimationView().playAnimation()
                (target as BubbleAvatarController).requireAnimationView().repeatCount = -1
            }
            8 -> {
                val element = (target as ValueBox).element as View?
                if (element != null) {
                    ViewUtils.setVisibility(0, element)
                }
            }
            // Marks the search bar as mid-update until kind 15 or 16 clears the flag on end or
            // cancel.
            15, 16 -> {
                (target as SearchTopBarView).pendingUpdate = true
            }
            // Gravity 49 is Gravity.TOP (48) or CENTER_HORIZONTAL (1). The title then gets a fixed
            // 52 dp height, which kind 17 reverts to WRAP_CONTENT on end.
            18 -> {
                val layout: LinearLayout? = (target as RepostPanelTitleAssem).titleView
                if (layout != null) {
                    layout.setGravity(49)
                }
                val view: View? = (target as RepostPanelTitleAssem).titleView
                if (view != null) {
                    val layoutParams = view.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = DimensionUtils2.toPx(DpConverter2.dp(52))
                    }
                }
                val layout1: LinearLayout? = (target as RepostPanelTitleAssem).titleView
                if (layout1 != null) {
                    ViewUtils.setLinearLayoutParams(layout1, layout1.layoutParams)
                }
            }
            // Sets a 2 dp stroke, then insets the ring rectangle by half the stroke on each side
            // so the stroke stays inside the view. For example, a 6 px stroke on a 100 by 100 view
            // gives the rectangle 3, 3, 97, 97.
            27 -> {
                val ringView = target as BorderRingView
                ringView.strokeWidth = DimensionUtils2.toPx(DpConverter2.dp(2)).toFloat()
                ringView.updatePaint()
                val ringRect: RectF = ringView.ringRect
                val halfStroke = ringView.strokeWidth / 2.0f
                ringRect.set(halfStroke, halfStroke, ringView.viewWidth - halfStroke, ringView.viewHeight - halfStroke)
                ringView.invalidate()
            }
            28 -> {
                ViewUtils.setVisibility(8, target as View)
            }
            // Requesting layout after showing the view makes the parent measure it again now that
            // it takes up space.
            29 -> {
                ViewUtils.setVisibility(0, target as View)
                (target as View).requestLayout()
            }
            // Makes the view fully transparent as the animation starts.
            31 -> {
                ViewUtils.setAlpha(target as View, 0.0f)
            }
            // Starts the container's effect only if one is set.
            34 -> {
                val effect: EffectController? = (target as EffectContainerView).effect
                if (effect != null) {
                    EffectStarter.start(effect)
                }
            }
            35 -> {
                val listener = target as Animator.AnimatorListener?
                listener?.onAnimationStart(animator)
            }
            42 -> {
                val view = target as View?
                if (view != null) {
                    ViewUtils.setVisibility(0, view)
                }
            }
            // Sets alpha to 0 before making the view visible, so it appears transparent instead of
            // at full opacity before the animation raises its alpha.
            44 -> {
                ViewUtils.setAlpha(target as View, 0.0f)
                ViewUtils.setVisibility(0, target as View)
            }
            // Updates the anchor's subtitle flow when the animation starts.
            54 -> {
                ViewVisibilityUtils.updateSubtitle((target as AnchorView).anchorSubtitleFlowFromXml)
            }
            // Mirror of kind 36. The tip is made transparent first and then set to View.VISIBLE
            // (0), and the old visibility is passed to VisibilityTracker.
            63 -> {
                val view: View = target as FloatingTipView
                AlphaHooks.beforeSetAlpha(view)
                view.alpha = 0.0f
                val view1: View = target as FloatingTipView
                val visibility = view1.visibility
                view1.visibility = 0
                VisibilityTracker.onVisibilityChanged(visibility, 0, view1)
            }
            else -> return
        }
    }
}
