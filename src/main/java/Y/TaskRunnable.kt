/*
 * Runs one of eight deferred UI actions chosen by taskType, with its inputs carried in the untyped
 * owner, position, secondary and tertiary slots, whose types differ per action. run wraps each
 * action in a TraceLogger begin/end pair keyed by a per-action label and rethrows any Throwable
 * that ExceptionFilter does not report as ignorable. Three actions are handled inline in run, and
 * five delegate to the public helper methods below, which read the same slots and mostly start
 * ValueAnimator or AnimatorSet sequences. Every slot is cast where it is used, so a caller must
 * fill it with exactly the type the chosen action expects, or the cast fails inside the guarded
 * block.
 */
package Y

import X.ValueBox
import X.ViewVisibilityUtils
import X.AvatarGroupHolder
import X.AvatarLayoutParam
import X.InterpolatorFactory
import X.StringBuilderUtils
import X.TraceLogger
import X.ExceptionFilter
import X.CubicBezierInterpolator2
import X.ViewUtils5
import X.TextSwapAnimListener
import X.ViewStateFlags
import X.HideViewOnEndListener
import X.AudioHeightAnimator
import X.AnimatorHolder4
import X.LottieLoadListener2
import X.LinkmicViewUtils
import X.GuestInviteGuide
import X.TextLineController
import X.DisplayUtils3
import X.FixedSizeFrameLayout
import X.TakoLinkView
import X.ImageLoader9
import X.ThemeAttrResolver2
import X.ListUtils17
import X._154m

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.android.live.rank.impl.list.controller.RankListController
import com.bytedance.android.live.rank.impl.list.fragment.list.RankListFragment
import com.bytedance.android.live.rank.impl.list.viewmodel.RankListViewModel
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS259S0300000_13

/**
 * Runnable shared by several UI tasks; [taskType] selects the task to run.
 */
