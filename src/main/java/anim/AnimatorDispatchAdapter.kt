/*
 * Routes one AnimatorListenerAdapter to many unrelated animation callbacks. The constructor fixes
 * a routingId, and onAnimationStart, onAnimationEnd and onAnimationCancel each switch on it to run
 * that id's branch against the target and source objects. Both references are untyped and cast
 * inside each branch, so the caller must pass the types that branch expects or the cast throws
 * ClassCastException. An id with no branch in a callback falls to the superclass method, which
 * does nothing. When an Animator is cancelled the framework reports cancel and then end, so for
 * ids handling both, the cancel branch runs first and the end branch follows.
 */
package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.BottomBarFragment2
import app.ui.CancellableContinuation3
import app.ui.CollectToggleView
import app.ui.CommentButtonHelper
import app.ui.CommtButtonViewAssem
import app.ui.ConcurrentItemAnimator
import app.ui.DoubleLikeView
import app.ui.FadeItemAnimator
import app.ui.FuncItem
import app.ui.IntHolder
import app.ui.LockKmp
import app.ui.MainTrackTransitionView
import app.ui.MarqueeHelper
import app.ui.MultiSummaryItemAnimator
import app.ui.MultiTrackLayout
import app.ui.OptionViewHolder2
import app.ui.QueuedMoveItemAnimator
import app.ui.ScalableTextView2
import app.ui.TitleAwareItemAnimator
import app.ui.TrackFrameHolder
import app.ui.TrackGroupView
import app.ui.UnderViewContainer
import app.ui.ViewAnimationHelper
import app.ui.VisibilityTracker
import X._154m
import com.ss.android.ugc.aweme.DanmakuSwitchAssem
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * 综合多个 Animator listener 回调分发逻辑。
 */
class AnimatorDispatchAdapter(
    @JvmField var target: Any?,
    @JvmField var source: Any?,
    @JvmField val routingId: Int
) : AnimatorListenerAdapter() {

    /**
     * Forwards target, source and escapeInt as routingId, and the FuncItem argument is not kept.
     * Route 23 relies on this shape, casting target to _154m and source to OptionViewHolder2.
     */
    constructor(ep: FuncItem, target: _154m, source: OptionViewHolder2, escapeInt: Int) :
        this(target, source, escapeInt)

    /**
     * Empty branches and the super calls are both no-ops, because AnimatorListenerAdapter's
     * methods have empty bodies. Ids 4, 5, 12, 13, 17, 20, 22 and 23 do their work only in end or
     * cancel.
     */
    override fun onAnimationStart(animator: Animator) {
        // routingId selects which merged listener body runs
        when (routingId) {
            0 -> {
                super.onAnimationStart(animator)
                val textView = source as ScalableTextView2?
                try {
                    // Exceptions from the marquee update are swallowed so the animation still
                    // starts. Route 1 sets state 4 when its own animation ends.
                    MarqueeHelper.setState(0, textView)
                } catch (e: Exception) {
                }
            }

            3 -> {
                super.onAnimationStart(animator)
                // Puts the image at full alpha, 2.56 scale and zero offset before it animates. The
                // end and cancel branches of route 3 hand the view back through recycleImageView.
                LockKmp.setImageAlpha(target as ImageView, 1.0f)
                LockKmp.setImageScaleX(target as ImageView, 2.56f)
                LockKmp.setImageScaleY(target as ImageView, 2.56f)
                LockKmp.setImageTranslationX(target as ImageView, 0.0f)
                LockKmp.setImageTranslationY(target as ImageView, 0.0f)
            }

            4 -> {}
            5 -> {}
            // Reports state 0 at start. The end branch of the same route starts the target
            // AnimatorSet and then reports state 1.
            7 -> (source as CollectToggleView).stateListener?.onStateChange(0)
            10 -> {
                // Hide both track views and report each visibility change
                val headerView = (target as TrackGroupView).headerView
                // The old visibility is read before it is changed, so VisibilityTracker receives
                // both the previous value and the new one (8 is View.GONE).
                val visibility = headerView.visibility
                headerView.visibility = 8
                VisibilityTracker.onVisibilityChanged(visibility, 8, headerView)
                val footerView = (target as TrackGroupView).footerView
                val visibility1 = footerView.visibility
                footerView.visibility = 8
                VisibilityTracker.onVisibilityChanged(visibility1, 8, footerView)
            }

            12 -> {}
            13 -> {}
            15 -> {
                // Sets the under view's height to its measured height plus the container height
                // and both margins. For example, measured 100, container 40 and margins 8 and 12
                // give 160. Nothing happens when getUnderView() returns null.
                val underView = (target as UnderViewContainer).getUnderView()
                if (underView != null) {
                    val container = target as UnderViewContainer
                    val margins = source as ViewGroup.MarginLayoutParams
                    val layoutParams = underView.layoutParams
                    layoutParams.height =
                        underView.measuredHeight + container.height + margins.topMargin + margins.bottomMargin
                    LockKmp.setLayoutParams(underView, layoutParams)
                }
            }

            17 -> {}
            // Route 19 invokes target at start and source at end. Either may be null, and a null
            // one is skipped.
            19 -> (target as Function0<*>?)?.invoke()
            20 -> {}
            22 -> {}
            23 -> {}
            24 -> {
                // The assem is prepared before the view.
                CommentButtonHelper.prepareAssem(target as CommtButtonViewAssem)
                CommentButtonHelper.prepareView(source as View)
            }

            // Route 25 starts the holder fully transparent, and its end sets alpha 1. Route 26
            // starts it opaque, and its end sets alpha 0.
            25 -> LockKmp.setAlpha((target as RecyclerView.ViewHolder).itemView, 0.0f)
            26 -> LockKmp.setAlpha((target as RecyclerView.ViewHolder).itemView, 1.0f)
            28 -> super.onAnimationStart(animator)
            29 -> super.onAnimationStart(animator)
            // Route 30 runs source when the animation starts and target when it ends or is
            // cancelled.
            30 -> (source as Function0<*>?)?.invoke()
            31 -> {
                // Routes 31 and 32 share this code. Both views are shown (0 is View.VISIBLE) while
                // they move, and at end source becomes invisible (4) with both translations reset.
                LockKmp.setVisibility(0, target as View)
                LockKmp.setVisibility(0, source as View)
            }

            32 -> {
                LockKmp.setVisibility(0, target as View)
                LockKmp.setVisibility(0, source as View)
            }

            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (routingId) {
            1 -> {
                super.onAnimationEnd(animator)
                val textView = source as ScalableTextView2?
                try {
                    // State 4 closes the marquee, then selection and ellipsize are cleared. A null
                    // source skips both of those steps.
                    MarqueeHelper.setState(4, textView)
                } catch (e: Exception) {
                }
                (source as ScalableTextView2?)?.isSelected = false
                (source as ScalableTextView2?)?.ellipsize = null
            }

            3 -> {
                super.onAnimationEnd(animator)
                (source as DoubleLikeView).recycleImageView(target as ImageView)
            }

            4 -> {
                // Detaches this listener, reports the holder finished, and calls
                // endPendingAnimations only when hasPendingAnimations() is false. Routes 5, 12,
                // 13, 22, 25 and 26 follow the same order.
                animator.listeners.remove(this)
                (target as TitleAwareItemAnimator).dispatchAddFinished(source as RecyclerView.ViewHolder)
                val titleAwareItemAnimator = target as TitleAwareItemAnimator
                if (!titleAwareItemAnimator.hasPendingAnimations()) {
                    titleAwareItemAnimator.endPendingAnimations()
                }
            }

            5 -> {
                // Same as route 4, but it reports a removal instead of an add.
                animator.listeners.remove(this)
                (target as TitleAwareItemAnimator).dispatchRemoveFinished(source as RecyclerView.ViewHolder)
                val titleAwareItemAnimator = target as TitleAwareItemAnimator
                if (!titleAwareItemAnimator.hasPendingAnimations()) {
                    titleAwareItemAnimator.endPendingAnimations()
                }
            }

            // Restores end ellipsizing and full layout alpha. A null switchTextView skips only the
            // ellipsize step.
            6 -> {
                (target as DanmakuSwitchAssem).switchTextView?.ellipsize = TextUtils.TruncateAt.END
                LockKmp.setLayoutAlpha(source as LinearLayout, 1.0f)
            }

            7 -> {
                (target as AnimatorSet).start()
                (source as CollectToggleView).stateListener?.onStateChange(1)
            }

            // Routes 8 and 9 clear their BottomBarFragment2 field before the callback runs, so the
            // callback already sees it as null. Source must be non-null here, unlike routes 19 and
            // 30.
            8 -> {
                (target as BottomBarFragment2).secondaryAnimator = null
                (source as Function0<*>).invoke()
            }

            9 -> {
                (target as BottomBarFragment2).primaryFadeAnimator = null
                (source as Function0<*>).invoke()
            }

            // Resets the sub track group's translation and scale. If getSubTrackGroupFromXml()
            // returns null, the !! throws NullPointerException.
            10 -> {
                (target as TrackGroupView).getSubTrackGroupFromXml()!!.translationY = 0f
                (target as TrackGroupView).getSubTrackGroupFromXml()!!.scaleY = 1f
                (source as MainTrackTransitionView).getInnerListener()?.onTransitionEnd()
            }

            11 -> {
                // Tells every track item its animation finished, then moves the frame view to the
                // front of its parent's child order so it draws above its siblings.
                for (trackItem in (target as MultiTrackLayout).trackItems) {
                    trackItem.onAnimationFinished()
                }
                (source as TrackFrameHolder).frameView.bringToFront()
            }

            12 -> {
                animator.listeners.remove(this)
                // Rebinds the item view before dispatchAddFinished. After a cancel, the cancel
                // branch has already rebound it once.
                FadeItemAnimator.bindRootViewWithModel((source as RecyclerView.ViewHolder).itemView)
                (target as FadeItemAnimator).dispatchAddFinished(source as RecyclerView.ViewHolder)
                val fadeItemAnimator = target as FadeItemAnimator
                if (!fadeItemAnimator.hasPendingAnimations()) {
                    fadeItemAnimator.endPendingAnimations()
                }
            }

            13 -> {
                animator.listeners.remove(this)
                FadeItemAnimator.bindRootViewWithModel((source as RecyclerView.ViewHolder).itemView)
                (target as FadeItemAnimator).dispatchRemoveFinished(source as RecyclerView.ViewHolder)
                val fadeItemAnimator = target as FadeItemAnimator
                if (!fadeItemAnimator.hasPendingAnimations()) {
                    fadeItemAnimator.endPendingAnimations()
                }
            }

            14 -> {
                // Resumes the continuation with Unit as the value and a handler built from the
                // source ValueAnimator.
                super.onAnimationEnd(animator)
                (target as CancellableContinuation3).resumeWithHandler(
                    AwS567S0100000_5(source as ValueAnimator, 580),
                    Unit
                )
            }

            // Only detaches. getListeners() is nullable, hence the safe call.
            17 -> animator.listeners?.remove(this)
            19 -> (source as Function0<*>?)?.invoke()
            20 -> {
                // The holder is reported removed and leaves movingAnimations before
                // dispatchFinishedWhenDone runs.
                animator.listeners.remove(this)
                (target as QueuedMoveItemAnimator).dispatchRemoveFinished(source as RecyclerView.ViewHolder)
                (target as QueuedMoveItemAnimator).movingAnimations.remove(source as RecyclerView.ViewHolder)
                QueuedMoveItemAnimator.dispatchFinishedWhenDone(target as QueuedMoveItemAnimator)
            }

            // The GradientDrawable becomes the background only once the animation ends, not while
            // it runs.
            21 -> (target as View).background = source as GradientDrawable
            22 -> {
                animator.listeners.remove(this)
                (target as ConcurrentItemAnimator).dispatchRemoveFinished(source as RecyclerView.ViewHolder)
                val concurrentItemAnimator = target as ConcurrentItemAnimator
                if (!concurrentItemAnimator.hasPendingAnimations()) {
                    concurrentItemAnimator.endPendingAnimations()
                }
            }

            23 -> {
                // Hides the animation view (8), shows the icon (0), then unregisters from the
                // _154m. The cancel branch repeats these steps.
                LockKmp.setAnimationViewVisibility(8, target as _154m)
                LockKmp.setViewVisibility((source as OptionViewHolder2).iconView, 0)
                (target as _154m).removeAnimatorListener(this)
            }

            // Here target is the holder and source is the animator, the reverse of routes 4, 12
            // and 22. The holder is made opaque and is dropped from addAnimations only after the
            // add is reported.
            25 -> {
                LockKmp.setAlpha((target as RecyclerView.ViewHolder).itemView, 1.0f)
                animator.listeners.remove(this)
                (source as MultiSummaryItemAnimator).dispatchAddFinished(target as RecyclerView.ViewHolder)
                val multiSummaryItemAnimator = source as MultiSummaryItemAnimator
                if (!multiSummaryItemAnimator.hasPendingAnimations()) {
                    multiSummaryItemAnimator.endPendingAnimations()
                }
                (source as MultiSummaryItemAnimator).addAnimations.remove(target as RecyclerView.ViewHolder)
            }

            26 -> {
                // The removed holder is left transparent and stored as pendingHolder before
                // dispatchRemoveFinished. The cancel branch stores it as well.
                LockKmp.setAlpha((target as RecyclerView.ViewHolder).itemView, 0.0f)
                (source as MultiSummaryItemAnimator).pendingHolder = target as RecyclerView.ViewHolder
                animator.listeners.remove(this)
                (source as MultiSummaryItemAnimator).dispatchRemoveFinished(target as RecyclerView.ViewHolder)
                val multiSummaryItemAnimator = source as MultiSummaryItemAnimator
                if (!multiSummaryItemAnimator.hasPendingAnimations()) {
                    multiSummaryItemAnimator.endPendingAnimations()
                }
                (source as MultiSummaryItemAnimator).removeAnimations.remove(target as RecyclerView.ViewHolder)
            }

            27 -> {
                super.onAnimationEnd(animator)
                // target is a shared counter that every end increments, and the reset runs once
                // the count reaches the number of tracked views. With three views, the third end
                // gives 3 >= 3, every later end passes too, and an empty list passes on the first
                // end.
                val counter = target as IntHolder
                // Once every tracked view has finished, reset the gallery views
                if (++counter.element >= (source as PoiRecommendDishesGalleryAssem).getTrackedViews().size) {
                    (source as PoiRecommendDishesGalleryAssem).descToggleView?.let {
                        // Each descToggleView access is null-checked separately, and null entries
                        // among the tracked views are skipped.
                        ViewAnimationHelper.clearAnimation(it)
                    }
                    (source as PoiRecommendDishesGalleryAssem).descToggleView?.let {
                        LockKmp.setTranslationY(it, 0.0f)
                    }
                    (source as PoiRecommendDishesGalleryAssem).descToggleView?.let {
                        LockKmp.setAlpha(it, 1.0f)
                    }
                    for (trackedView in (source as PoiRecommendDishesGalleryAssem).getTrackedViews()) {
                        if (trackedView != null) {
                            LockKmp.setTranslationY(trackedView, 0.0f)
                        }
                    }
                }
            }

            28 -> {
                super.onAnimationEnd(animator)
                // Resets alpha, offsets and scale to 1 before recycling the image. Route 29 does
                // the same but leaves scale as it is.
                LockKmp.setImageAlpha(target as ImageView, 0.0f)
                LockKmp.setImageTranslationX(target as ImageView, 0.0f)
                LockKmp.setImageTranslationY(target as ImageView, 0.0f)
                LockKmp.setImageScaleX(target as ImageView, 1.0f)
                LockKmp.setImageScaleY(target as ImageView, 1.0f)
                (source as DoubleLikeView).recycleImageView(target as ImageView)
            }

            29 -> {
                super.onAnimationEnd(animator)
                LockKmp.setImageAlpha(target as ImageView, 0.0f)
                LockKmp.setImageTranslationX(target as ImageView, 0.0f)
                LockKmp.setImageTranslationY(target as ImageView, 0.0f)
                (source as DoubleLikeView).recycleImageView(target as ImageView)
            }

            30 -> (target as Function0<*>?)?.invoke()
            31 -> {
                LockKmp.setTranslationY(target as View, 0.0f)
                LockKmp.setVisibility(0, target as View)
                LockKmp.setTranslationY(source as View, 0.0f)
                LockKmp.setVisibility(4, source as View)
            }

            32 -> {
                LockKmp.setTranslationY(target as View, 0.0f)
                LockKmp.setVisibility(0, target as View)
                LockKmp.setTranslationY(source as View, 0.0f)
                LockKmp.setVisibility(4, source as View)
            }

            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (routingId) {
            // Cancelling this animator also cancels both ObjectAnimators. Routes 16 and 18 behave
            // the same way.
            2 -> {
                (target as ObjectAnimator).cancel()
                (source as ObjectAnimator).cancel()
            }

            3 -> {
                super.onAnimationCancel(animator)
                (source as DoubleLikeView).recycleImageView(target as ImageView)
            }

            // Only rebinds the view. The end branch, which the framework calls after a cancel,
            // does the detach and the dispatch.
            12 -> FadeItemAnimator.bindRootViewWithModel((source as RecyclerView.ViewHolder).itemView)
            13 -> FadeItemAnimator.bindRootViewWithModel((source as RecyclerView.ViewHolder).itemView)
            16 -> {
                (target as ObjectAnimator).cancel()
                (source as ObjectAnimator).cancel()
            }

            // Restores full alpha to the holder's item view on cancel, while the end branch only
            // detaches.
            17 -> LockKmp.setAlpha((source as RecyclerView.ViewHolder).itemView, 1.0f)
            18 -> {
                (target as ObjectAnimator).cancel()
                (source as ObjectAnimator).cancel()
            }

            // Routes 20 and 22 only rebind on cancel and leave the dispatch to their end branches.
            20 -> QueuedMoveItemAnimator.bindRootViewWithModel((source as RecyclerView.ViewHolder).itemView)
            22 -> ConcurrentItemAnimator.bindRootViewWithModel((source as RecyclerView.ViewHolder).itemView)
            23 -> {
                LockKmp.setAnimationViewVisibility(8, target as _154m)
                LockKmp.setViewVisibility((source as OptionViewHolder2).iconView, 0)
                (target as _154m).removeAnimatorListener(this)
            }

            // Cancel only restores alpha, and the following end branch reports the add and clears
            // addAnimations.
            25 -> LockKmp.setAlpha((target as RecyclerView.ViewHolder).itemView, 1.0f)
            26 -> {
                LockKmp.setAlpha((target as RecyclerView.ViewHolder).itemView, 0.0f)
                (source as MultiSummaryItemAnimator).pendingHolder = target as RecyclerView.ViewHolder
            }

            28 -> {
                super.onAnimationCancel(animator)
                (source as DoubleLikeView).recycleImageView(target as ImageView)
            }

            29 -> {
                super.onAnimationCancel(animator)
                (source as DoubleLikeView).recycleImageView(target as ImageView)
            }

            30 -> (target as Function0<*>?)?.invoke()
            else -> super.onAnimationCancel(animator)
        }
    }
}