class TaskRunnable(
        var owner: Any,
        var position: Int,
        var secondary: Any,
        var tertiary: Any,
        /**
         * 任务类型
         */
        val taskType: Int
) : Runnable {

    /**
     * Dispatches on taskType; a value outside the companion constants matches no branch, so run
     * does nothing and writes no trace.
     */
    override fun run() {
        when (taskType) {
            // position is the index passed to findNormalViewAt; the result, which may be null, is
            // stored in the owner ValueBox so the caller can read it later, and is then handed to
            // the tertiary callback.
            ACTION_GET_ITEM_VIEW -> {
                TraceLogger.begin("TakoAnswerLinkFlowLayout@51e9.getItemView\$1")
                try {
                    (owner as ValueBox<View?>).element = (secondary as TakoLinkView).findNormalViewAt(position)
                    (tertiary as Function1<View?, Unit>).invoke((owner as ValueBox<View?>).element)
                } catch (e: Throwable) {
                    // Only throwables the filter accepts are swallowed; any other one propagates
                    // out of run before the matching TraceLogger.end call is reached.
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TakoAnswerLinkFlowLayout@51e9.getItemView\$1")
            }
            ACTION_SHOW_RANK_BOTTOM_TIP -> {
                TraceLogger.begin("RankListFragment@6ae0.initCurrentBottomBar\$1\$1\$1")
                try {
                    showRankCountBadge()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("RankListFragment@6ae0.initCurrentBottomBar\$1\$1\$1")
            }
            ACTION_ADD_VIEW -> {
                TraceLogger.begin("FixedSizeFrameLayout@e1d3.addView\$1")
                try {
                    // owner is the layout, secondary the child, position the insertion index and
                    // tertiary the child's LayoutParams, all forwarded unchanged.
                    FixedSizeFrameLayout.addViewSafely(owner as FixedSizeFrameLayout, secondary as View, position, tertiary as ViewGroup.LayoutParams)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FixedSizeFrameLayout@e1d3.addView\$1")
            }
            ACTION_ENDING_ENCOURAGE_LOTTIE -> {
                TraceLogger.begin("EndIncentiveSettlementFragmentV2@f702.playTaskLottieV2\$r\$1")
                try {
                    playEncourageLottie()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EndIncentiveSettlementFragmentV2@f702.playTaskLottieV2\$r\$1")
            }
            ACTION_EXPAND_TASK -> {
                TraceLogger.begin("CommentAudioTextExpandHelper@5843.updateWithExpandAnimation\$1")
                try {
                    expandToMeasuredHeight()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("CommentAudioTextExpandHelper@5843.updateWithExpandAnimation\$1")
            }
            ACTION_SLIDE_DISCLAIMER -> {
                TraceLogger.begin("DisclaimerHelper@baef.updateTipsV2\$2")
                try {
                    // A view that already has no parent is left untouched; otherwise position
                    // becomes its layout height before the callback receives it.
                    if ((owner as View).getParent() != null) {
                        ViewUtils5.setLayoutHeight(owner as View, position)
                        (secondary as Function1<View, Unit>).invoke(owner as View)
                        // The controller view is hidden only after the callback has run, and only
                        // when the TextLineController holds one.
                        val view = (tertiary as TextLineController).controller
                        if (view != null) {
                            ViewVisibilityUtils.hideView(view)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DisclaimerHelper@baef.updateTipsV2\$2")
            }
            ACTION_TRANSLATE -> {
                TraceLogger.begin("QuickCommentTransitionHelper@9da7.translateIn\$animRunnable\$1")
                try {
                    translateInWithAnimation()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("QuickCommentTransitionHelper@9da7.translateIn\$animRunnable\$1")
            }
            ACTION_GUEST_SET_TIP -> {
                TraceLogger.begin("GuestInviteGuide@c0f6.setGuestInviteGuideUI\$1\$5")
                try {
                    showGuestInviteGuideTips()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("GuestInviteGuide@c0f6.setGuestInviteGuideUI\$1\$5")
            }
        }
    }

    /**
     * Shows the rank count on the bottom bar and animates the badge to the rank text once per rank type.
     */
    fun showRankCountBadge() {
        // Slots here: owner is the fragment, secondary the RankInfo, tertiary the bottom-bar
        // TextView, and position the rank type forwarded to the text swap listener.
        val fragment = this.owner as RankListFragment

        var currentPage = fragment.currentPage
        // The badge views are looked up inside the current page, so nothing is done without one.
        if (currentPage == null) return

        var info = this.secondary as RankListV2Response.RankInfo
        var textView = this.tertiary as TextView
        var rankType = this.position
        if (!fragment.isAdded) {
            return
        }
        val scope: SparseBooleanArray = ViewStateFlags.pressedStates
        // The action proceeds only if the pressed flag for the current config type is set and the
        // rank is positive; a rank of 0 or below leaves everything unchanged.
        if (!ViewStateFlags.pressedStates.get(fragment.rankConfig.config.type) || info.rank <= 0) {
            return
        }

        // Starts at 99 and is replaced by the size of the view model's rank list when the
        // controller, view model and list all exist, so a 50-entry list shows "50+" and a missing
        // one shows "99+".
        var rankMaxCount = 99
        val stringBuilder = StringBuilderUtils.newBuilder()
        val controller: RankListController? = fragment.rankListController
        val listViewModel: RankListViewModel? = controller?.listViewModel

        listViewModel?.rankView?.ranks?.let {
            rankMaxCount = it.size
        }

        // The bottom-bar text is refreshed on every pass that clears the guards, even when the
        // badge animation below is skipped.
        textView.text = StringBuilderUtils.release(stringBuilder.append(rankMaxCount).append('+'))
        val rankWeeklyContainer = currentPage.findViewById<View>(R.id.s2c)
        val rankCountBadge = currentPage.findViewById<View>(R.id.s2b)
        val rankCountBadgeText = currentPage.findViewById<TextView>(R.id.s2a)
        val rankStr = info.rankStr

        // Falls back to color 0 when the theme attribute does not resolve.
        val textRankColor = ThemeAttrResolver2.resolveAttr(R.attr.a0z, textView.context) ?: 0

        val type: Int = fragment.rankConfig.config.type
        val set = ViewStateFlags.animatedStates

        // animatedStates makes the badge sequence one-shot per type: the first pass clears the
        // pressed flag and marks the type as animated, so later passes only refresh the text.
        if (!set.get(type)) {
            scope.put(type, false)
            set.put(type, true)
            ViewUtils5.setVisibilityFlag(
                    0,
                    rankCountBadge,
            )
            // The badge starts offset by half the summed heights, so a 40 px container and a 20 px
            // badge give 30f, and it slides to 0 over 500 ms after a 500 ms delay.
            ViewUtils5.setTranslationY(rankCountBadge, (rankWeeklyContainer.height + rankCountBadge.height) / 2.0F)
            ValueAnimator.ofFloat((rankWeeklyContainer.height + rankCountBadge.height) / 2.0F, 0f).apply {
                interpolator = InterpolatorFactory.createCubicBezier(0.7F, 0.01F, 1F, 1.01F)
                duration = 500L
                startDelay = 500L

                this.addUpdateListener(ViewUpdateListener(rankCountBadge, 73))
                start()
            }
            rankCountBadgeText.setTextColor(textRankColor)
            // Runs alongside the slide-in: the badge text gets a 1-to-0 value over 300 ms, and
            // TextSwapAnimListener receives the rank string, rank type, container and config type.
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = InterpolatorFactory.createCubicBezier(0.01F, -0.0F, 0.18F, 1F)
                duration = 300L
                startDelay = 500L
                addUpdateListener(ViewUpdateListener(rankCountBadgeText, 74))
                addListener(TextSwapAnimListener(rankCountBadgeText, rankStr, rankType, rankWeeklyContainer, type))
                start()
            }

            // The exit starts at 1400 ms, after the slide-in ends at 1000 ms, and runs from 0 to
            // minus half the summed heights in whole pixels (-30 in the example above); the badge
            // is hidden when it ends, about 1900 ms in.
            ValueAnimator.ofInt(0, (rankWeeklyContainer.height + rankCountBadge.height) / -2).apply {
                interpolator = InterpolatorFactory.createCubicBezier(0.7F, 0.01F, 1F, 1.01F)
                duration = 500L
                startDelay = 1400L
                addUpdateListener(ViewUpdateListener(rankCountBadge, 75))
                addListener(HideViewOnEndListener(rankCountBadge))
                start()
            }
        }
    }

    /**
     * Centers the stroke and dots lottie views of the task at [position] on the task item and plays them.
     */
    fun playEncourageLottie() {

        // Slots here: owner is the fragment, secondary the task item view, tertiary the
        // FrameLayout holding the lottie views, and position the task index.
        val fragment = owner as EndIncentiveSettlementFragmentV2

        if (!fragment.isViewAttachedAndResumed(secondary as View)) return

        var index = this.position

        // The index must be valid for both rewardViews and rewardViewsSecondary; getOrNull below
        // still guards against null entries.
        if ((index >= 0 && index < fragment.rewardViews.size) && position < fragment.rewardViewsSecondary.size) {
            // Both views must be attached because their window coordinates are compared below.
            if ((secondary as View).isAttachedToWindow && (tertiary as FrameLayout).isAttachedToWindow) {
                val taskItem = secondary as View
                val rewardLayout: View = tertiary as FrameLayout

                val itemLocation = IntArray(2)
                taskItem.getLocationInWindow(itemLocation)
                val centerX = itemLocation[0] + taskItem.width / 2
                val centerY = itemLocation[1] + taskItem.height / 2
                val layoutLocation = IntArray(2)
                rewardLayout.getLocationInWindow(layoutLocation)
                // The offsets place the item's center in the layout's coordinates: an item at
                // (100, 200) sized 80x40 has its center at (140, 220), and a layout at (20, 50)
                // turns that into (120, 170).
                val offsetX = centerX - layoutLocation[0]
                val offsetY = centerY - layoutLocation[1]

                val strokeView = ListUtils17.getOrNull(index, fragment.rewardViews) as _154m?
                if (strokeView != null) {
                    val strokeParams = strokeView.layoutParams
                    if (strokeParams is FrameLayout.LayoutParams) {
                        // The margins center each view on that point, so a 60x60 stroke view gets
                        // marginStart 90 and topMargin 140 in the example.
                        strokeParams.marginStart = offsetX - strokeView.layoutParams.width / 2
                        strokeParams.topMargin = offsetY - strokeView.layoutParams.height / 2
                        ViewUtils5.setLayoutParams(strokeView, strokeParams)
                        val dotsView = ListUtils17.getOrNull(index, fragment.rewardViewsSecondary) as _154m?
                        if (dotsView != null) {
                            val dotsParams = dotsView.layoutParams
                            if (dotsParams is FrameLayout.LayoutParams) {
                                dotsParams.marginStart = offsetX - dotsView.layoutParams.width / 2
                                dotsParams.topMargin = offsetY - dotsView.layoutParams.height / 2
                                ViewUtils5.setLayoutParams(dotsView, dotsParams)
                                // Both views are shown, set not to loop and loaded only after both
                                // have been positioned; if the dots view is missing or lacks
                                // FrameLayout params, the stroke view is moved but not played.
                                ViewUtils5.setVisibilityCompat(0, strokeView)
                                strokeView.loop(false)
                                // Each load gets its own LottieLoadListener2 carrying the same
                                // asset name it loads.
                                ImageLoader9.loadLottie(strokeView, "tiktok_live_broadcast_demand_12",
                                        "ttlive_finish_encourage_progress_stroke.zip", true,
                                        LottieLoadListener2(strokeView, "ttlive_finish_encourage_progress_stroke.zip"))
                                ViewUtils5.setVisibilityCompat(0, dotsView)
                                dotsView.loop(false)
                                ImageLoader9.loadLottie(dotsView, "tiktok_live_broadcast_demand_12",
                                        "ttlive_finish_encourage_progress_dots.zip", true,
                                        LottieLoadListener2(dotsView, "ttlive_finish_encourage_progress_dots.zip"))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates the view from the target height to its measured wrap-content height.
     */
    fun expandToMeasuredHeight() {
        // Slots here: owner is the view, secondary the AudioHeightAnimator that keeps the running
        // animator, tertiary the view's LayoutParams, and position the current collapsed height
        // the expansion starts from.
        val target = owner as View

        if (target.parent == null) {
            return
        }

        var holder = secondary as AudioHeightAnimator

        var i: Int = position
        var view: View = target
        var layoutParams: ViewGroup.LayoutParams = tertiary as ViewGroup.LayoutParams
        var targetHeight = i
        // Measuring needs an attached view with a laid-out width, so without one the height is
        // applied through applyHeight and no animation starts.
        if (!view.isAttachedToWindow) {
            AudioHeightAnimator.applyHeight(view, layoutParams, true)
            return
        }
        if (view.width <= 0) {
            AudioHeightAnimator.applyHeight(view, layoutParams, true)
            return
        }
        val params = layoutParams

        // The height is WRAP_CONTENT only during measurement. Width is fixed at the current width
        // with EXACTLY and height is UNSPECIFIED, so measuredHeight is the full content height at
        // that width. The height is then restored to targetHeight so the animation starts from
        // there.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                view.width,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.UNSPECIFIED
        )
        val measuredHeight = view.measuredHeight
        params.height = targetHeight
        // When the content already fits, for example target 120 and measured 100, the height is
        // applied without animating.
        if (measuredHeight <= targetHeight) {
            AudioHeightAnimator.applyHeight(view, layoutParams, true)
            return
        }

        val runnable = AwS259S0300000_13(holder, view, layoutParams, 12)
        val animator = holder.animator
        // Cancelling the holder's previous animator keeps two height animations from driving the
        // same params at once.
        if (animator != null) {
            animator.cancel()
        }
        // For a target of 120 and a measured height of 300 this animates 120 to 300 over 250 ms.
        // The end runnable built above from holder, view and params is attached through
        // AnimatorAdapterListener.
        val animator2 = ValueAnimator.ofInt(targetHeight, measuredHeight)


        animator2.duration = 250L
        animator2.addUpdateListener(
                HeightUpdateListener(
                        view,
                        layoutParams,
                        animator2,
                        1
                )
        )
        animator2.addListener(
                AnimatorAdapterListener(
                        runnable,
                        26
                )
        )

        // The animator is stored before it starts so that the next call can cancel it.
        holder.animator = animator2
        animator2.start()
    }

    /**
     * Fades the view in while animating it over [position], then runs the completion callback.
     */
    fun translateInWithAnimation() {
        // Slots here: owner is the animated view, secondary the AnimatorHolder4 that keeps the
        // set, tertiary the completion callback, and position the distance to move.
        ViewUtils5.setVisibilityFlag(0, owner as View)
        val animator = ObjectAnimator.ofFloat(
                owner
                        as
                        View,
                View.ALPHA,
                1.0f)
        // The alpha reaches 1 in 100 ms after a 200 ms delay, so it finishes at 300 ms, together
        // with the movement.
        animator.interpolator = LinearInterpolator()
        animator.duration = 100L
        animator.startDelay = 200L

        // ViewTranslateListener receives values from 0 to position, for example 0 to 200, over 300
        // ms along a symmetric cubic-bezier curve.
        val valueAnimator = ValueAnimator.ofInt(0, position)

        valueAnimator.interpolator = CubicBezierInterpolator2(0.65f, 0.0f, 0.35f, 1.0f)
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener(
                ViewTranslateListener(
                        owner as View,
                        107
                )
        )


        val animatorHolder = secondary as AnimatorHolder4


        val animatorSet = AnimatorSet()
        val animView = owner as View

        val animCompletion = tertiary as Function0<Unit>


        val dst = position

        // Both animators start together, and the set ends when the longer one ends, at 300 ms.
        animatorSet.playTogether(animator, valueAnimator)

        // Both listeners receive the completion callback; AnimatorStateListener also receives the
        // view and the distance.
        animatorSet.addListener(AnimatorStateListener(animView, dst, animCompletion, 0))

        animatorSet.addListener(AnimatorCallbackListener(animCompletion, 53))
        // The set is stored in the holder and started through it, so the holder always refers to
        // the running set.
        animatorHolder.inAnimatorSet = animatorSet
        animatorHolder.inAnimatorSet?.start()
    }

    /**
     * Lays out the guide and binds the avatars; a single avatar gets a size derived from the window.
     */
    fun showGuestInviteGuideTips() {

        // Slots here: owner is the guide, secondary the avatar container, tertiary the avatar
        // list, which may be null, and position the style.
        val guide = owner as GuestInviteGuide
        val group = guide.guideParent
        // The guide layout is applied only when guideParent exists, but the avatars are bound
        // either way.
        if (group != null) {
            LinkmicViewUtils.applyGuestLayout(group, guide.host.getWindow_2())
        }

        val avatarParent = secondary as FrameLayout

        val avatars = tertiary as List<*>?
        val style = position

        val f = 12.0f

        var f2 = f
        // A non-zero style with at most one avatar, or none, sizes from the window: a 1080x1920
        // window at density 3 gives 1080 / 4.2 ≈ 257.1 px, which is about 85.7 after dividing by
        // density.
        if (style != 0 && (avatars == null || avatars.size <= 1)) {
            val window = guide.host.getWindow_2()
            val min = Math.min(window.width, window.height)
            val quarter = min / 4.2f
            // A non-positive result, such as from a zero-sized window, falls back to 12.
            if (quarter > 0.0f) {
                f2 = quarter / DisplayUtils3.metrics.density
            } else {
                f2 = f
            }
        } else {
            f2 = f
        }

        // isSingle needs style 1 and exactly one avatar; style 2 with one avatar still gets the
        // window-derived size but isSingle is false.
        val isSingle = style == 1
                && avatars != null && avatars.size == 1
        val layoutParam = AvatarLayoutParam(isSingle, f2, 0.0f, 0.0f, 6)
        val holder = AvatarGroupHolder(avatarParent, layoutParam)
        // The same tertiary list, which may be null, is bound again here.
        holder.bind(tertiary as List<*>?)
    }


    override fun toString(): String {
        // Prefixes the default object string with taskType, so an expand task's string starts with
        // "4_".
        return this.taskType.toString() + "_" + super.toString()
    }

    /**
     * Each constant selects one branch in run and, with it, the types that the four slots must
     * hold.
     */
    companion object {
        const val ACTION_GET_ITEM_VIEW = 0
        const val ACTION_SHOW_RANK_BOTTOM_TIP = 1
        const val ACTION_ADD_VIEW = 2
        const val ACTION_ENDING_ENCOURAGE_LOTTIE = 3
        const val ACTION_EXPAND_TASK = 4
        const val ACTION_SLIDE_DISCLAIMER = 5
        const val ACTION_TRANSLATE = 6
        const val ACTION_GUEST_SET_TIP = 7
    }
}
